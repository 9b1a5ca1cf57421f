/*
 * Describes a file download as keyed message entries: file name, content type, file path and a
 * temporary-file flag. The one-argument constructor sets only the name, and the other entries stay
 * unset until their setters run. isTemp hands the stored flag, which may be unset, to
 * BooleanUtils.isTrue.
 */
package com.valrivik.server.export;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.AbstractMessage;

public class FileDownloadMessage extends AbstractMessage
{
	private static String FILENAME = "FILENAME";
	private static String CONTENT_TYPE = "CONTENT_TYPE";
	private static String TEMP_FILE = "TEMP_FILE";
	private static String FILE_PATH = "FILE_PATH";
	
	public FileDownloadMessage() {}
	
	public FileDownloadMessage(String filename) {
		setFilename(filename);
	}
	
	public void setFilename(String filename) {
		setString(FILENAME, filename);
	}
	
	public String getFilename() {
		return getString(FILENAME);
	}
	
	public void setContentType(String contentType) {
		setString(CONTENT_TYPE, contentType);
	}
	
	public String getContentType() {
		return getString(CONTENT_TYPE);
	}
	
	public boolean isTemp() {
		return BooleanUtils.isTrue(getBoolean(TEMP_FILE));
	}
	
	public void setTemp(boolean temp){
		setBoolean(TEMP_FILE, temp);
	}
	
	public void setFilePath(String filepath){
		setString(FILE_PATH, filepath);
	}
	
	public String getFilePath(){
		return getString(FILE_PATH);
	}
	

}

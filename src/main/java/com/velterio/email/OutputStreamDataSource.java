/*
 * Serves as an in-memory attachment body. Bytes written through getOutputStream go into this
 * ByteArrayOutputStream's buffer, and getInputStream hands them to JavaBeans Activation consumers
 * with the content type picked by the setters, application/octet-stream by default.
 */
package com.velterio.email;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

public class OutputStreamDataSource extends ByteArrayOutputStream implements
		DataSource {
	public static final String OCTET_STREAM_TYPE = "application/octet-stream";

	public static final String RTF_TYPE = "application/rtf";

	public static final String EXCEL_TYPE = "application/vnd.ms-excel";

	public static final String TEXT_TYPE = "text/plain";

	private String type = OCTET_STREAM_TYPE;

	public OutputStream getOutputStream() throws IOException {
		return this;
	}

	/**
	 * Each call returns a new stream over a copy of the bytes written so far, starting at the
	 * first byte; writes made later are not seen by it.
	 */
	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(toByteArray());
	}

	public String getContentType() {
		return this.type;
	}

	public void setContentType(String type) {
		this.type = type;
	}

	public void setContentTypeExcel() {
		this.type = EXCEL_TYPE;
	}

	public void setContentTypeRTF() {
		this.type = RTF_TYPE;
	}

	public void setContentTypeOctetStream() {
		this.type = OCTET_STREAM_TYPE;
	}

	public void setContentTypeText() {
		this.type = TEXT_TYPE;
	}

	public String getName() {
		return "OutputStreamDataSource";
	}
}

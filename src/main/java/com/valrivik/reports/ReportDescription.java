/*
 * Carries the metadata for one report and moves it to and from the message layer.
 * `toMessageAdapter` writes the seven fields under the public key constants, and `populate` reads
 * them back under the same keys, so the two must stay in step. `toString` reuses those keys for
 * logging, and `getMime` turns a short report type into a MIME type.
 */
package com.valrivik.reports;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Date;

import org.springframework.core.style.ToStringCreator;

public class ReportDescription implements Messageable {

    private String name;
    private String description;
    private String uri;
    private String type;
    private String mimeType;
    private String version;
    private Date creationDate;
    
    /**
     * These keys are public but not final, so reassigning one changes the key used by both writing
     * and reading.
     */
    public static String NAME = "NAME";
    public static String DESCRIPTION = "DESCRIPTION";
    public static String URI = "URI";
    public static String TYPE = "TYPE";
    public static String MIMETYPE = "MIMETYPE";
    public static String CREATIONDATE = "CREATIONDATE";
    public static String VERSION = "VERSION";

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }    

    public String getDescription() {
	return description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public String getUri() {
	return uri;
    }

    public void setUri(String uri) {
	this.uri = uri;
    }
    
    public String getType() {
	return type;
    }

    public void setType(String type) {
	this.type = type;
    }

    public String getMimeType() {
	return mimeType;
    }

    public void setMimeType(String mimeType) {
	this.mimeType = mimeType;
    }

    public Date getCreationDate() {
	return creationDate;
    }

    public void setCreationDate(Date creationDate) {
	this.creationDate = creationDate;
    }

    public String getVersion() {
	return version;
    }

    public void setVersion(String version) {
	this.version = version;
    }

    /**
     * The creation date is written as a string, and `populate` parses it back with the matching
     * `getDateFromString`.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(NAME, this.name);
        ma.setString(VERSION, this.version);
        ma.setString(MIMETYPE, this.mimeType);
        ma.setDateAsString(CREATIONDATE, this.creationDate);
        ma.setString(TYPE, this.type);
        ma.setString(DESCRIPTION, this.description);
        ma.setString(URI, this.uri);
    }

    /**
     * Reads every field through its setter, so each field is overwritten even when the message
     * lacks that key.
     */
    public void populate(MessageableReader ma) {
        this.setName(ma.getString(NAME));
        this.setVersion(ma.getString(VERSION));
        this.setMimeType(ma.getString(MIMETYPE));
        this.setCreationDate(ma.getDateFromString(CREATIONDATE));
        this.setType(ma.getString(TYPE));
        this.setDescription(ma.getString(DESCRIPTION));
        this.setUri(ma.getString(URI));
    }

    /**
     * Labels each field with the same key used in the message, which makes log output line up with
     * message contents.
     */
    public String toString(){
	ToStringCreator t = new ToStringCreator(this);
	t.append(NAME,this.name);
	t.append(VERSION,this.version);
        t.append(MIMETYPE,this.mimeType);
        t.append(CREATIONDATE,this.creationDate);
        t.append(TYPE,this.type);
        t.append(DESCRIPTION,this.description);
        t.append(URI,this.uri);
	return t.toString();
    }

    
    /**
     * Case-insensitive: "CSV" gives "text/csv" and "Pdf" gives "application/pdf". Calling it on
     * the literal keeps a null type from throwing; null simply comes back as null.
     */
    public static String getMime(String type){

	if("csv".equalsIgnoreCase(type)){
	    return "text/csv";
	}

	if("pdf".equalsIgnoreCase(type)){
	    return "application/pdf";
	}

	//defaults to the type 
	return type;

    }
}

/*
 * Describes one attachment (name, URL, content id, content type, raw bytes and an inline flag) and
 * moves it to and from a message as a Messageable. toMessageAdapter writes each field under a
 * string key and base64-encodes the bytes; populate reads the same keys and decodes them back.
 */
package com.velterio.email;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.BASE64Decoder;
import com.velterio.util.BASE64Encoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleAttachment implements Messageable {

	private static final Logger log = LoggerFactory
			.getLogger(SimpleAttachment.class);

	private static final BASE64Decoder decoder = new BASE64Decoder();

	private static final BASE64Encoder encoder = new BASE64Encoder();

	private static final String NAME = "NAME";

	private static final String URL = "URL";

	private static final String CONTENT_TYPE = "CONTENT_TYPE";

	private static final String CONTENT_NAME = "CONTENT_NAME";

	private static final String CONTENT_ID = "CONTENT_ID";

	private static final String CONTENT = "CONTENT";

	private static final String INLINE = "INLINE";

	private String contentId;

	private String name;

	private String url;

	private String contentType;

	private byte[] contentData;

	private boolean inline = false;

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getURL() {
		return this.url;
	}

	public void setURL(final String url) {
		this.url = url;
	}

	public boolean isInline() {
		return this.inline;
	}

	public void setInline(final boolean inline) {
		this.inline = inline;
	}

	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(final String contentType) {
		this.contentType = contentType;
	}
	
	/**
	 * Returns the stored array itself, so changes the caller makes to it alter this attachment's
	 * content.
	 */
	public byte[] getContentData() {
		return this.contentData;
	}

	public void setContentData(final byte[] contentData) {
		this.contentData = contentData;
	}

	/**
	 * Overwrites name, content id, URL, inline and content type with whatever the reader returns,
	 * but keeps the existing bytes when no CONTENT value is present.
	 */
	public void populate(final MessageableReader reader) {

		this.name = reader.getString(NAME);

		this.contentId = reader.getString(CONTENT_ID);

		this.url = reader.getString(URL);

		this.inline = (Boolean.TRUE == reader.getBoolean(INLINE));

		this.contentType = reader.getString(CONTENT_TYPE);

		final String content = reader.getString(CONTENT);

		// content is transported base64-encoded
		if (content != null) {
			this.contentData = decoder.decodeBuffer(content);
		}

	}

	/**
	 * Writes every field without checking it, except the bytes, which are left out when null;
	 * CONTENT_NAME repeats the name, and populate does not read that key.
	 */
	public void toMessageAdapter(final MessageableWriter writer) {
		writer.setString(NAME, this.name);
		writer.setString(URL, this.url);
		writer.setString(CONTENT_ID, this.contentId);
		writer.setBoolean(INLINE, this.inline);
		writer.setString(CONTENT_NAME, this.getName());
		writer.setString(CONTENT_TYPE, getContentType());

		if (this.contentData != null) {
			final String enc = encoder.encode(this.contentData);
			writer.setString(CONTENT, enc);
		}
	}

	public String getContentId() {
		return this.contentId;
	}

	public void setContentId(final String contentID) {
		this.contentId = contentID;
	}

}

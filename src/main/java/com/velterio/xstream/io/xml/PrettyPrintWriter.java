package com.velterio.xstream.io.xml;

import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.naming.NameCoder;
import com.thoughtworks.xstream.io.xml.AbstractXmlWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Indented XML writer for XStream that can also write raw text. AbstractMessageConverter uses
 * writeRaw to embed a message that was already marshalled (a WrappedMessage) without escaping.
 */
public class PrettyPrintWriter extends AbstractXmlWriter {

	private static final String LINE_INDENTER = "  ";
	private static final String NEW_LINE = "\n";

	private final Writer writer;
	private final Deque<String> elementStack = new ArrayDeque<String>();
	private int depth;
	/** A start tag is open: its attributes may still be written, its '>' is not. */
	private boolean tagInProgress;
	/** The open element has no content yet, so it is closed with "/>". */
	private boolean tagIsEmpty;
	private boolean readyForNewLine;

	public PrettyPrintWriter(Writer writer, NameCoder nameCoder) {
		super(nameCoder);
		this.writer = writer;
	}

	public void startNode(String name) {
		String encoded = encodeNode(name);
		tagIsEmpty = false;
		finishTag();
		write("<");
		write(encoded);
		elementStack.push(encoded);
		tagInProgress = true;
		depth++;
		readyForNewLine = true;
		tagIsEmpty = true;
	}

	public void addAttribute(String key, String value) {
		write(" ");
		write(encodeAttribute(key));
		write("=\"");
		writeEscaped(value, true);
		write("\"");
	}

	public void setValue(String text) {
		readyForNewLine = false;
		tagIsEmpty = false;
		finishTag();
		writeEscaped(text, false);
	}

	public void endNode() {
		depth--;
		if (tagIsEmpty) {
			write("/");
			readyForNewLine = false;
			finishTag();
			elementStack.pop();
		} else {
			finishTag();
			write("</");
			write(elementStack.pop());
			write(">");
		}
		readyForNewLine = true;
		if (depth == 0) {
			flush();
		}
	}

	/**
	 * Writes the text as it is, without escaping. Written right after startNode, it continues the
	 * open start tag, so it may bring the element's attributes, its closing '>' and its content;
	 * endNode then writes the end tag.
	 */
	public void writeRaw(String text) {
		write(text);
		tagInProgress = false;
		tagIsEmpty = false;
		readyForNewLine = false;
	}

	public void flush() {
		try {
			writer.flush();
		} catch (IOException e) {
			throw new StreamException(e);
		}
	}

	public void close() {
		try {
			writer.close();
		} catch (IOException e) {
			throw new StreamException(e);
		}
	}

	private void finishTag() {
		if (tagInProgress) {
			write(">");
		}
		tagInProgress = false;
		if (readyForNewLine) {
			write(NEW_LINE);
			for (int i = 0; i < depth; i++) {
				write(LINE_INDENTER);
			}
		}
		readyForNewLine = false;
		tagIsEmpty = false;
	}

	private void writeEscaped(String text, boolean attribute) {
		int length = text.length();
		for (int i = 0; i < length; i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				write("&amp;");
				break;
			case '<':
				write("&lt;");
				break;
			case '>':
				write("&gt;");
				break;
			case '"':
				write(attribute ? "&quot;" : "\"");
				break;
			case '\r':
				write("&#xd;");
				break;
			case '\n':
			case '\t':
				if (attribute) {
					write("&#x" + Integer.toHexString(c) + ";");
				} else {
					write(c);
				}
				break;
			default:
				if (c < 0x20 || c == 0xFFFE || c == 0xFFFF) {
					// not allowed literally in XML; written as a character reference
					write("&#x" + Integer.toHexString(c) + ";");
				} else {
					write(c);
				}
			}
		}
	}

	private void write(char c) {
		try {
			writer.write(c);
		} catch (IOException e) {
			throw new StreamException(e);
		}
	}

	private void write(String s) {
		try {
			writer.write(s);
		} catch (IOException e) {
			throw new StreamException(e);
		}
	}
}

/*
 * Records outgoing and incoming messages to disk as indented XML files, optionally also as raw
 * one-line files, and loads such files back into message objects. Settings come from
 * conf/recorder.properties and conf/ignored_message.list under a home directory, by default
 * rt_msg_recorder in the user's home. Output goes to a recording directory set by the caller or,
 * on the first save, a new numbered recordings/recording_NNN folder, split into sent and received
 * subfolders unless separation is off. Loading reads a raw line or rebuilds one from XML, then
 * builds the message through MessageParser.parseLine and AbstractMessage.extractMessage.
 */
package com.velterio.message;

import com.velterio.util.Helper;
import com.velterio.util.cache.message.AbstractCacheMessage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MessageRecorder {

	/**
	 * Chooses both the folder layout and the file numbering used by saveMessage; changing it
	 * rebuilds the folders.
	 */
	private boolean separateSentReceivedMsgs = true;
	private boolean recordRawFormat = false;

	private File recordingDir = null;
	private MessageXmlConverter msgXmlConverter = null;

	private File recorderHomeDir;
	private HashSet<String> ignoredClasses;
	private Properties properties;
	private File sentDir;
	private File sentDirRaw;
	private File receivedDir;
	private File receivedDirRaw;
	private File rawDir;

	private static final String RECORDING_DIR_PREFIX 	= "recording_";
	
	/**
	 * Numbers the files when sent and received messages share one folder; it is also advanced
	 * after every successful write.
	 */
	private AtomicInteger savedMsgCnt = new AtomicInteger(0);


	/**
	 * The save methods in this class do not check this flag.
	 */
	private boolean enabled = false;

	public MessageRecorder() {
		this(null);
	}
	
	/**
	 * Any exception during setup is swallowed, so a recorder is still built when the configuration
	 * cannot be read.
	 */
	public MessageRecorder(File recorderHomeDir) {
		try {

			if(recorderHomeDir==null) {
				this.recorderHomeDir = new File(System.getProperty("user.home"), "rt_msg_recorder");
			} else {
				this.recorderHomeDir = recorderHomeDir;
			}
			
			this.msgXmlConverter = new MessageXmlConverter();
			
			// Properties are loaded while recordingDir is still null, so turning raw format on
			// here creates no folders yet.
			this.loadRecorderProperties();
			this.loadIgnoredMessageList();


		} catch (Exception ex) {
		}
	}

	public boolean isRecordRawFormat() {
		return recordRawFormat;
	}

	/**
	 * Turning raw format on after the directories were set up adds the raw directories to them.
	 */
	public void setRecordRawFormat(boolean recordRawFormat) {
		this.recordRawFormat = recordRawFormat;
		if(recordRawFormat && recordingDir!=null) {
			initOutputDirectories(this.recordingDir);
		}
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;		
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
	
	public void setSeparateSentReceivedMsgs(boolean separateMsgs) {
		
		// Only an actual change rebuilds the folders; with no directory yet set, the rebuild
		// creates a new numbered recording folder.
		if(separateSentReceivedMsgs!=separateMsgs) {
			this.separateSentReceivedMsgs = separateMsgs;
			initOutputDirectories(this.recordingDir);
		}	
	}
	
	private void loadRecorderProperties() {

		try {

			File confDir = new File(this.recorderHomeDir, "conf");
			File configFile = new File(confDir, "recorder.properties");

			if(configFile.exists()) {				
				
				properties = new Properties();
				FileInputStream fis = new FileInputStream(configFile);
				properties.load(fis);
				fis.close();

				String defaultEnabled = properties.getProperty("default_enabled");
				// A missing key or any value other than true, in any letter case, leaves the flag
				// false.
				this.setEnabled((defaultEnabled!=null && Boolean.parseBoolean(defaultEnabled)));


				String recordRawFormat = properties.getProperty("raw_format_enabled");
				this.setRecordRawFormat((recordRawFormat!=null && Boolean.parseBoolean(recordRawFormat)));

			}

		} catch (IOException ex) {

		}

	}
	
	/**
	 * Reads one message class name per line, trimming spaces and skipping blank lines; an error
	 * stops reading, but the names read so far still replace the old set.
	 */
	private void loadIgnoredMessageList() {
		
		HashSet<String> ignoredClasses = new HashSet<String>();
		
		try {
		
			File confDir = new File(this.recorderHomeDir, "conf");
			File configFile = new File(confDir, "ignored_message.list");
			
			if(configFile.exists()) {
				InputStream is = new FileInputStream(configFile);
				BufferedReader br = new BufferedReader(new FileReader(configFile));
				String msgName = null;
				msgName = br.readLine();
				while (msgName != null) {
					if(!Helper.isEmpty(msgName.trim())) {
						ignoredClasses.add(msgName.trim());
					}
					msgName = br.readLine();
				}
				br.close();
				is.close();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.ignoredClasses = ignoredClasses;
	}
	
	/**
	 * A null argument makes initOutputDirectories create a fresh numbered folder and set
	 * recordingDir itself.
	 */
	public void setRecordingDirectory(File recordingDirectory) {
		initOutputDirectories(recordingDirectory);
		if(recordingDirectory!=null) {
			this.recordingDir = recordingDirectory;
		}
	}
	
	public File getRecordingDirectory() {
		return recordingDir;
	}
	
	/**
	 * Messages with no id, or whose class name is in the ignore list, are skipped. The file name
	 * starts with the five-digit id, e.g. 42 gives 00042_ClassName; in the shared-folder layout
	 * the counter replaces the id and IN_ or OUT_ is added, e.g. 00003_IN_ClassName. Cache
	 * messages end with an underscore and their room id.
	 */
	public void saveMessage(AbstractMessage msg, boolean isIncoming) {

		if (msg.getMessageId() == null) {
			return;
		}

		if (!ignoredClasses.contains(msg.getClassName())) {
			String formattedId = String.format("%05d", separateSentReceivedMsgs ? msg.getMessageId()
					.intValue() : savedMsgCnt.incrementAndGet());
			StringBuffer sb = new StringBuffer(formattedId).append("_");

			if (!separateSentReceivedMsgs) {
				if (isIncoming)
					sb.append("IN_");
				else
					sb.append("OUT_");
			}

			sb.append(msg.getClassName());

			if (msg instanceof AbstractCacheMessage) {
				AbstractCacheMessage cacheMsg = (AbstractCacheMessage) msg;
				sb.append("_").append(cacheMsg.getRoomId());
			}

			saveMessage(msg.toString(), sb.toString(), isIncoming);
		}
	}
		
	private void saveMessage(String rawDataString, String msgFileName, boolean isIncoming) {

		try {

			String xmlFileName = msgFileName + ".xml";

			// The first save without a configured directory creates a new numbered recording
			// folder.
			if(recordingDir==null) {
				initOutputDirectories(null);
			}

			// Save raw message
			if(recordRawFormat) {

				// Raw files get no extension and only the XML copy gets .xml, which
				// loadMessageFile uses to tell them apart.
				File msgRawFile;

				if(separateSentReceivedMsgs) {
					msgRawFile = new File(isIncoming ? receivedDirRaw : sentDirRaw, msgFileName);
				} else {
					msgRawFile = new File(rawDir, msgFileName);
				}

				BufferedWriter bwRaw = new BufferedWriter(new FileWriter(msgRawFile));
				bwRaw.write(rawDataString);
				bwRaw.flush();
				bwRaw.close();

			}

			// Save message into XML format
			File msgFile;

			if(separateSentReceivedMsgs) {
				msgFile = new File(isIncoming ? receivedDir : sentDir, xmlFileName);
			} else {
				msgFile = new File(recordingDir, xmlFileName);
			}

			BufferedWriter bw = new BufferedWriter(new FileWriter(msgFile));

			// The raw text is split into a key/value map and rebuilt as a DOM document, which is
			// written with two-space indentation.
			Map keyValueMap = this.msgXmlConverter.parseString(rawDataString);
			
			TransformerFactory tfactory = TransformerFactory.newInstance();
			Transformer serializer = tfactory.newTransformer();
			serializer.setOutputProperty(OutputKeys.INDENT, "yes");
			serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			serializer.transform(new DOMSource(this.msgXmlConverter.toXMLDocument(keyValueMap)), new StreamResult(bw));

			bw.flush();
			bw.close();

			savedMsgCnt.incrementAndGet();
			
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}

	}

	// Create output directories where we store recorded messages
	private void initOutputDirectories(File outputDir)  {

		// With null, scans recordings for folders named recording_ plus a number and picks one
		// above the highest, e.g. recording_001 and recording_007 give recording_008, and none
		// gives recording_001; a non-numeric suffix is ignored. The subfolders made depend on the
		// current separate and raw flags.
		if(outputDir==null) {

			File recordingBaseDir = new File(this.recorderHomeDir, "recordings");

			if(!recordingBaseDir.exists()) {
				recordingBaseDir.mkdirs();
			}

			// Inspect existing recordings and create a new subdirectory
			// using a sequence number
			File[] dirFiles = recordingBaseDir.listFiles();

			int sequenceNumber=1;
			for(File f : dirFiles) {
				if(f.isDirectory() && f.getName().indexOf(RECORDING_DIR_PREFIX)==0) {
					String seq = f.getName().substring(RECORDING_DIR_PREFIX.length());
					try {
						int dirSeq = Integer.parseInt(seq);
						if(dirSeq>=sequenceNumber) {
							sequenceNumber = dirSeq+1;
						}
					} catch(Exception ex) {}
				}
			}

			String formattedSequenceNumber = String.format("%03d", sequenceNumber);
			String dirName = RECORDING_DIR_PREFIX+formattedSequenceNumber;

			recordingDir = new File(recordingBaseDir, dirName);

		} else {
			recordingDir = outputDir;
		}

		if(separateSentReceivedMsgs) {
			this.sentDir = new File(recordingDir, "sent");
			this.receivedDir = new File(recordingDir, "received");

			this.sentDir.mkdirs();
			this.receivedDir.mkdirs();

			if(recordRawFormat) {
				this.sentDirRaw = new File(sentDir, "raw");
				this.receivedDirRaw = new File(receivedDir, "raw");
				sentDirRaw.mkdirs();
				receivedDirRaw.mkdirs();
			}
		} else {
			if(recordRawFormat) {
				// mkdirs on the raw folder also creates recordingDir, where the shared-layout XML
				// files go.
				rawDir = new File(recordingDir, "raw");
				rawDir.mkdirs();
			} else {
				recordingDir.mkdirs();
			}
		}

	}

	// Loads a recorded message file (raw or XML) into the corresponding Java presentation.
	public AbstractMessage loadMessageFile(File messageFile) {
		// Any name containing .xml anywhere is read as XML, and everything else as a raw message.
		String messageFileName = messageFile.getName();
		if(messageFileName.indexOf(".xml")==-1) {
			return loadRawMessageFile(messageFile);
		} else {
			return loadXmlMessageFile(messageFile);
		}
	}
	
	// Load first line of the file (should be only one line for message)
	public AbstractMessage loadRawMessageFile(File messageFile) {		
		// Only the first line is used; any failure is printed and null is returned.
		AbstractMessage msg = null;
		try {
			BufferedReader br = new BufferedReader(new FileReader(messageFile));
			String rawMsg = br.readLine();
			br.close();
			msg = createMessage(rawMsg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return msg;
	}	
	
	// This method takes a raw message string, parses it by MessageParser, extracts specific
	// message class instance through the AbstractMessage static facility
	private AbstractMessage createMessage(String rawString) {
		// parseLine decrypts and splits the line into key/value pairs, and the _MQUTIME entry is
		// dropped before the message is built. A null or empty line gives a null table, so remove
		// throws NullPointerException.
		Hashtable ht = MessageParser.parseLine(rawString);
		ht.remove("_MQUTIME");
        return AbstractMessage.extractMessage(ht);
	}

	public AbstractMessage loadXmlMessageFile(File messageFile) {

		AbstractMessage msg = null;

		try {

			// External general and parameter entities, XInclude and entity reference expansion are
			// all turned off before the recorded file is parsed.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder loader = factory.newDocumentBuilder();
			Document document = loader.parse(messageFile);

			Element rootElement = document.getDocumentElement();
			NodeList elements = rootElement.getChildNodes();

			Map keyValueTable = new HashMap();

			// For every child node in XML file extract key/value pair and store it
			for(int i=0; i<elements.getLength(); i++) {

				// Each child node of the root, text nodes included, is handed to the converter to
				// add its mapping to the table.
				Node element = elements.item(i);			
				msgXmlConverter.getMappingFromXmlNode(keyValueTable, element);

			}

			// Now concat it into raw message

			String rawString = this.msgXmlConverter.toMessageString(keyValueTable, false);

			// The table is joined back into the raw line format, so XML files go through the same
			// parsing path as raw files.
			msg = createMessage(rawString);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return msg;		
	}
}

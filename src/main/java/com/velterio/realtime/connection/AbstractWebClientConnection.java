package com.velterio.realtime.connection;

import com.velterio.crypto.KeyManager;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.FastByteArrayOutputStream;
import com.velterio.util.Helper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP transport to the servlet. GET requests fetch messages and POST requests send them. The
 * session id and cookies are carried from one request to the next.
 */
public abstract class AbstractWebClientConnection extends Connection {
	
	private static final Logger log = LoggerFactory.getLogger(AbstractWebClientConnection.class); 
	
    public final static String NEXT_MESSAGE = "NEXTMESSAGE";
    public final static String JSESSIONID = "JSESSIONID";
    public final static String HTTP_CONNECTION_HEADER = "Connection";
    public final static String TIME_STAMP_QUERY_KEY = "REQUESTTIME";

    public static final String TEST_URL_PARAM = "TESTURLPARAM";
    
    // CONNECTIONTIMEOUT is the timeout for making a connection to the servlet.
    // SOCKETTIMEOUT is the timeout on whether the socket is idle for too long.
    private static final int CONNECTIONTIMEOUT = 55000;
    private static final int SOCKETTIMEOUT = 45000;
    
    // RTC shares the servlet with the chat servlet
    protected static final String SERVLET_URL = ".."+ServletURL.getChatServletName(); 

    protected URL servletURL = null;
    protected String sessionId = null;
    
    private Hashtable headers = null;
    private boolean connectionKeepAlive = true;
    private String cookies = null;
    private String netscalerCookiesValue;

    private boolean secure = false;
    
    
    public AbstractWebClientConnection(Dispatcher d, WireFormat wireFormat) {
        super(d, wireFormat);
    }

    /**
     * @param isSecure The secure to set.
     */
    public void setSecure(boolean isSecure) {
        this.secure = isSecure;
    }

    /**
     * @return Returns the secure.
     */
    public boolean isSecure() {
        return secure;
    }
    
    /**
     * Returns a string containing the name/value pairs in the hashtable args encoded
     * for HTML.
     *            
     * @param args
     * @return a string containing the name/value pairs in the hashtable args encoded
     * for HTML.
     */
    protected static String toHTMLEncodedString(Hashtable args){
        // Builds name=value pairs joined by '&', both URL-encoded. Order follows Hashtable
        // enumeration, not insertion order. An empty table gives "".
        StringBuffer buf = new StringBuffer();
        Enumeration names = args.keys();
        while(names.hasMoreElements()){
            String name = (String)names.nextElement();
            String value = args.get(name).toString();
            String urlEncodedName = URLEncoder.encode(name);
            String urlEncodedValue = URLEncoder.encode(value);
            buf.append(urlEncodedName + "=" + urlEncodedValue);
            if(names.hasMoreElements())
                buf.append("&");
        }
        return buf.toString();
    }
    
    /**
     * Returns the netscaler cookie value followed by ';', or an empty string if there is none.
     * 
     * @return the netscaler cookie value followed by ';', or an empty string if there is none.
     */
    @Override
    public String toString(){
        // Returns only the captured NSC_ cookie followed by ';', and an empty string when none has
        // been seen.
        StringBuffer sb = new StringBuffer();
        if (netscalerCookiesValue != null){
            sb.append(netscalerCookiesValue);
            sb.append(";");
        }
        return sb.toString();
    }
    
    /**
     * Returns the input stream for the response to the servlet request.
     * 
     * @param args  HashTable for servlet request.
     * @return the input stream for the response to the servlet request.
     * 
     * @throws Exception
     */
    protected InputStream sendGetMessage(Hashtable<String, Object> args) throws Exception {
        return sendGetMessage(args, servletURL);
    }
    
    /**
     * Returns the responses (AbstractMessages objects) to the servlet call. 
     * 
     * @param args  Hash Table for servlet request.
     * @return the responses (AbstractMessages objects) to the servlet call. 
     * 
     * @throws Exception
     */
    protected AbstractMessage[] doGetMessages(Hashtable<String, Object> args) throws Exception {
    	// The stream is closed whether unmarshalling succeeds or throws. A null stream yields
    	// null, not an empty array.
    	InputStream is = null;
    	try {
    		is = sendGetMessage(args);
    		if(is == null) return null;
    		return unmarshalMessages(is);
       	} 
		finally {
    		if(is != null) is.close();
    	}
    }
    
    /**
     * Send a GET request to the servlet at the specified URL.
     *  
     * @param args  Hash Table for servlet request.
     * @param servletURL  The servlet to call.
     * @return the input stream for the response to the servlet request
     * 
     * @throws Exception
     */
    protected InputStream sendGetMessage(Hashtable<String, Object> args, URL servletURL) throws Exception {
        String argString = ""; // GET params of the request 
        
        if(args != null) {
            // The timestamp is written into the caller's table, so args is changed in place.
            args.put(TIME_STAMP_QUERY_KEY, new Long(Messenger.getServerTime())); 
            argString = "?" + toHTMLEncodedString(args);
        }
        
        LogHelper.logClient(argString, log);
        
        String urlStr = servletURL.toExternalForm();

        // The old servlet takes parameters in the query string; the new one takes them as request
        // headers.
        if( ! ServletURL.isUseNewServlet()) { // Old servlet case. Put the parameters in the url of the request
        	urlStr = urlStr + argString; 
        }
        
        URL url = new URL(urlStr); // The url to make a connection to
        URLConnection con = null;
        try {
        	con = url.openConnection(); 
        	if (con instanceof HttpsURLConnection) {
        		HttpsURLConnection h = (HttpsURLConnection)con;
        		log.debug("sendGetMessage: is HttpsURLConnection");
        	}

        	if (ServletURL.isUseNewServlet() && args != null) { // New servlet case. Send the parameters as request properties
        		Set<Map.Entry<String, Object>> entrySet = args.entrySet();

        		for (Map.Entry<String, Object> entry : entrySet) {
        			con.addRequestProperty(entry.getKey(), entry.getValue().toString());
        		}
        	}
        	
        	// The connect and read timeouts are set on this connection.
        	con.setConnectTimeout(CONNECTIONTIMEOUT);
        	con.setReadTimeout(SOCKETTIMEOUT);
        	con.setUseCaches(false);

          sendHeaders(con);
          
          // getContentType connects the URLConnection. All request properties must therefore be
          // set before this call, since properties cannot be set after connecting.
          if (con.getContentType() == null) {
        	  throw new IOException("Content type is missing");
          }
          
          InputStream is = con.getInputStream();
          
          // The prefix must match exactly. The encrypted body is read fully into memory because
          // decryption works on the whole payload.
          if (con.getContentType().startsWith("text/plain;encrypted=1")) { // Is encrypted
        	  byte[] buffer = new byte[1024];
        	  FastByteArrayOutputStream bufferStream = new FastByteArrayOutputStream(buffer.length);
        	  BufferedInputStream inputStream = new BufferedInputStream(is);
        	  int bytesRead;
        	  while ((bytesRead = inputStream.read(buffer)) > 0)
        		  bufferStream.write(buffer, 0, bytesRead);
        	  if (ServletURL.isUseNewServlet()) {
        		  // New servlet: decrypt the raw bytes, then gunzip them.
        		  InputStream decryptStream = KeyManager.getInstance().decrypt(bufferStream.toByteArray(), sessionId);
        		  return new GZIPInputStream(decryptStream); 
        	  } else { 
        		  // Old servlet: the decrypted text is Base64 of gzip data.
        		  String decryptedString = KeyManager.getInstance().decrypt(bufferStream.toString(), sessionId);
        		  return new GZIPInputStream(new ByteArrayInputStream(Base64.decode(decryptedString))); // Base 64 in text then decode. 
        		  
        	  }
          } else if (con.getContentType().startsWith("application/x-gzip-compressed")) { // Is compressed
        	  return new GZIPInputStream(is);
          } else if (con.getContentEncoding() != null && con.getContentEncoding().equalsIgnoreCase("gzip")) { // Is compressed
        	  return new GZIPInputStream(is);
          } else { 
        	  return is;
          }
        } catch (IOException e) {
        	if (con != null) {
        		con.getInputStream().close(); // Close the input stream
        	}
        	throw e;
        }
    }

    /**
     * Post a list of AbstractMessage objects to the realtime server. Open a URLConnection to
     * post the data to. Since no responses are expected we read the responses from the URL.

     * @param msgs A array of <code>AbstractMessage</code> to be marshalled and posted to the servlet.
     * @throws IOException
     */
    protected void sendPostMessage(AbstractMessage[] msgs) throws IOException {
        URLConnection con = servletURL.openConnection();
        con.setConnectTimeout(CONNECTIONTIMEOUT);
        con.setReadTimeout(SOCKETTIMEOUT);
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setUseCaches(false);


        boolean encrypt = false;
        // Encryption applies only if the connection is not secure, the new servlet and
        // BouncyCastle are in use, and a session id exists. At least one message must also be
        // flagged encrypted. When it applies, the whole batch is encrypted.
        if (!isSecure()  && ServletURL.isUseNewServlet() && ServletURL.isUseBouncyCastle() && sessionId != null) {
        	for(AbstractMessage abstractMessage : msgs)
        		if (abstractMessage.isEncrypted()) {
        			encrypt = true;
        			break;
        		}
        }

        if (encrypt) {
        	con.setRequestProperty("Content-Type", "text/plain;encrypted=1; charset=UTF-8");
        	sendHeaders(con);

        	OutputStream os = con.getOutputStream();
        	FastByteArrayOutputStream baos = new FastByteArrayOutputStream();

        	GZIPOutputStream gos = new GZIPOutputStream(baos);
        	marshalMassages(msgs, gos);
        	gos.flush();
        	// Closed before toByteArray so the gzip trailer is in the data that gets encrypted.
        	gos.close();

        	byte[] data = baos.toByteArray();
        	try {
        		data = KeyManager.getInstance().encrypt(data, sessionId); // encrypt data
        		os.write(data);
        	} catch (Exception e) {
        		// Any encryption failure is rethrown unchecked.
        		throw new RuntimeException(e);
        	}
        } else {
        	con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");	
        	sendHeaders(con);

        	OutputStream os = con.getOutputStream();
        	marshalMassages(msgs, os);
        }

        // Reading the response headers completes the request; cookies are taken from that
        // response.
        updateCookies(con);
        // Opening the input stream fetches the response; closing it releases the connection.
        con.getInputStream().close(); // close the connection.
    }


    protected String getCookies(){
        if( cookies == null){
            cookies="";
        }
        return cookies;
    }
    protected void setCookies(String cookies){
        this.cookies=cookies;
    }
    protected boolean getConnectionKeepAlive(){
        return this.connectionKeepAlive;
    }
    protected void setConnectionKeepAlive(boolean ck){
        this.connectionKeepAlive=ck;
        log.info("Setting KeepAlive to "+ck);
    }
    private static final String NETSCALER = "NSC_";
    private void sendHeaders(URLConnection con){
    	// Cookie headers are sent only once a cookie is known.
    	if(!getCookies().equals("")){
            con.setRequestProperty("Cookie", getCookies());
            if(netscalerCookiesValue!=null){
            	boolean webLogicConnection = false;
            	// Under Web Start the webLogicConnection property is not consulted.
            	if (!Helper.runningInWebStart()){
            		String webLogic = System.getProperty("webLogicConnection"); 
        			if ("true".equalsIgnoreCase(webLogic)){
        				webLogicConnection = true;
        			}
            	}
            	// If the property is true, Cookie is set again to the same value. Otherwise the
            	// NSC_ cookie is added as a second Cookie header.
            	if (webLogicConnection)  {
                    con.setRequestProperty("Cookie", getCookies());

            	}else{
                con.addRequestProperty("Cookie", netscalerCookiesValue); //add netscaler cookies to request header.
            	}
            }
        }
        con.setRequestProperty("Cache-control", "private, no-cache");
        con.setRequestProperty("Expires", "Mon, 26 Jul 1997 05:00:00 GMT");
        con.setRequestProperty("Pragma", "no-cache");
        con.setRequestProperty("CX-Wire-Format", getWireFormat().getName());
        if (sessionId != null) {
        	con.setRequestProperty(JSESSIONID, sessionId);
        }
        
        if(!this.connectionKeepAlive){
            con.setRequestProperty(HTTP_CONNECTION_HEADER, "close" );
        }
        
        // These custom headers are set after the ones above, so they replace any header with the
        // same name, except Accept-Encoding.
        if(headers != null){
            Enumeration enumeration = headers.keys();
            while(enumeration.hasMoreElements()){
                String name = (String) enumeration.nextElement();
                String value = (String) headers.get(name);
                con.setRequestProperty(name, value);
            }
        }
        
        if (ServletURL.isUseNewServlet()) { // Only use the new encoding if we are using the new servlet
        	// Only the new servlet is asked for gzip; the GET path handles a gzip
        	// Content-Encoding.
        	con.setRequestProperty("Accept-Encoding", "gzip");
        }
    }
    private void updateCookies(URLConnection con) {
        // Only one Set-Cookie value is read from the response.
        String tmpCookies = con.getHeaderField("Set-Cookie");
        if (null != tmpCookies){
			// Once a "; Secure" cookie is seen, secure stays on, and that disables POST
			// encryption.
			if (tmpCookies.endsWith("; Secure"))
                this.secure = true;
            
            // Keeps only the part before the first ';', e.g. "A=1; Path=/" gives "A=1".
            int index = tmpCookies.indexOf(';');
            if(index == -1) {
                cookies = tmpCookies;
            } else {
                cookies = tmpCookies.substring(0, index);
            }
            // The NSC_ cookie is stored whole, with its attributes.
            if(tmpCookies.startsWith(NETSCALER)){
            	this.netscalerCookiesValue = tmpCookies;
            }
        } else {
            log.error("Header missing 'Set-Cookie' field");
        }
        
		// Only logged together with all response headers; execution continues.
		if (Helper.isEmpty(cookies)) {
			log.error("JSESSIONID is missing as cookie, exiting.");
			displayAllHeaders(con);
		}
        
        // The JSESSION ID is also returned as a header. If there is
        // a header, it is used as the cookie name.
        String s = con.getHeaderField(JSESSIONID);
        // A JSESSIONID header replaces the Set-Cookie value, e.g. "JSESSIONID=abc". sessionId
        // itself is set only the first time.
        if (s != null) {
        	if (this.sessionId == null) {
        		this.sessionId = s;
        	}
            cookies = JSESSIONID + "=" + s;
        }
        
        if(secure && (cookies == null || !cookies.endsWith("; Secure")))
            cookies += "; Secure";
    }
    
    private void displayAllHeaders(URLConnection con) {
    	// Starts at index 1 and stops at the first missing header.
    	int i = 1;

		while (true) {
			String header = con.getHeaderField(i);
			if (header == null)
				break;
			log.error(con.getHeaderFieldKey(i) + ": " + header);
			i++;
    	}
    }
}

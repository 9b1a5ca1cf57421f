package com.velterio.realtime.server.web;

import com.velterio.authentication.message.SessionIsNullMessage;
import com.velterio.crypto.KeyManager;
import com.velterio.crypto.message.KeyMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.message.server.MessagingAuditPersistenceDelegate;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.realtime.wireformat.WireFormatFactory;
import com.velterio.spring.SpringRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The clients' connection to the server (/ChatServlet).
 * <p>
 * POST: the body holds messages the client sends, marshalled in the wire format the
 * CX-Wire-Format header names. They go, in order, to the processor of the client's session; the
 * first POST of a client (one naming no session) opens its session, whose id the answer carries as
 * the JSESSIONID cookie and header.
 * <p>
 * GET (long poll): answers with the messages queued for the session from the id NEXTMESSAGE on,
 * waiting for the first one if none is there yet.
 * <p>
 * The arguments of a GET (JSESSIONID, NEXTMESSAGE) come in the query string; ChatServlet2 takes
 * them as request headers.
 */
public class ChatServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected static final Logger log = LoggerFactory.getLogger(ChatServlet.class);

	public static final String JSESSIONID = "JSESSIONID";
	public static final String NEXT_MESSAGE = "NEXTMESSAGE";
	private static final String ENCRYPTED_CONTENT = "text/plain;encrypted=1";

	private final SecureRandom random = new SecureRandom();
	private WireFormatFactory wireFormatFactory;

	@Override
	public void init() throws ServletException {
		wireFormatFactory = (WireFormatFactory) SpringRegistry.getInstance().getBean("wireFormatFactory");
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String sessionId = getSessionId(req, false);
		RealTimeSession rts = findSession(sessionId);
		if (rts == null && sessionId != null) {
			// A session this server no longer holds (it ended, or the server restarted): its
			// messages are dropped and the client keeps its id, so its next GET is told the session
			// is gone and it connects anew.
			log.info("messages for unknown session " + sessionId + " from " + req.getRemoteAddr() + " dropped");
			resp.setHeader(JSESSIONID, sessionId);
			resp.addHeader("Set-Cookie", JSESSIONID + "=" + sessionId + "; Path=/");
			return;
		}
		if (rts == null) {
			rts = openSession(req);
		}
		AbstractMessage[] messages = readMessages(req, rts);
		if (messages != null && messages.length > 0) {
			MessagingAuditPersistenceDelegate.getInstance().auditPOST(rts, messages[0].getMessageId(),
					messages[messages.length - 1].getMessageId());
			rts.getMessageProcessor().process(messages, rts);
		}
		resp.addHeader("Set-Cookie", JSESSIONID + "=" + rts.getSessionId() + "; Path=/");
		resp.setHeader(JSESSIONID, rts.getSessionId());
		resp.setContentType("text/plain; charset=UTF-8");
		resp.setStatus(HttpServletResponse.SC_OK);
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		RealTimeSession rts = findSession(getSessionId(req, true));
		AbstractMessage[] messages;
		WireFormat wireFormat;
		if (rts == null || rts.getMessageQueue() == null) {
			wireFormat = getWireFormat(req);
			messages = new AbstractMessage[] { new SessionIsNullMessage() };
		} else {
			wireFormat = rts.getWireFormat();
			int next = 0;
			String nextArg = getArgument(req, NEXT_MESSAGE);
			if (nextArg != null) {
				try {
					next = Integer.parseInt(nextArg.trim());
				} catch (NumberFormatException e) {
					log.warn("bad " + NEXT_MESSAGE + " " + nextArg + " from " + rts);
				}
			}
			messages = rts.getMessageQueue().getMessages(next);
			if (messages != null && messages.length > 0) {
				MessagingAuditPersistenceDelegate audit = MessagingAuditPersistenceDelegate.getInstance();
				audit.auditGET(rts, next, messages[messages.length - 1].getMessageId());
				for (AbstractMessage message : messages) {
					audit.auditOutgoingMessage(message, rts);
				}
			}
		}
		resp.setHeader("Cache-Control", "private, no-cache");
		resp.setContentType(wireFormat.isBinary() ? wireFormat.getContentType() : wireFormat.getContentType() + "; charset=UTF-8");
		if (messages == null || messages.length == 0) {
			resp.setContentLength(0);
			return;
		}
		OutputStream out = resp.getOutputStream();
		if (compress(req)) {
			resp.setHeader("Content-Encoding", "gzip");
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			wireFormat.marshal(messages, gzip);
			gzip.finish();
		} else {
			wireFormat.marshal(messages, out);
		}
		out.flush();
	}

	/**
	 * A new session of the client making the request, talking the wire format the request names.
	 * Its first message to the client starts the key exchange: the server's public key.
	 */
	private RealTimeSession openSession(HttpServletRequest req) {
		byte[] id = new byte[16];
		random.nextBytes(id);
		RealTimeSession rts = SessionManager.getInstance().createSession(Hex.toHexString(id));
		rts.setRemoteHost(req.getRemoteAddr());
		rts.setWireFormat(getWireFormat(req));
		log.info("new session " + rts.getSessionId() + " from " + req.getRemoteAddr());
		rts.sendMessage(new KeyMessage(KeyManager.getInstance().getPublicKey()));
		return rts;
	}

	private RealTimeSession findSession(String sessionId) {
		return sessionId == null ? null : SessionManager.getInstance().getSessionById(sessionId);
	}

	/**
	 * The session id of the request: from its arguments (GET only: reading the parameters of a
	 * POST would consume its body), else the JSESSIONID header, else the cookie.
	 */
	private String getSessionId(HttpServletRequest req, boolean fromArguments) {
		String id = fromArguments ? getArgument(req, JSESSIONID) : null;
		if (id == null) {
			id = req.getHeader(JSESSIONID);
		}
		if (id == null && req.getCookies() != null) {
			for (Cookie cookie : req.getCookies()) {
				if (JSESSIONID.equals(cookie.getName())) {
					id = cookie.getValue();
				}
			}
		}
		return id;
	}

	/**
	 * @return an argument of a GET request: this servlet reads the query string
	 */
	protected String getArgument(HttpServletRequest req, String name) {
		return req.getParameter(name);
	}

	/**
	 * @return true if the answer to the request is to be gzipped
	 */
	protected boolean compress(HttpServletRequest req) {
		return false;
	}

	private WireFormat getWireFormat(HttpServletRequest req) {
		return wireFormatFactory.getWireFormat(req.getHeader(WireFormatFactory.WIRE_FORMAT_KEY));
	}

	/**
	 * Reads the posted messages in the session's wire format. A body the client encrypted with the
	 * session's key (ChatServlet2) is decrypted and unzipped first.
	 */
	private AbstractMessage[] readMessages(HttpServletRequest req, RealTimeSession rts) throws IOException {
		InputStream in = req.getInputStream();
		String contentType = req.getContentType();
		if (contentType != null && contentType.startsWith(ENCRYPTED_CONTENT)) {
			try {
				in = new GZIPInputStream(KeyManager.getInstance().decrypt(IOUtils.toByteArray(in), rts.getId()));
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException("cannot decrypt the messages of " + rts, e);
			}
		}
		Object result = rts.getWireFormat().unmarshal(in);
		if (result instanceof AbstractMessage) {
			return new AbstractMessage[] { (AbstractMessage) result };
		}
		return (AbstractMessage[]) result;
	}
}

package com.velterio.realtime.server.web;

import javax.servlet.http.HttpServletRequest;

/**
 * The connection of clients talking a streaming wire format (/ChatServlet2): as ChatServlet, but
 * the arguments of a GET come as request headers and the answer is gzipped when the client
 * accepts it.
 */
public class ChatServlet2 extends ChatServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getArgument(HttpServletRequest req, String name) {
		return req.getHeader(name);
	}

	@Override
	protected boolean compress(HttpServletRequest req) {
		String accepted = req.getHeader("Accept-Encoding");
		return accepted != null && accepted.contains("gzip");
	}
}

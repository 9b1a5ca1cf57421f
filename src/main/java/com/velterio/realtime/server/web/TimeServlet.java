package com.velterio.realtime.server.web;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers a client's clock test (GET .../TimeServlet?REQUESTTIME=...) with one line: the server
 * time in milliseconds.
 */
public class TimeServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		resp.setContentType("text/plain; charset=UTF-8");
		resp.setHeader("Cache-Control", "private, no-cache");
		resp.getWriter().print(System.currentTimeMillis() + "\n");
	}
}

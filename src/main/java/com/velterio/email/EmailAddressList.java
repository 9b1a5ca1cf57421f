/*
 * Keeps EmailAddress objects parsed from one delimited string and turns them back into text: set
 * fills the list, and toString and getEmailAddressArray read the addresses out in list order.
 */
package com.velterio.email;

import com.velterio.util.Helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class EmailAddressList extends ArrayList {

	private static final long serialVersionUID = 7573183701797785247L;

	public EmailAddressList() {
		super();
	}

	public EmailAddressList(String addresses) {
		set(addresses);
	}

	/**
	 * Clears first, then splits on comma, semicolon, newline, carriage return or tab; each piece
	 * is trimmed and blank pieces are skipped.
	 */
	public void set(String addresses) {
		clear();

		Vector parts = Helper.split(addresses, ",;\n\r\t");

		String emailAddressString;

		for (int i = 0; i < parts.size(); i++) {
			emailAddressString = parts.get(i).toString();
			emailAddressString = emailAddressString.trim();

			if (emailAddressString.length() > 0) {
				add(new EmailAddress(null, emailAddressString));
			}
		}

	}

	public String[] getEmailAddressArray() {
		String[] addrs = new String[this.size()];
		int i = 0;

		EmailAddress addr;

		Iterator iterator = this.iterator();

		while (iterator.hasNext()) {
			addr = (EmailAddress) iterator.next();

			addrs[i++] = addr.getAddress();
		}

		return addrs;
	}

	/**
	 * Joins with commas and no spaces, a form that set parses back into the same addresses.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		EmailAddress e;
		for (int i = 0; i < this.size(); i++) {
			e = (EmailAddress) this.get(i);
			sb.append(e.getAddress());

			if (i < size() - 1) {
				sb.append(",");
			}
		}

		return sb.toString();
	}
}

/*
 * Carries a map through the message as a list of lines; setMap writes each entry as "key","value"
 * and getMap splits the lines back apart.
 */
package com.valrivik.shared.message.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DtccTradeUploadMessage extends APIRequestMessage {
	public static final String LIST = "LIST";

	public Map getMap() {
		Map out = new HashMap();
		List list = super.getSerializableList(LIST);
		Iterator i = list.iterator();
		while (i.hasNext()) {
			String tempLine = (String) i.next();
			// each entry is stored as "key","value"
			String[] line = tempLine.split("\",\"");
			// The line "a","b" splits into "a and b"; dropping their outer quote characters gives
			// key a, value b.
			out.put(line[0].substring(1), line[1].substring(0,
					line[1].length() - 1));
		}
		return out;
	}

	public void setMap(Map map) {
		List list = new ArrayList();
		Iterator i = map.keySet().iterator();
		while (i.hasNext()) {
			Object key = i.next();
			// Keys and values become text through concatenation, so getMap returns only strings.
			list.add("\"" + key + "\",\"" + map.get(key) + "\"");
		}
		super.setSerializableList(LIST, list);
	}

}

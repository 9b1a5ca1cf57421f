package com.velterio.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageXmlConverter {

    public static final String NODE_MESSAGE = "message";
    public static final String NODE_ELEMENT = "element";
    public static final String NODE_NAME = "name";
    public static final String NODE_VALUE = "value";
    public static final String NODE_MESSAGE_ADAPTER = "messageAdapter";
    public static final String NODE_MESSAGEABLE_LIST = "messageableList";

    /**
     * Convert from message AdHoc format to key value map so that it could be
     * marshalled into xml for example
     */
    public Map parseString(String rawData) {
        HashMap keyValueMap = new HashMap();
        StringTokenizer st = new StringTokenizer(rawData, "\u0002");

        while (st.hasMoreTokens()) {
            String keyValue = st.nextToken();
            int idxKeyValueSeparator = keyValue.indexOf("\u0001");
            if (idxKeyValueSeparator != -1) {
                String key = keyValue.substring(0, idxKeyValueSeparator);
                String value = keyValue.substring(idxKeyValueSeparator + 1);

                if (value.indexOf("\u001f") != -1) {
                    List items = new ArrayList();
                    StringTokenizer stItem = new StringTokenizer(value, "\u001f");

                    if (value.indexOf("\u0003") != -1) {
                        while (stItem.hasMoreTokens()) {
                            String item = stItem.nextToken();
                            Map subFieldMap = parseSubFieldString(item);
                            items.add(subFieldMap);
                        }
                    }
                    else {
                        while (stItem.hasMoreTokens()) {
                            String item = stItem.nextToken();
                            items.add(item);
                        }
                    }
                    keyValueMap.put(key, items);
                }
                else if (value.indexOf("\u0003") != -1) {
                    keyValueMap.put(key, parseSubFieldString(value));
                }
                else {
                    keyValueMap.put(key, value);
                }
            }
        }
        return keyValueMap;
    }

    /**
     * Parse the sub field string into map for marshalling for example into xml.
     */
    private Map parseSubFieldString(String subFieldString) {
        HashMap keyValueMap = new HashMap();
        StringTokenizer st = new StringTokenizer(subFieldString, "\u0004");

        while (st.hasMoreTokens()) {
            String keyValue = st.nextToken();
            int idxKeyValueSeparator = keyValue.indexOf("\u0003");
            if (idxKeyValueSeparator != -1) {
                String key = keyValue.substring(0, idxKeyValueSeparator);
                String value = keyValue.substring(idxKeyValueSeparator + 1);
                keyValueMap.put(key, value);
            }
        }
        return keyValueMap;
    }

    /**
     * Converts the key value map to xml document
     */
    public Document toXMLDocument(Map keyValueMap) {
        DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        Document doc = null;

        try {
            docBuilder = domFactory.newDocumentBuilder();
            doc = docBuilder.newDocument();
            Element msgRootNode = createMapNode(doc, NODE_MESSAGE, keyValueMap);
            doc.appendChild(msgRootNode);
        }
        catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return doc;
    }

    private Element createMapNode(Document doc, String elementTagName, Map keyValueMap) {
        Element node = doc.createElement(elementTagName);

        ArrayList keyList = new ArrayList(keyValueMap.keySet());
        Collections.sort(keyList);

        Iterator keyIter = keyList.iterator();
        while (keyIter.hasNext()) {
            String key = (String) keyIter.next();
            Object value = keyValueMap.get(key);

            if (value instanceof Map) {
                Element mapNode = createMapNode(doc, NODE_MESSAGE_ADAPTER, (Map) value);
                mapNode.setAttribute(NODE_NAME, key);
                node.appendChild(mapNode);
            }
            else if (value instanceof List) {
                // List could be sub ma
                node.appendChild(createListNode(doc, key, (List) value));
            }
            else {
                node.appendChild(createNameValueNode(doc, key, value.toString()));
            }
        }
        return node;
    }

    private Element createListNode(Document doc, String name, List values) {
        Element node = doc.createElement(NODE_ELEMENT);
        if (values.size() > 0) {
            Object item = values.get(0);
            if (item instanceof Map) {
                // Sub MA
                node = doc.createElement(NODE_MESSAGEABLE_LIST);
                for (int i = 0; i < values.size(); i++) {
                    node.appendChild(createMapNode(doc, NODE_MESSAGE_ADAPTER, (Map) values.get(i)));
                }
            }
            else {
                node = doc.createElement(NODE_ELEMENT);
                for (int i = 0; i < values.size(); i++) {
                    String value = values.get(i).toString();
                    Element valueNode = doc.createElement(NODE_VALUE);
                    valueNode.appendChild(doc.createTextNode(value));
                    node.appendChild(valueNode);
                }
            }
        }
        node.setAttribute(NODE_NAME, name);
        return node;
    }

    private Element createNameValueNode(Document doc, String name, String value) {
        Element node = doc.createElement(NODE_ELEMENT);
        node.setAttribute(NODE_NAME, name);
        node.setAttribute(NODE_VALUE, value);
        return node;
    }

    /**
     * Converts the key value map to a message string that could be sent over messaging framework
     */
    public String toMessageString(Map keyValueMap, boolean isSubMap) {
        StringBuffer sb = new StringBuffer();
        Set keys = keyValueMap.keySet();
        Iterator keyIter = keys.iterator();

        while (keyIter.hasNext()) {
            String key = (String) keyIter.next();
            Object value = keyValueMap.get(key);
            if (value instanceof List) {
                List objectList = (List) value;
                if (objectList.size() > 0) {
                    sb.append(key).append(isSubMap ? "\u0003" : "\u0001");
                    Object item = objectList.get(0);
                    if (item instanceof Map) {
                        for (int i = 0; i < objectList.size(); i++) {
                            Map itemMap = (Map) objectList.get(i);
                            sb.append(toMessageString(itemMap, true)).append("\u001f");
                        }
                    }
                    else {
                        for (int i = 0; i < objectList.size(); i++) {
                            sb.append(objectList.get(i).toString()).append("\u001f");
                        }
                    }
                }
            }
            else if (value instanceof Map) {
                sb.append(key).append(isSubMap ? "\u0003" : "\u0001")
                        .append(toMessageString((Map) value, true));
            }
            else {
                sb.append(key).append(isSubMap ? "\u0003" : "\u0001")
                        .append(value.toString());
            }
            if (keyIter.hasNext()) {
                sb.append(isSubMap ? "\u0004" : "\u0002");
            }
        }
        return sb.toString();
    }

    public Map getMappingFromXmlNode(Node node) {
        Map map = new HashMap();
        getMappingFromXmlNode(map, node);
        return map;
    }

    public void getMappingFromXmlNode(Map map, Node node) {
        if (node == null) {
            // Recursively reaching the end of node list
            return;
        }
        if (NODE_ELEMENT.equals(node.getNodeName())) {
            NamedNodeMap allAttributes = node.getAttributes();
            if (allAttributes != null) {
                Node nameNode = allAttributes.getNamedItem(NODE_NAME);
                Node valueNode = allAttributes.getNamedItem(NODE_VALUE);
                if (valueNode != null) {
                    map.put(nameNode.getNodeValue(), valueNode.getNodeValue());
                }
                else {
                    NodeList valuesNode = node.getChildNodes();
                    if (valuesNode != null) {
                        ArrayList values = new ArrayList();
                        for (int i = 0; i < valuesNode.getLength(); i++) {
                            Node vNode = valuesNode.item(i);
                            if (NODE_VALUE.equals(vNode.getNodeName())) {
                                values.add(vNode.getTextContent());
                            }
                        }
                        map.put(nameNode.getNodeValue(), values);
                    }
                }
            }
        }
        else if (NODE_MESSAGEABLE_LIST.equals(node.getNodeName())) {
            NamedNodeMap allAttributes = node.getAttributes();
            if (allAttributes != null) {
                Node nameNode = allAttributes.getNamedItem(NODE_NAME);
                NodeList maNodes = node.getChildNodes();
                if (maNodes != null) {
                    ArrayList maArrayList = new ArrayList();
                    for (int i = 0; i < maNodes.getLength(); i++) {
                        Node maNode = maNodes.item(i);
                        // Other subnodes are ignored
                        if (NODE_MESSAGE_ADAPTER.equals(maNode.getNodeName())) {
                            maArrayList.add(getMappingFromXmlNode(maNode));
                        }
                    }
                    map.put(nameNode.getNodeValue(), maArrayList);
                }
            }
        }
        else if (NODE_MESSAGE_ADAPTER.equals(node.getNodeName())) {
            NamedNodeMap allAttributes = node.getAttributes();
            Map maMap = new HashMap();
            NodeList elements = node.getChildNodes();

            if (elements != null) {
                for (int i = 0; i < elements.getLength(); i++) {
                    getMappingFromXmlNode(maMap, elements.item(i));
                }
            }

            if (allAttributes != null && allAttributes.getNamedItem(NODE_NAME) != null) {
                map.put(allAttributes.getNamedItem(NODE_NAME).getNodeValue(), maMap);
            }
            else {
                // Omit the message adapter tag itself, just add the inside contents directly to the
                // parent map
                map.putAll(maMap);
            }
        }
    }
}

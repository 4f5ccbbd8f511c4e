package com.baidu.yi.sdk.ubc.profile;

import com.baidu.yi.sdk.ubc.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * <p>This class defines utility methods for {@link Document} and {@link Element} manipulation.</p>
 * 
 * @see DocumentBuilder
 * 
 */
public class XmlParser {
	
    private static final String TAG = XmlParser.class.getSimpleName();
    private DocumentBuilderFactory factory = null;
    private DocumentBuilder builder = null;
    private Document document = null;
    
    public XmlParser(InputStream input) throws IOException, ParserConfigurationException, SAXException {
        this.parse(input);
        Logger.debug(TAG, "XmlParser created successfully");
    }
    
    public XmlParser(final byte[] data) throws IOException, ParserConfigurationException, SAXException {
    	this.parse(new ByteArrayInputStream(data));
    }
    
    /**
     * Returns null for a null document or when the transform fails. Only the document element is
     * serialized.
     */
    public static String documentToString(Document doc) {
        String strRet = null;
        if(null != doc) {
            StringWriter strWtr = new StringWriter();
            StreamResult strResult = new StreamResult(strWtr);
            TransformerFactory tfac = TransformerFactory.newInstance();
            try {
                javax.xml.transform.Transformer t = tfac.newTransformer();
                t.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); 
                t.setOutputProperty(OutputKeys.INDENT, "yes"); 
                t.setOutputProperty(OutputKeys.METHOD, "xml"); 
                t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
                t.transform(new DOMSource(doc.getDocumentElement()), strResult);
            } catch (Exception e) {
                System.err.println("XML.toString(Document): " + e);
                return strRet;
            }
            strRet = strResult.getWriter().toString();
        }
        return strRet;
    }
    
    public static Document newDocument() throws ParserConfigurationException {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        DocumentBuilder b = f.newDocumentBuilder();
        Document d = b.newDocument();
        d.setXmlVersion("1.0");
        return d;
    }
    
    /**
     * @param d Document
     * @param root its root element
     * @return Document
     * <Notice> one Document instance only accept one Element instance as its root element
     */
    public static Document appendRoot(Document d, Element root) {
        if(null == d || null == root) {
            Logger.error(TAG, "one of parameters is null (ignore)");
        } else {
            d.appendChild(root);
        }
        return d;
    }
    
    /**
     * Create a new Element instance
     * @param d Document instance
     * @param tag tag name of the new Element
     * @return Element
     */
    public static Element createElement(Document d, String tag) {
        Element result = null;
        if(null == d || null == tag || tag.isEmpty()) {
            Logger.error(TAG, "parameter is null");
        } else {
            result = d.createElement(tag);
        }
        return result;
    }
    
    /**
     * <p>This method aims to append new child element with the value to parent element,
     * return the parent element instance</p>
     * @param parent Element instance
     * @param key String
     * @param value String
     * @param d Document instance used to create the child element and text
     * @return parent Element
     * <Notice> parent is also the return value
     */
    public static Element appendTextElement(Element parent, String key, String value, Document d) {
        if(null == d || null == parent || null == key || key.isEmpty()) {
            Logger.error(TAG, "one of parameters is null (ignore)");
        } else {
            Element child = d.createElement(key);
            Text text = d.createTextNode(value);
            if(null == child || null == text) {
                Logger.error(TAG, "cannot append child due to unknown error.");
            } else {
                child.appendChild(text);
                parent.appendChild(child);
            }
        }
        return parent;
    }
    
    /**
     * This method aims to appendChild parent element with child element
     * @param parent Element instance
     * @param child Element instance 
     * @return parent Element
     * <Notice> parent is also the return value
     */
    public static Element appendChild(Element parent, Element child) {
    	if(null == parent || null == child) {
            Logger.error(TAG, "one of parameters is null");
        } else {
            parent.appendChild(child);
        }
        return parent;
    }
    
    /**
     * Uses a default Transformer, which adds no indentation, and writes the whole document,
     * including any XML declaration, to the given file.
     */
    public static void writeDocument(File out, Document document) throws TransformerException {
        if(null == document || null == out) {
            Logger.error(TAG, "one of parameter is null");
        } else {
            TransformerFactory tFactory = TransformerFactory.newInstance();    
            javax.xml.transform.Transformer transformer = tFactory.newTransformer();    
  
            DOMSource source = new DOMSource(document);    
            StreamResult result = new StreamResult(out);    
  
            transformer.transform(source, result); 
        }
    }
    
    /**
     * Disallowing DOCTYPE makes any document that contains one fail with SAXException. Where the
     * feature is unsupported, the parse goes ahead without it. normalize() merges adjacent text
     * nodes, so getFirstChild returns the whole text of an element.
     */
    private void parse(InputStream is) throws IOException, ParserConfigurationException, SAXException {
        this.factory = DocumentBuilderFactory.newInstance();
        try {
            // reject DOCTYPE declarations so that no external entities are resolved
            this.factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the parser does not support this feature
        }
        this.builder = this.factory.newDocumentBuilder();
        this.document = this.builder.parse(is);
        this.document.normalize();
    }
    
    /**
     * Concatenates only direct text children. Text inside nested elements is skipped, and an
     * element with no text yields an empty string.
     */
    public String getText(Node node) {
        String result = null;
        if (null != node) {
            StringBuffer buffer = new StringBuffer();
            NodeList nodeList = node.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
                if (nodeList.item(i).getNodeType() == Node.TEXT_NODE) {
                    buffer.append(nodeList.item(i).getNodeValue());
                    Logger.debug(TAG, nodeList.item(i).getNodeValue()+" [+]");
                }
            }
            result = buffer.toString();
        } else {
            Logger.debug(TAG, "invalid parameter");
        }
        return result;
    }
    
    /**
     * Assumes root is an Element, otherwise a ClassCastException is thrown. When no matching child
     * exists, item(0) is null and the result is null.
     */
    public String getChildText(Node root, String key) {
        String result = null;
        if (null != root && null != key ) {
            Element e = (Element)root;
            NodeList subNodes = e.getElementsByTagName(key);
            result = this.getText(subNodes.item(0));
        } else {
            Logger.debug(TAG, "invalid parameter");
        }
        return result;
    }
    
    public Node findFirstNode(String nodeName) {
    	NodeList nodeList = this.document.getElementsByTagName(nodeName);
    	if(nodeList.getLength() == 0) {
    		return null;
    	}
        return nodeList.item(0);
    }
    
    /**
     * Matches by tag name at any depth in the document.
     */
    public NodeList findNodes(String nodeName) {
    	return this.document.getElementsByTagName(nodeName);
    }
}

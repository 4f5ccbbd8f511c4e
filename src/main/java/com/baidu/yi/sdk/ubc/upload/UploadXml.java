/*
 * Builds the upload request XML and interprets the server's upload response, both through the
 * XmlParser helper. buildUploadRequest produces a Request document whose Header holds VerDTD 1.0
 * and RequestType 0 and whose Body holds the given profile version, then returns it serialized as
 * a string. parseUploadResponse walks the children of the first Response element and maps what it
 * finds to an integer: 1 on failure, otherwise 6 or 4 depending on the Status value.
 */
package com.baidu.yi.sdk.ubc.upload;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.baidu.yi.sdk.ubc.profile.XmlParser;
import com.baidu.yi.sdk.ubc.util.Logger;

/**
 * 构建与解析上传相关xml
 * 
 */
public class UploadXml {

    private static final String TAG = UploadXml.class.getSimpleName();

    /**
     * 解析上传响应xml
     * 
     * @param parser
     *            资料xml
     * @return 上传状态码
     */
    public static int parseUploadResponse(XmlParser parser) {
        // 1 is returned on every path that never reaches a Status element, including a null
        // parser.
        if (null == parser) {
            Logger.error(TAG, "parameter is null");
            return 1;
        }

        // 检查是否包含<Response></Response>
        NodeList nodeL1 = parser.findNodes("Response");
        if (nodeL1 == null) {
            Logger.error(TAG, "cannot find <Response> tag");
            return 1;
        }

        // <Response> [0]
        Node r = nodeL1.item(0);
        NodeList nodeL2 = r.getChildNodes();
        // Children are scanned in document order, so the ResponseType check only affects the
        // result when Header precedes Body; text and whitespace nodes match neither name and are
        // skipped.
        for (int i2 = 0; i2 < nodeL2.getLength(); i2++) {
            // <Header> , <Body>
            Node node = nodeL2.item(i2);
            String nodeName2 = node.getNodeName();
            if (nodeName2.equalsIgnoreCase("Header")) {
                // 检查<Header>tag
                NodeList nodeL3 = node.getChildNodes();
                for (int i3 = 0; i3 < nodeL3.getLength(); i3++) {
                    Node header = nodeL3.item(i3);
                    String headerNodeName = header.getNodeName();

                    if (headerNodeName.equalsIgnoreCase("ResponseType")) {
                        String resType = header.getFirstChild().getNodeValue();
                        // A non-numeric ResponseType makes Integer.parseInt throw
                        // NumberFormatException, which propagates out of this method instead of
                        // producing 1.
                        int type = Integer.parseInt(resType);
                        if (6 != type) {
                            Logger.error(TAG, "wrong ResponseType in UploadDataResponse xml - " + type);
                            return 1;
                        }
                    }
                }
            } else if (nodeName2.equalsIgnoreCase("Body")) {
                // 检查<Body>tag
                NodeList nodeL3 = node.getChildNodes();
                for (int i3 = 0; i3 < nodeL3.getLength(); i3++) {
                    Node body = nodeL3.item(i3);
                    String bodyNodeName = body.getNodeName();

                    if (bodyNodeName.equalsIgnoreCase("TotalChunk")) {
                        // total chunk
                        String totalChunk = body.getFirstChild().getNodeValue();
                        Logger.debug(TAG, "total chunk " + totalChunk);
                    } else if (bodyNodeName.equalsIgnoreCase("Status")) {
                        // status
                        int status = Integer.parseInt(body.getFirstChild().getNodeValue());
                        // The first Status element decides the result and later siblings are never
                        // inspected: Status 1 returns 6, and any other integer returns 4 with a
                        // resend log. For example, <Status>0</Status> gives 4.
                        if (1 == status) {
                            return 6;
                        } else {
                            Logger.debug(TAG, "resend current chunk");
                            return 4;
                        }
                    }
                }
            }
        }

        // Reached when the Response has no Body or its Body has no Status, e.g. a Response holding
        // only a valid Header.
        return 1;
    }

    /**
     * 创建上传请求报文
     * 
     * @return 上传请求
     */
    public static String buildUploadRequest(String profileVersion) {
        Document doc = null;
        String str = null;
        try {
            doc = XmlParser.newDocument();

            // <Request>
            Element root = XmlParser.createElement(doc, "Request");

            // <Request> [Header]
            Element header = XmlParser.createElement(doc, "Header");

            XmlParser.appendTextElement(header, "VerDTD",
                    "1.0", doc);

            XmlParser.appendTextElement(header, "RequestType",
                    String.valueOf(0), doc);

            // Header is attached before Body, so the serialized Request lists them in that order.
            XmlParser.appendChild(root, header);

            // <Request> [Body]
            Element body = XmlParser.createElement(doc, "Body");

            XmlParser.appendTextElement(body, "ProfileVersion", profileVersion,
                    doc);

            XmlParser.appendChild(root, body);
            XmlParser.appendRoot(doc, root);

            str = XmlParser.documentToString(doc);
        } catch (ParserConfigurationException e) {
            Logger.debug(TAG, "ParserConfigurationException" + e.getMessage());
        }

        // str stays null when a ParserConfigurationException occurs, so callers receive null
        // rather than an exception.
        return str;
    }
}

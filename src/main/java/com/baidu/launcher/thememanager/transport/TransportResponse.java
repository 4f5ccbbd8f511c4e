/*
 * Wraps one server reply. fromBytes decodes the body as UTF-8, records the originating request and
 * its type, then runs ThemeResponseParser, so pageInfo and payload are filled before the object is
 * returned.
 */
package com.baidu.launcher.thememanager.transport;

import java.io.UnsupportedEncodingException;
import java.util.List;

import com.baidu.launcher.thememanager.model.BaseModel;

public class TransportResponse {
	public TransportRequest request;
	
	private String responseBody = null;

	public String message = null;
		
    public List<BaseModel> payload = null;
    private RequestType2 requestType;
    
    public ResponsePageInfo pageInfo;
    
    public TransportResponse(RequestType2 requestType) {
    	this.requestType = requestType;
    	// pageInfo starts with errorCode, total and curPage at 0.
    	pageInfo = new ResponsePageInfo(this);
    	payload = null;
    }
    
    public static TransportResponse fromBytes(byte[] response, TransportRequest request) {
    	TransportResponse responseObject = new TransportResponse(request.type);
    	responseObject.request = request;
    	
        try {
			responseObject.responseBody = new String(response, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        
        // Parsing happens here, so callers of fromBytes never invoke ThemeResponseParser
        // themselves.
        ThemeResponseParser.parseResponse(responseObject); 
        
    	return responseObject;
    }
    
    public String getBody() {
    	return responseBody;
    }

	public RequestType2 getRequestType() {
		return requestType;
	}
}

/*
 * Holds one request's id, type, sender id and sender name. The constructor sets all four without
 * checks, and the getters only read them.
 */
package com.selsatia.utils;

public class FacebookRequest 
{
	String requestId;
	String type;
	String fromId;
	String fromName;
	
	public FacebookRequest(String requestId, String type, String fromId, String fromName)
	{
		this.requestId = requestId;
		this.type = type;
		this.fromId = fromId;
		this.fromName = fromName;
	}

	public String getType() {
		return type;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getFromName() {
		return fromName;
	}

	public String getFromId() {
		return fromId;
	}

}

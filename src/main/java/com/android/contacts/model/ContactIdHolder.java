/*
 * Holds one raw contact id, fixed when the object is built.
 */
package com.android.contacts.model;

public class ContactIdHolder {
	private final int rawContactId;
	
	public ContactIdHolder(int rawContactId){
		this.rawContactId = rawContactId;
	}
}

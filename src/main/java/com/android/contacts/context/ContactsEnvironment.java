/*
 * Holds a content resolver, shared preferences and named extras. No code in this class assigns the
 * fields, so each getter can return null.
 */
package com.android.contacts.context;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ContactsEnvironment
{
	private ContentResolver resolver;
	private SharedPreferences preferences;
	private HashMap<String, Object> extras;

	public ContentResolver getResolver()
	{
		return resolver;
	}

	public Object getExtra(String name)
	{
		// A missing extras map gives null, the same as an absent name.
		return extras != null ? extras.get(name) : null;
	}

	public SharedPreferences getPreferences()
	{
		return preferences;
	}
}

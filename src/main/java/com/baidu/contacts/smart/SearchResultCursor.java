/*
 * Cursor wrapper that also carries the ContactMatch list behind its rows; getResults returns null
 * until setResults is called, then the same list object that was given.
 */
package com.baidu.contacts.smart;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.List;

public class SearchResultCursor extends CursorWrapper
{

	private List<ContactMatch> results;

	public SearchResultCursor(Cursor cursor)
	{
		super(cursor);
	}

	public List<ContactMatch> getResults()
	{
		return results;
	}

	public void setResults(List<ContactMatch> list)
	{
		results = list;
	}
}

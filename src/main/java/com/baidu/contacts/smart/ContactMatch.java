/*
 * Holds one searchable contact or number entry and matches dial-pad or letter queries against it.
 * A constructor copies fields from a cursor row, whose column layout depends on the constructor
 * and the source. buildIndex then derives the upper-case pinyin, its keypad characters, the
 * positions where syllables start and the bare number digits. matchDigits and
 * matchDigitsWithSuggestion search those arrays and record the outcome in matchType, matchStart,
 * matchEnd and fullMatch, which RelevanceComparator reads when ordering entries. fillRow writes
 * the entry back out as a MatrixCursor row.
 */
package com.baidu.contacts.smart;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.utils.T9Encoder;
import com.tordarex.lite.yellow.YellowInfo;
import com.tordarex.lite.yellow.YellowInfoHelper;

public class ContactMatch
{

    /**
     * Set back to -1 by resetLastId.
     */
    public static long sLastId = -1;
	/**
	 * Keypad character for each of the 26 letters, indexed by the letter's offset from 'a' or 'A';
	 * filled once by the static block at the end.
	 */
	private static char sKeypadDigits[];
	public long contactId;
	public long rawContactId;
	public long phoneId;
	public char nameChars[];
	public String number;
	public String pinyin;
	public char pinyinUpper[];
	public char pinyinDigits[];
	/**
	 * Positions in pinyin where a syllable starts (an upper-case letter or any non-letter), stored
	 * as chars, so a position above 65535 cannot be held.
	 */
	public char initialIndexes[];
	/**
	 * Only the '0'-'9' characters of number, in order.
	 */
	public char numberDigits[];
	public boolean fullMatch;
	/**
	 * 0 is a number match, 1 is one initial plus the letters after it, 2 is several initials plus
	 * letters, and 3 is initials only.
	 */
	public short matchType;
	/**
	 * matchStart and matchEnd form a half-open range: pinyin positions for types 1 to 3,
	 * numberDigits positions for type 0.
	 */
	public short matchStart;
	public short matchEnd;
	public short frequency;
	public short priority;
	/**
	 * The three-argument constructor sets 1 or 2 from phoneId; otherwise it is the value passed
	 * in, where 0 changes equals and RelevanceComparator, and 0 and 2 select the loader.
	 */
	public int source;
	public long lookupId;
	public long lastUsed;
	public String lookupKey;
	public String displayName;
	public boolean isFromContacts;
	public short rank;
	public int count;
	public long timestamp;
	public int mode;
	public String label;
	public String extra;
	public long localId;
	public int category;
	public int weight;

	/**
	 * Loads all fields using the three-argument column layout.
	 */
	public ContactMatch(Cursor cursor, boolean fromContacts)
	{
		this(cursor, fromContacts, true);
	}

	/**
	 * With loadFields false only contactId is read, and the index arrays stay null until
	 * buildIndex is called; with it true, column 4 and number must be non-null.
	 */
	public ContactMatch(Cursor cursor, boolean fromContacts, boolean loadFields)
	{
		matchType = 0;
		matchStart = 0;
		matchEnd = 0;
		contactId = cursor.getLong(0);
		isFromContacts = fromContacts;
		if (loadFields)
		{
			rawContactId = cursor.getLong(1);
			phoneId = cursor.getLong(2);
			nameChars = cursor.getString(4).toCharArray();
			number = cursor.getString(5);
			pinyin = cursor.getString(6);
			frequency = cursor.getShort(7);
			displayName = cursor.getString(9);
			// A negative phoneId marks an entry without a phone row: lastUsed is not read and
			// source becomes 2.
			if (phoneId < 0L)
			{
				lastUsed = 0L;
			}
			else
			{
				lastUsed = cursor.getLong(10);
			}
			lookupKey = cursor.getString(11);
			rank = cursor.getShort(15);
			priority = cursor.getShort(12);
			count = cursor.getInt(13);
			if (phoneId < 0L)
			{
				source = 2;
			}
			else
			{
				source = 1;
			}
			buildIndex();
		}
	}

	/**
	 * Source 0 reads a contact row and source 2 a raw row; with any other source no column is
	 * read, yet buildIndex still runs when loadFields is true.
	 */
	public ContactMatch(Cursor cursor, boolean fromContacts, boolean loadFields, int source)
	{
		matchType = 0;
		matchStart = 0;
		matchEnd = 0;
		isFromContacts = fromContacts;
		this.source = source;
		if (loadFields)
		{
			if (source == 0)
			{
				loadFromContact(cursor);
			}
			else if (source == 2)
			{
				loadFromRaw(cursor);
			}
			buildIndex();
		}
	}

	/**
	 * Searches text for pattern from position from and returns the first start or -1; pattern
	 * needs at least one char. Example: text 2464, pattern 46, from 0: position 0 is skipped,
	 * position 1 matches the first char, text[2] matches pattern[1], so 1 is returned.
	 */
	private int indexOfPattern(char text[], char pattern[], int from)
	{
		int last = text.length - pattern.length;
		char first = pattern[0];
		for (int start = from; start <= last; start++)
		{
			if (text[start] != first)
			{
				// Skips ahead to the next position that holds the pattern's first char.
				do
				{
					if (++start > last)
					{
						break;
					}
				}
				while (text[start] != first);
			}
			if (start > last)
			{
				return -1;
			}
			int pos = start + 1;
			// end equals start + pattern.length, so the inner loop checks the remaining
			// pattern.length - 1 chars.
			int end = (pos + pattern.length) - 1;
			int patternPos = 1;
			for (; pos < end; pos++, patternPos++)
			{
				if (text[pos] != pattern[patternPos])
				{
					break;
				}
			}
			if (pos == end)
			{
				return start;
			}
		}

		return -1;
	}

	// Like indexOfPattern, but reads text only at the positions listed in map.
	private int indexOfMappedPattern(char text[], char pattern[], int from, char map[])
	{
		// Both the search range and the returned index count entries of map, not text positions;
		// callers turn a result back into a text position with map[result].
		int last = map.length - pattern.length;
		char first = pattern[0];
		for (int start = from; start <= last; start++)
		{
			if (text[map[start]] != first)
			{
				do
				{
					if (++start > last)
					{
						break;
					}
				}
				while (text[map[start]] != first);
			}
			if (start > last)
			{
				return -1;
			}
			int pos = start + 1;
			int end = (pos + pattern.length) - 1;
			int patternPos = 1;
			for (; pos < end; pos++, patternPos++)
			{
				if (text[map[pos]] != pattern[patternPos])
				{
					break;
				}
			}
			if (pos == end)
			{
				return start;
			}
		}

		return -1;
	}

	/**
	 * pinyin falls back to the number when column 10 is null. When the name is empty and the
	 * yellow info for the number has type 1, that info's name and its abbreviation replace name
	 * and pinyin. nameChars comes from the name, else the number, else stays null.
	 */
	private void loadFromContact(Cursor cursor)
	{
		lookupId = cursor.getLong(0);
		phoneId = cursor.getLong(19);
		number = cursor.getString(1);
		String name = cursor.getString(9);
		if (cursor.getString(10) == null)
		{
			pinyin = number;
		}
		else
		{
			pinyin = cursor.getString(10);
		}
		// get yellow info
		YellowInfo yellowInfo = YellowInfoHelper.getInstance(ContactsApplication.getInstance().getContext()).queryYellowInfo(number);
		if (TextUtils.isEmpty(name) && yellowInfo.type == 1)
		{
			name = yellowInfo.name;
			pinyin = T9Encoder.abbreviate(name);
		}
		if (name != null)
		{
			nameChars = name.toCharArray();
		}
		else if (number != null)
		{
			nameChars = number.toCharArray();
		}
		// Column 7 is used only when column 17 is null and phoneId is non-negative; with a
		// negative phoneId, a null column 17 leaves displayName null.
		if (cursor.getString(17) == null && phoneId >= 0L)
		{
			displayName = cursor.getString(7);
		}
		else
		{
			displayName = cursor.getString(17);
		}
		lastUsed = cursor.getLong(13);
		lookupKey = cursor.getString(18);
		frequency = cursor.getShort(15);
		category = cursor.getShort(4);
		mode = cursor.getShort(5);
		timestamp = cursor.getLong(2);
		weight = cursor.getInt(20);
	}

	public static void resetLastId()
	{
		sLastId = -1;
	}

	/**
	 * Column 1 must be non-null; contactId and phoneId are not set here.
	 */
	private void loadFromRaw(Cursor cursor)
	{
		localId = cursor.getLong(0);
		nameChars = cursor.getString(1).toCharArray();
		number = cursor.getString(2);
		pinyin = cursor.getString(3);
		label = cursor.getString(6);
		extra = cursor.getString(7);
	}

	/**
	 * A null pinyin gives empty pinyin arrays, but number must be non-null. Example: pinyin
	 * ZhangSan gives pinyinUpper ZHANGSAN and initialIndexes [0, 5], and number 138-0013 gives
	 * numberDigits 1380013.
	 */
	public void buildIndex()
	{
		int pinyinLength;
		if (pinyin == null)
		{
			pinyinLength = 0;
		}
		else
		{
			pinyinLength = pinyin.length();
		}
		pinyinUpper = new char[pinyinLength];
		pinyinDigits = new char[pinyinLength];
		char initials[] = new char[pinyinLength];
		int initialCount = 0;
		int pos = 0;
		while (pos < pinyinLength)
		{
			char c = pinyin.charAt(pos);
			// lower-case letters continue a syllable; upper-case letters and other characters start one
			if (c >= 'a' && c <= 'z')
			{
				// c - 97 is the offset from 'a', and subtracting 32 gives the upper-case letter.
				pinyinDigits[pos] = sKeypadDigits[c - 97];
				pinyinUpper[pos] = (char)(c + -32);
			}
			else
			if (c >= 'A' && c <= 'Z')
			{
				pinyinDigits[pos] = sKeypadDigits[c - 65];
				pinyinUpper[pos] = c;
				initials[initialCount] = (char)pos;
				initialCount++;
			}
			else
			{
				// Non-letters are copied unchanged into both arrays, and each one counts as its
				// own initial.
				pinyinDigits[pos] = c;
				pinyinUpper[pos] = c;
				initials[initialCount] = (char)pos;
				initialCount++;
			}
			pos++;
		}
		initialIndexes = new char[initialCount];
		System.arraycopy(initials, 0, initialIndexes, 0, initialCount);
		int numberLength = number.length();
		char digits[] = new char[numberLength];
		int index = 0;
		int digitCount = 0;
		// Digits are packed to the front of digits; the copy below drops the unused tail.
		while (index < numberLength)
		{
			char ch = number.charAt(index);
			int next;
			if (ch >= '0' && ch <= '9')
			{
				next = digitCount + 1;
				digits[digitCount] = ch;
			}
			else
			{
				next = digitCount;
			}
			index++;
			digitCount = next;
		}
		numberDigits = new char[digitCount];
		System.arraycopy(digits, 0, numberDigits, 0, digitCount);
	}

	/**
	 * Appends 14 values when rowType is 1 and 10 otherwise, so the cursor's column count must
	 * match that layout, because MatrixCursor.addRow rejects rows of another length.
	 */
	public void fillRow(MatrixCursor cursor, int rowType)
	{
		Object row[];
		if (rowType == 1)
		{
			row = new Object[14];
			row[0] = Long.valueOf(phoneId);
			row[1] = String.valueOf(nameChars);
			row[2] = null;
			row[3] = null;
			row[4] = Long.valueOf(lastUsed);
			row[5] = null;
			row[6] = lookupKey;
			row[7] = Integer.valueOf(0);
			row[8] = number;
			row[9] = Short.valueOf(frequency);
			row[10] = Integer.valueOf(0);
			row[11] = Short.valueOf(priority);
			row[12] = Integer.valueOf(0);
			row[13] = Integer.valueOf(0);
		}
		else
		{
			row = new Object[10];
			row[0] = Long.valueOf(rawContactId);
			row[1] = Integer.valueOf(0);
			row[2] = null;
			row[3] = number;
			row[4] = Long.valueOf(phoneId);
			row[5] = lookupKey;
			row[6] = Long.valueOf(lastUsed);
			row[7] = String.valueOf(nameChars);
			row[8] = Short.valueOf(frequency);
			row[9] = displayName;
		}
		cursor.addRow(row);
	}

	// Tries initial-letter matches on the keypad digits first, then a plain number match.
	public boolean matchDigits(char query[])
	{
		// A null or empty query returns false without touching the match fields.
		if (query == null || query.length == 0)
		{
			return false;
		}
		int length = query.length;
		// The head must land on consecutive syllable initials, and the tail must follow the last
		// of them letter by letter. Longest heads are tried first, so an all-initials match wins.
		// Example: with initialIndexes [0, 5] and a query of pinyinDigits[0] then pinyinDigits[5],
		// the head is found at initial 0, giving type 3, matchStart 0, matchEnd 6 and fullMatch
		// true.
		for (int headLength = length; headLength >= 1; headLength--)
		{
			char head[] = new char[headLength];
			char tail[] = new char[length - headLength];
			for (int k = 0; k < length; k++)
			{
				if (k < headLength)
				{
					head[k] = query[k];
				}
				else
				{
					tail[k - headLength] = query[k];
				}
			}
			int found = indexOfMappedPattern(pinyinDigits, head, 0, initialIndexes);
			while (found >= 0)
			{
				// An empty tail means every query char matched an initial, and found + length - 1
				// is the last matched initial.
				if (tail.length == 0)
				{
					matchType = 3;
					matchStart = (short)initialIndexes[found];
					matchEnd = (short)(1 + initialIndexes[(found + length) - 1]);
					fullMatch = initialIndexes.length == length;
					return true;
				}
				int lastInitial = initialIndexes[(found + head.length) - 1];
				// The tail must begin right after the last matched initial, not anywhere later.
				if (indexOfPattern(pinyinDigits, tail, lastInitial + 1) == lastInitial + 1)
				{
					int end = lastInitial + tail.length + 1;
					// fullMatch holds only when the query spans the whole pinyin.
					if (head.length == 1)
					{
						matchType = 1;
						matchStart = (short)initialIndexes[found];
						matchEnd = (short)end;
						fullMatch = pinyinDigits.length == length;
						return true;
					}
					// With several initials, the tail must end at or before the next initial, or
					// the pinyin end, so it cannot run into the next syllable.
					int limit = pinyinDigits.length;
					if (initialIndexes.length > found + head.length)
					{
						limit = initialIndexes[found + head.length];
					}
					if (end <= limit)
					{
						matchType = 2;
						matchStart = (short)initialIndexes[found];
						matchEnd = (short)end;
						fullMatch = false;
						return true;
					}
				}
				// On a failed occurrence, the search resumes at the next initial.
				found = indexOfMappedPattern(pinyinDigits, head, found + 1, initialIndexes);
			}
		}
		// The number digits are searched only after every head length has failed.
		int numberMatch = indexOfPattern(numberDigits, query, 0);
		if (numberMatch < 0)
		{
			return false;
		}
		matchType = 0;
		matchStart = (short)numberMatch;
		matchEnd = (short)(numberMatch + length);
		fullMatch = false;
		return true;
	}

	/**
	 * Runs the same head and tail search as matchDigits, but on pinyinUpper, so the query is
	 * compared as letters. Only the first match is recorded, yet every head length, occurrence and
	 * number occurrence is still visited, appending to suggestion the char that would come next. A
	 * null or empty query appends all initials and number digits and returns false.
	 */
	public boolean matchDigitsWithSuggestion(char query[], StringBuilder suggestion)
	{
		boolean matched;
		if (query != null && query.length != 0)
		{
			int length = query.length;
			matched = false;
			for (int headLength = length; headLength >= 1; headLength--)
			{
				char head[] = new char[headLength];
				char tail[] = new char[length - headLength];
				for (int k = 0; k < length; k++)
				{
					if (k < headLength)
					{
						head[k] = query[k];
					}
					else
					{
						tail[k - headLength] = query[k];
					}
				}
				int found = indexOfMappedPattern(pinyinUpper, head, 0, initialIndexes);
				while (found >= 0)
				{
					if (tail.length == 0)
					{
						if (!matched)
						{
							matchType = 3;
							matchStart = (short)initialIndexes[found];
							matchEnd = (short)(1 + initialIndexes[(found + length) - 1]);
							fullMatch = initialIndexes.length == length;
							matched = true;
						}
						// Offers both the next initial after the matched ones and the letter right
						// after the last matched initial.
						if (found + length < initialIndexes.length)
						{
							suggestion.append(pinyinUpper[initialIndexes[found + length]]);
						}
						if (1 + initialIndexes[(found + length) - 1] < pinyinUpper.length)
						{
							suggestion.append(pinyinUpper[1 + initialIndexes[(found + length) - 1]]);
						}
					}
					else
					{
						int lastInitial = initialIndexes[(found + head.length) - 1];
						if (indexOfPattern(pinyinUpper, tail, lastInitial + 1) == lastInitial + 1)
						{
							int end = lastInitial + tail.length + 1;
							// For a single-initial head, the letter after the tail is appended
							// here, and the several-initial limit check below also runs.
							if (head.length == 1)
							{
								if (!matched)
								{
									matchType = 1;
									matchStart = (short)initialIndexes[found];
									matchEnd = (short)end;
									fullMatch = pinyinDigits.length == length;
									matched = true;
								}
								if (end < pinyinUpper.length)
								{
									suggestion.append(pinyinUpper[end]);
								}
							}
							int limit = pinyinDigits.length;
							if (initialIndexes.length > found + head.length)
							{
								limit = initialIndexes[found + head.length];
							}
							if (end <= limit)
							{
								if (!matched)
								{
									matchType = 2;
									matchStart = (short)initialIndexes[found];
									matchEnd = (short)end;
									fullMatch = false;
									matched = true;
								}
								if (end < limit)
								{
									suggestion.append(pinyinUpper[end]);
								}
							}
						}
					}
					found = indexOfMappedPattern(pinyinUpper, head, found + 1, initialIndexes);
				}
			}
			int numberMatch = indexOfPattern(numberDigits, query, 0);
			// Each occurrence in the number adds the digit that follows it, if any.
			while (numberMatch >= 0)
			{
				if (!matched)
				{
					matchType = 0;
					matchStart = (short)numberMatch;
					matchEnd = (short)(numberMatch + length);
					fullMatch = false;
					matched = true;
				}
				if (numberMatch + length < numberDigits.length)
				{
					suggestion.append(numberDigits[numberMatch + length]);
				}
				numberMatch = indexOfPattern(numberDigits, query, numberMatch + 1);
			}
		}
		else
		{
			for (int i = 0; i < initialIndexes.length; i++)
			{
				suggestion.append(pinyinUpper[initialIndexes[i]]);
			}
			suggestion.append(numberDigits);
			matched = false;
		}
		return matched;
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean equal;
		if (obj instanceof ContactMatch)
		{
			// Only this entry's source is checked: source 0 compares lookupId, and any other
			// source compares contactId.
			if (source == 0)
			{
				if (lookupId == ((ContactMatch)obj).lookupId)
				{
					equal = true;
				}
				else
				{
					equal = false;
				}
			} else
			{
				if (contactId == ((ContactMatch)obj).contactId)
				{
					return true;
				}
				equal = false;
			}
		} else
		{
			equal = false;
		}
		return equal;
	}

	@Override
	public String toString()
	{
		// Builds debug text from the name, number, pinyin, keypad characters and initial
		// positions.
		String starts = "[";
		for (int i = 0; i < initialIndexes.length; i++)
		{
			starts = (new StringBuilder()).append(starts).append((int)initialIndexes[i]).append(", ").toString();
		}

		String startList = (new StringBuilder()).append(starts).append("]").toString();
		Object args[] = new Object[5];
		args[0] = String.valueOf(nameChars);
		args[1] = number;
		args[2] = pinyin;
		args[3] = String.valueOf(pinyinDigits);
		args[4] = startList;
		return String.format("name = %s, number = %s, pinyin = %s, digit = %s, starts = %s", args);
	}

	/**
	 * Fills the 26-entry letter table read by buildIndex.
	 */
	static 
	{
		char digits[] = new char[26];
		digits[0] = 50;
		digits[1] = 50;
		digits[2] = 50;
		digits[3] = 51;
		digits[4] = 51;
		digits[5] = 51;
		digits[6] = 52;
		digits[7] = 52;
		digits[8] = 52;
		digits[9] = 53;
		digits[10] = 53;
		digits[11] = 53;
		digits[12] = 54;
		digits[13] = 54;
		digits[14] = 54;
		digits[15] = 55;
		digits[16] = 55;
		digits[17] = 55;
		digits[18] = 55;
		digits[19] = 56;
		digits[20] = 56;
		digits[21] = 56;
		digits[22] = 57;
		digits[23] = 57;
		digits[24] = 57;
		digits[25] = 57;
		sKeypadDigits = digits;
	}
}

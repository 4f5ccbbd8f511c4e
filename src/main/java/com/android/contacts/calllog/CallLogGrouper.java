/*
 * Splits the rows of a call log cursor into runs of consecutive rows and records each run by its
 * first position. A run's first row sets the reference number, columns 18 and 19, and type. Each
 * later row joins only while it matches that reference, so rows are compared with the run's head,
 * not with their neighbour. Run starts and sizes go into groupStarts and groupSizes, with some
 * skipped by status, and runs longer than one row are also passed to the listener.
 */
package com.android.contacts.calllog;

import android.database.Cursor;
import android.text.TextUtils;

import com.tordarex.lite.utils.PhoneNumberUtils2;

import java.util.HashMap;
import java.util.HashSet;

public class CallLogGrouper
{
    private final ItemSelectionListener listener;
    /**
     * Maps a run's start position to its row count; groupStarts always gets the same keys.
     */
    public HashMap<Integer, Integer> groupSizes;
    public HashSet<Integer> groupStarts;
    /**
     * When true, plain numbers must be equal non-empty strings, and the column 18, column 19 and
     * type checks are skipped; false by default.
     */
    private boolean strictMatching;

    public CallLogGrouper(ItemSelectionListener listener)
    {
        groupSizes = new HashMap<Integer, Integer>();
        groupStarts = new HashSet<Integer>();
        strictMatching = false;
        this.listener = listener;
    }

    private void notifyGroup(int start, int count)
    {
        listener.addGroup(start, count, false);
    }

    public void groupCursor(Cursor cursor)
    {
        String lastNumber;
        String number;
        long lastCommid;
        long commid;
        int lastType;
        int nowType;
        long lastDirection;
        int nowDirection;
        boolean match;
        boolean commidMatch;
        boolean directionMatch;
        boolean sameGroup;
        int count = cursor.getCount();
        if (count == 0) return;
        int groupCount = 1;
        groupSizes.clear();
        groupStarts.clear();
        // The first row seeds the reference values, which change only when a run closes.
        cursor.moveToFirst();
        lastNumber = cursor.getString(1);
        lastCommid = cursor.getLong(18);
        lastDirection = cursor.getLong(19);
        lastType = cursor.getInt(4);
        while (cursor.moveToNext())
        {
            number = cursor.getString(1);
            nowType = cursor.getInt(4);
            match = matchesNumber(lastNumber, number);
            commid = cursor.getLong(18);
            if (strictMatching)
            {
                commidMatch = true;
            }
            else 
            {
                commidMatch = (lastCommid == commid);
            }

            nowDirection = cursor.getInt(19);
            if (strictMatching)
            {
                directionMatch = true;
            }
            else 
            {
                directionMatch = (lastDirection == nowDirection);
            }

            // A row joins the current group only if its number, commid and
            // direction match and its type fits the type of the previous row.
            if (CallLogQueryHelper.isUngroupable(cursor) || !match || !commidMatch || !directionMatch)
            {
                sameGroup = false;
            }
            else if (lastType != 4 && lastType != 3)
            {
                sameGroup = strictMatching || nowType == 1 || nowType == 2;
            }
            else
            {
                sameGroup = strictMatching || nowType == 3;
            }

            if (sameGroup)
            {
                groupCount++;
                continue;
            }
    
            // The run ends just before the current row, so a break at position 3 with groupCount 3
            // gives start 0. The cursor visits that start to read its status and must be moved
            // back before moveToNext continues.
            int position = cursor.getPosition();
            int groupStart = cursor.getPosition() - groupCount;
            cursor.moveToPosition(groupStart);
            int status = cursor.getInt(CallLogQueryHelper.statusColumn);
            // Runs whose first row has status 0, 2, 4 or 6 are not recorded here, yet still reach
            // the listener when longer than one row.
            if (status != 0 && status != 2 && status != 4 && status != 6)
            {
                groupStarts.add(groupStart);
                groupSizes.put(groupStart, groupCount);
            }
            cursor.moveToPosition(position);
            if (groupCount > 1)
            {
                notifyGroup(cursor.getPosition() - groupCount, groupCount);
            }
            groupCount = 1;
            lastDirection = nowDirection;
            lastType = nowType;
            lastCommid = commid;
            lastNumber = number;
        }
        // The last run ends at the final row: count 5 with groupCount 2 starts at 3. It is
        // recorded without the status check.
        groupStarts.add(count - groupCount);
        groupSizes.put(count - groupCount, groupCount);
        if (groupCount > 1)
        {
            notifyGroup(count - groupCount, groupCount);
        }
    }

    public void setStrictMatching(boolean strictMatching)
    {
        this.strictMatching = strictMatching;
    }

    /**
     * URI-style numbers go to matchesAddress. Otherwise, non-strict mode defers to
     * PhoneNumberUtils2.compare, and strict mode needs identical non-empty strings, so two empty
     * numbers never match.
     */
    boolean matchesNumber(String lastNumber, String number)
    {
        boolean ret = true;
        if (PhoneNumberUtils2.isUriNumber(lastNumber) || PhoneNumberUtils2.isUriNumber(number))
        {
            ret = matchesAddress(lastNumber, number);
        }
        else
        {
            if (!strictMatching) {
                return PhoneNumberUtils2.compare(lastNumber, number, true);
            }
            
            if (TextUtils.isEmpty(lastNumber)||TextUtils.isEmpty(number)||!lastNumber.equals(number))
            {
                return false;
            }
            return true;    
        }
        return ret;
    }

    /**
     * Null matches only null. Each address splits at its first '@'; the part before must be
     * exactly equal and the part from '@' on equal ignoring case, so "a@Host" matches "a@host" but
     * "A@host" does not.
     */
    boolean matchesAddress(String lastNumber, String number)
    {
        if (lastNumber == null || number == null)
        {
            return lastNumber == number;
        }
        String lastContactId = "";
        String contactId = "";
        int atIndex = lastNumber.indexOf('@');
        if (atIndex != -1)
        {
            lastContactId = lastNumber.substring(atIndex);
            lastNumber = lastNumber.substring(0, atIndex);
        }
        atIndex = number.indexOf('@');
        if (atIndex != -1)
        {
            contactId = number.substring(atIndex);
            number = number.substring(0, atIndex);
        }
        if (lastNumber.equals(number) && 
            lastContactId.equalsIgnoreCase(contactId))
        {
            return true;
        }
        return false;
    }
}

/*
 * Orders ContactInfo entries by timestamp, newest first; getMessages uses it to sort the merged
 * message list.
 */
package com.baidu.antidisturbance.sms;

import java.util.Comparator;

class DateDescComparator implements Comparator<ContactInfo>
{
  final BlockedMessageStore store;

  DateDescComparator(BlockedMessageStore store)
  {
    this.store = store;
  }

  /**
   * Returns -1 when lhs is newer, e.g. 2000 against 1000, returns 1 when it is older, and returns
   * 0 on equal timestamps.
   */
  public int compareByDateDesc(ContactInfo lhs, ContactInfo rhs)
  {
    if (lhs.timestamp > rhs.timestamp)
    {
      return -1;
    }
    else
      return lhs.timestamp < rhs.timestamp ? 1 : 0;
  }

  @Override
  public int compare(ContactInfo lhs, ContactInfo rhs)
  {
    return compareByDateDesc(lhs, rhs);
  }
}

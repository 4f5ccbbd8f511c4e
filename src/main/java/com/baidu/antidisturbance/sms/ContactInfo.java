/*
 * Holds one phone-book or list entry as public fields that callers read and write directly. Each
 * constructor fills a different subset of fields and leaves the rest at Java defaults (0, null,
 * false). Equality looks only at number, compared through ToastUtil.numbersEqual, and the hash is
 * likewise built from number alone, so name, type and the other fields never affect whether two
 * entries count as the same.
 */
package com.baidu.antidisturbance.sms;

import com.baidu.antidisturbance.common.ToastUtil;

public class ContactInfo {
    public int type;
    public int source;
    public String name;
    public String number;
    public int count;
    public long timestamp;
    public String label;
    public String email;
    public int rank;
    public long updateTime;
    public int group;
    public boolean starred;
    public int status;

    /**
     * Leaves every field at its default; callers assign what they need afterward.
     */
    public ContactInfo() {
        
        super();
        
    }

    public ContactInfo(int type, int source, String name, String number, int count, long timestamp,
            String label, String email, int rank, long updateTime, int group) {
        super();
        this.type = type;
        this.source = source;
        this.name = name;
        this.number = number;
        this.count = count;
        this.timestamp = timestamp;
        this.label = label;
        this.email = email;
        this.rank = rank;
        this.updateTime = updateTime;
        this.group = group;
    }

    /**
     * Alternate full form that sets starred and status in place of label, email, rank and
     * updateTime, which stay null or zero.
     */
    public ContactInfo(int type, int source, String name, String number, int count, long timestamp,
            boolean starred, int status, int group) {
        super();
        this.type = type;
        this.source = source;
        this.name = name;
        this.number = number;
        this.count = count;
        this.timestamp = timestamp;
        this.starred = starred;
        this.status = status;
        this.group = group;
    }

    /**
     * Minimal form used by ContactManager when reading the phone book; type, count, timestamp and
     * the rest stay zero or null.
     */
    public ContactInfo(int source, String name, String number) {
        super();
        this.source = source;
        this.name = name;
        this.number = number;
    }

    /**
     * Two entries are equal when both numbers are null or when ToastUtil.numbersEqual accepts the
     * pair; differing names or types do not matter.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ContactInfo other = (ContactInfo)obj;

        if (number == null) {
            if (other.number != null)
                return false;
        } else if (!ToastUtil.numbersEqual(number, other.number)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only number, the one field equals inspects; a null number gives 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((number == null) ? 0 : number.hashCode());
        return result;
    }
}

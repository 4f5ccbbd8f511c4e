/*
 * Immutable holder of a name and two flags, each true only when its constructor argument equals
 * exactly 128; the first flag is stored but has no getter.
 */
package com.android.mms.ui;

final class DeviceFlags {
    private final boolean firstFlag;
    private final String name;
    private final boolean secondFlag;

    public DeviceFlags(String name, int i, int j) {
        this.name = name;
        boolean flag;
        // For example, i = 128 gives true, while 129 or 0 gives false.
        if (i == 128)
            flag = true;
        else
            flag = false;
        firstFlag = flag;
        boolean flag1;
        if (j == 128)
            flag1 = true;
        else
            flag1 = false;
        secondFlag = flag1;
    }

    public String getName() {
        return name;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }
}

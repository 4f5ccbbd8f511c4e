// Stand-in for the client-update SDK (com.baidu.update): the user's answers to an update offer.
package com.baidu.update;

public class UpdateConstants {
    public static final int UPDATE_CONFIRMED = 1;
    public static final int UPDATE_CANCELED = 2;
}

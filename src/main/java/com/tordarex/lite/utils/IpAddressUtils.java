package com.tordarex.lite.utils;

public class IpAddressUtils {

    public static String normalizeIp(String ip) {
        if (ip != null) {
            final String[] ipRegs = ip.split("\\.");
            if (ipRegs.length == 4) {
                final StringBuilder builder = new StringBuilder(16);
                for (int i = 0; i < 4; i++) {
                    try {
                        // A part longer than three characters, or one that is not an int (such as
                        // the empty part in "1..2.3"), returns the original input untouched.
                        if (ipRegs[i].length() > 3) {
                            return ip;
                        }
                        builder.append(Integer.parseInt(ipRegs[i]));
                    } catch (final NumberFormatException e) {
                        return ip;
                    }
                    if (i < 3) {
                        builder.append('.');
                    }
                }
                ip = builder.toString();
            }
        }
        return ip;
    }
}

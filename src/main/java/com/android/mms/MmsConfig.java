/*
 * Answers the messaging feature questions from fixed flags, all true, each shared by several
 * methods.
 */
package com.android.mms;

/**
 * What the messaging side offers: MMS with delivery and read reports that the user may switch, SIM
 * message storage, and the contact-card and sound attachments.
 */
public class MmsConfig {
    /**
     * Also answers isSimMmsSupported, so turning MMS off would turn off SIM MMS as well.
     */
    private static final boolean MMS_ENABLED = true;
    /**
     * One flag serves both report kinds and whether the user may change them.
     */
    private static final boolean REPORTS_SUPPORTED = true;
    /**
     * Covers both the contact-card and the sound attachments.
     */
    private static final boolean ATTACHMENTS_ENABLED = true;

    public static boolean isMmsEnabled() {
        return MMS_ENABLED;
    }

    public static boolean isSimMmsSupported() {
        return MMS_ENABLED;
    }

    public static boolean isDeliveryReportsSupported() {
        return REPORTS_SUPPORTED;
    }

    public static boolean isReadReportsSupported() {
        return REPORTS_SUPPORTED;
    }

    public static boolean canChangeDeliveryReports() {
        return REPORTS_SUPPORTED;
    }

    public static boolean canChangeReadReports() {
        return REPORTS_SUPPORTED;
    }

    public static boolean isContactInfoAttachEnabled() {
        return ATTACHMENTS_ENABLED;
    }

    public static boolean isAttachSoundEnabled() {
        return ATTACHMENTS_ENABLED;
    }
}

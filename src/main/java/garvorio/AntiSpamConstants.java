/*
 * Central string constants for the anti-spam code: the two server URLs come from ServerUrls, and
 * the rest are receiver class names, the profile database file name, and intent extra keys.
 */
package garvorio;

public class AntiSpamConstants {
    public static final String userUrl = ServerUrls.userUrl;
    public static final String reportQueryUrl = ServerUrls.reportQueryUrl;
    /**
     * AntiSpamUtil.setReceiversEnabled builds ComponentNames from these class names and checks
     * that the manifest declares them, so they must match the real receiver classes.
     */
    public static String phoneCallReceiverClass = "com.daldato.optimizer.engine.antispam.PhoneCallStateReceiver";
    public static String interceptSmsReceiverClass = "com.daldato.optimizer.engine.antispam.InterceptSmsReceiver";
    public static String profilesDbFileName = "antispam_profiles.db";
    public static String extraInterceptSmsResult = "extra_interceptsms_result";
    public static String extraInterceptSmsSpamSmsInfo = "extra_interceptsms_spamsmsinfo";
    public static String extraInterceptSmsResultData = "extra_interceptsms_resultdata";
}

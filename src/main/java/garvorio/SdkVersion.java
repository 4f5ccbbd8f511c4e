/*
 * Fixed SDK version name and code; RequestParams sends the code as sdk_api.
 */
package garvorio;

public class SdkVersion {

    public static String getVersionName() {
        return "1.3.2";
    }

    public static int getVersionCode() {
        return 4;
    }
}

/*
 * Chooses server hosts once, in the static initializer, from EngineConfig.useProductionServers and
 * derives every endpoint URL from them. Because the URLs are final statics, changing that flag
 * after this class has loaded has no effect. The report, user and missing-DB paths hang off
 * apiPrefix; toolsUrl, which DbUpdateManager queries, is built on toolsHost.
 */
package garvorio;

public class ServerUrls {

    private static String toolsHost;

    private static String apiPrefix;

    private static String serverHost;

    public final static String toolsUrl;
    public final static String adInfoUrl;
    public final static String reportAddUrl;
    public final static String userUrl;
    public final static String reportQueryUrl;
    public final static String checkMissDbUrl;

    static {
        if(EngineConfig.useProductionServers) {

            toolsHost = "";
            apiPrefix = "";
            serverHost = "";
        } else {
            toolsHost = "http://t1.test-server.example:8125/toolsmisc";
            apiPrefix = "";
            serverHost = "http://t1.test-server.example:8125";
        }

        toolsUrl = toolsHost + "";
        adInfoUrl = serverHost + "/aip/adinfo?engine=examplevendor";
        reportAddUrl = apiPrefix + "/2.0/report/op/add";
        userUrl = apiPrefix + "/2.0/user";
        reportQueryUrl = apiPrefix + "/2.0/report/query";
        checkMissDbUrl = apiPrefix + "/checkmissdb";
    }

}

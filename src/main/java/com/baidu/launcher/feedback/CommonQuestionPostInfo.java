/*
 * Request body for the common-question update check, carrying the channel id and the locally
 * cached version string; both stay null until set.
 */
package com.baidu.launcher.feedback;

public class CommonQuestionPostInfo {
    private String channelid;
    private String version;

    public CommonQuestionPostInfo() {
    }

    public String getChannelid() {
        return channelid;
    }

    public String getVersion() {
        return version;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

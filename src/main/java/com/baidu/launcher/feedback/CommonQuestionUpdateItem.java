/*
 * Read-only pair of url and version strings with no setters; the getters return null until the
 * fields are filled.
 */
package com.baidu.launcher.feedback;

/** Answer of the update check: where the current questions list is and its version. */
public class CommonQuestionUpdateItem {
    private String url;
    private String version;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}

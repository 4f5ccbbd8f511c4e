/*
 * Read-only holder with two private fields and no setters; each getter returns its field as
 * stored, null until filled.
 */
package com.baidu.launcher.feedback;

/** One entry of the common questions list: its title and answer text. */
public class CommonQuestionItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

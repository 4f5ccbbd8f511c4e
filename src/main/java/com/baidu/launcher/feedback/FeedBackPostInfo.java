/*
 * Plain data holder for one feedback submission: the user's text and contact details plus device
 * and app version details, filled by SubmitClickListener and handed to the feedback API.
 */
package com.baidu.launcher.feedback;

public class FeedBackPostInfo {
    /**
     * Stays null unless SubmitClickListener finds a non-empty selected age text.
     */
    private String age;
    private String content;
    private String email;
    /**
     * Defaults to 0 when never set; SubmitClickListener copies the fragment's gender value, which
     * also starts at 0.
     */
    private int gender;
    /**
     * Brand and model joined with no separator, as SubmitClickListener builds it.
     */
    private String model;
    private String phone;
    /**
     * Fixed product name sent with every submission unless setPname replaces it.
     */
    private String pname = "baidulightos";
    private String qq;
    private String resolution;
    /**
     * OS version string; verno and vercode carry the app's version name and version code.
     */
    private String sysver;
    private String vercode;
    private String verno;

    public String getAge() {
        return this.age;
    }

    public String getContent() {
        return this.content;
    }

    public String getEmail() {
        return this.email;
    }

    public int getGender() {
        return this.gender;
    }

    public String getModel() {
        return this.model;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPname() {
        return this.pname;
    }

    public String getQq() {
        return this.qq;
    }

    public String getResolution() {
        return this.resolution;
    }

    public String getSysver() {
        return this.sysver;
    }

    public String getVercode() {
        return this.vercode;
    }

    public String getVerno() {
        return this.verno;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setVerno(String verno) {
        this.verno = verno;
    }
}

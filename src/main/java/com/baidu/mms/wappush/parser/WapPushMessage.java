/*
 * Holds one parsed WAP push. The kind (TYPE_SI or TYPE_SL), the link and the text are fixed when
 * the object is built. The sender address, service centre and SIM id are filled in afterwards
 * through setters, so address and service centre stay null until a caller sets them.
 */
package com.baidu.mms.wappush.parser;

/**
 * A parsed WAP push: a Service Indication (a text with a link) or a Service Loading (a link only),
 * with the sender, service centre and SIM it came in on.
 */
public class WapPushMessage {
    public static final int TYPE_SI = 1;
    public static final int TYPE_SL = 2;

    private final int type;
    private final String href;
    private final String text;
    private String address;
    private String serviceCenter;
    /**
     * Stays -1 until setSimId is called.
     */
    private long simId = -1L;

    public WapPushMessage(int type, String href, String text) {
        this.type = type;
        this.href = href;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getHref() {
        return href;
    }

    public String getText() {
        return text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public long getSimId() {
        return simId;
    }

    public void setSimId(long simId) {
        this.simId = simId;
    }

    @Override
    public String toString() {
        // Leaves out address, service centre and SIM id, so two messages from different senders
        // can print the same.
        return "WapPushMessage{type=" + type + ", href=" + href + ", text=" + text + "}";
    }
}

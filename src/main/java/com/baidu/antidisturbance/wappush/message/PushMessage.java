/*
 * Common base for parsed push messages. The raw body is fixed at construction, while the sender
 * address and service center are set afterwards and stay null until then.
 */
package com.baidu.antidisturbance.wappush.message;

public abstract class PushMessage {

    private String serviceCenter;

    private String address;

    public PushMessage(String body) {
        this.body = body;
    }
    private String body;
    public String getBody() {
        return this.body;
    }

    public void setAddress(String add) {
        address = add;
    }

    public String getAddress() {
        return address;
    }

    public void setServiceCenter(String serviceCenterAddress) {
        this.serviceCenter = serviceCenterAddress;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }
}

/*
 * Pairs an upload bit mask with a byte array, both freely settable.
 */
package com.baidu.yi.sdk.ubc.upload;

public class MetricPayload {

    // 上传mask值，默认9个bit位为1
	private int mask = 0x01ff;
	private byte[] data = null;

	public MetricPayload() {
	}

	public MetricPayload(int mask) { 
		this.mask = mask;
		this.data = null;
	}

	public int getMask() {
		return mask;
	}

	public void setMask(int mask) {
		this.mask = mask;
	}

	public void setData(byte[] data) {
		// Stores the given array reference as is.
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

}

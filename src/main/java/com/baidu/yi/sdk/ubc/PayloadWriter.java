/*
 * Builds a binary payload for one metric id by appending primitives and length-prefixed strings
 * into a growable ByteBuffer in the device's native byte order. Every put method calls
 * ensureCapacity first, then writes and advances size. As a result size always equals the buffer's
 * position, and toByteArray can copy exactly the written prefix. The second constructor writes the
 * fixed layout int, string, string, short.
 */
package com.baidu.yi.sdk.ubc;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PayloadWriter {

	private long metricId;
	private ByteBuffer buffer;
	private ByteOrder byteOrder;
	/**
	 * Number of bytes written so far; always equal to the buffer position.
	 */
	private int size;
	private int capacity;
	/**
	 * Starting capacity and also the growth step.
	 */
	private final int initialCapacity = 16;

	public PayloadWriter(long metricId) {
		this.metricId = metricId;
		byteOrder = ByteOrder.nativeOrder();
		reset();
	}

	public PayloadWriter(long metricId, int day, String mobileTraffic, String wifiTraffic, short days) {
		this(metricId);
		putInt(day).putString(mobileTraffic).putString(wifiTraffic).putShort(days);
	}

	private void ensureCapacity(int capacityNeeded) {
		int requiredCapacity = size + capacityNeeded;
		if (requiredCapacity > capacity) {
			int newCapacity = capacity;
			// Grows in 16-byte steps: with capacity 16 and size 14, a 4-byte put needs 18, so the
			// buffer becomes 32 and the 14 written bytes are copied over.
			while (newCapacity < size + capacityNeeded) {
				newCapacity += initialCapacity;
			}
			ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
			newBuffer.order(byteOrder);
			// Leaves the new buffer's position at size, so later puts continue after the existing
			// data.
			newBuffer.put(buffer.array(), 0, size);
			buffer = newBuffer;
			capacity = newCapacity;
		}
	}

	private void reset() {
		buffer = ByteBuffer.allocate(initialCapacity);
		buffer.order(byteOrder);
		capacity = initialCapacity;
		size = 0;
	}

	public long getMetricId() {
		return this.metricId;
	}

        public PayloadWriter putInt(int value) {
                ensureCapacity(4);

                buffer.putInt(value);
                size += 4;
                return this;
        }

        public PayloadWriter putString(String value) {
		// Null and empty strings are both written as a bare length of 0, so a reader cannot tell
		// them apart.
		if (value == null || value.isEmpty()) {
			putInt(0);
		} else {
			try {
				// The prefix is the UTF-8 byte count, not the character count: a string of two
				// 3-byte characters writes length 6.
				byte[] bytes = value.getBytes("UTF-8"); 
				putInt(bytes.length);

				ensureCapacity(bytes.length);

				buffer.put(bytes);

				size += bytes.length;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return this;
	}

    /**
     * Appends a short to the buffer.
     *
     * @param value short to append.
     */
    public PayloadWriter putShort(short value) {
        ensureCapacity(2);

        buffer.putShort(value);
        size += 2;
        return this;
    }

    public PayloadWriter putByte(byte value) {
        ensureCapacity(1);

        buffer.put(value);
        size += 1;
        return this;
    }

    public PayloadWriter putFloat(float value) {
        ensureCapacity(4);

        buffer.putFloat(value);
        size += 4;
        return this;
    }

    /**
     * Appends a byte array as strings are written: an int length followed by the bytes.
     */
    public PayloadWriter putBytes(byte[] value) {
        putInt(value.length);
        ensureCapacity(value.length);

        buffer.put(value);
        size += value.length;
        return this;
    }

	public byte[] toByteArray() {
		// Copies only the first size bytes, dropping unused capacity.
		return ByteBuffer.allocate(size).put(buffer.array(), 0, size).array();
	}

}

/*
 * Stateless byte helpers. packHeader frames a record, gzip and gunzip compress and expand bodies,
 * md5Hex and join render bytes as lowercase two-digit hex.
 */
package com.baidu.yi.sdk.ubc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Byte helpers of the SDK: record headers, gzip, MD5 and hex text.
 */
public final class ByteUtils {

	private ByteUtils() {
	}

	/**
	 * The 8-byte header in front of each uploaded record: metric id and data length, each a
	 * 4-byte int in native byte order like the payloads of PayloadWriter.
	 */
	public static byte[] packHeader(long metricId, int length) {
		// The cast keeps only the low 32 bits of metricId. Native order makes the byte layout
		// follow the device, matching the payloads.
		return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
				.putInt((int) metricId).putInt(length).array();
	}

	/** gzip of data, or null when it cannot be compressed */
	public static byte[] gzip(byte[] data) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gz = new GZIPOutputStream(out);
			gz.write(data);
			// close writes the gzip trailer, so it must come before toByteArray, or the output
			// would be cut short.
			gz.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	/** the unpacked bytes of a gzip stream, or null when the stream is not gzip */
	public static byte[] gunzip(InputStream in) {
		try {
			// Throws an IOException on a bad gzip header, which gives null. The stream in is not
			// closed here; the caller keeps it.
			GZIPInputStream gz = new GZIPInputStream(in);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = gz.read(b)) != -1) {
				out.write(b, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	public static String md5Hex(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// A negative byte formats as its unsigned value: -1 gives "ff".
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}

	/** the bytes as two-digit hex numbers with the separator between them */
	public static String join(byte[] data, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			// For example, {0x0a, 0xff} with ":" gives "0a:ff". No separator is added for one
			// byte.
			sb.append(String.format("%02x", data[i]));
		}
		return sb.toString();
	}
}

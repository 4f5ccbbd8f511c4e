/*
 * Reads an InputStream to its end into a byte array, 1 KB at a time; the caller must close the
 * stream.
 */
package garvorio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	/**
	 * 从流中读取全部的数据
	 */
	public static byte[] readAllBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream(1024);
		int b;
		byte[] buf = new byte[1024];
		while ((b = stream.read(buf, 0, buf.length)) != -1) {
			bo.write(buf, 0, b);
		}
		return bo.toByteArray();
	}

}

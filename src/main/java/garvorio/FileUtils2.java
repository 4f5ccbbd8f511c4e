/*
 * Holds helpers for closing streams and hashing files; computeFileMd5 uses closeQuietly to release
 * its file stream.
 */
package garvorio;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils2 {

	private final static boolean debug = Flags.DEBUG;

	/**
	 * 安静的关闭
	 */
	public static void closeQuietly(Closeable closeable) {
		// A null argument is accepted, so finally blocks can close a stream that was never opened.
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException ex) {
			// An IOException from close is only logged, so it does not replace an exception
			// already being thrown.
			CommonTools.logWarning("FileHelper", "Failed to close the target", ex);
		}
	}

	/**
	 * 计算文件hash值
	 */
	public static byte[] computeFileMd5(File path) throws IOException {
		InputStream stream = null;
		try {
			stream = new FileInputStream(path);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[4 * 1024];
			int read;
			// Reads in 4 KB blocks, so a large file is hashed without being loaded whole; the
			// result is the 16-byte MD5 digest.
			while ((read = stream.read(buffer)) != -1) {
				md5.update(buffer, 0, read);
			}
			return md5.digest();
		} catch (NoSuchAlgorithmException e) {
			// A missing MD5 provider is reported as an IOException.
			throw new IOException("MD5 algorithm not found");
		} finally {
			closeQuietly(stream);
		}
	}

}

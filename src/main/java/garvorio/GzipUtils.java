/*
 * Compresses the UTF-8 bytes of a string into gzip format, held in memory.
 */
package garvorio;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    /**
     * 用gzip压缩字符串
     */
    public static byte[] gzipCompress(String source) throws IOException {
        byte[] bs;
        ByteArrayOutputStream byteArrayOuputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOuputStream);
        Writer writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream, "UTF-8"));
        writer.write(source);
        writer.flush();
        // Closing the writer also closes the gzip stream and writes its trailer. That must happen
        // before toByteArray, or the returned bytes would be incomplete.
        writer.close();
        gzipOutputStream.finish();
        bs = byteArrayOuputStream.toByteArray();
        return bs;
    }

}

/*
 * Posts a JSON array to the report endpoint. The array text is encrypted with Triple DES in CBC
 * mode and wrapped as {"content":{"createTime":…,"msg":…}}, then sent with a check string computed
 * from that wrapper. One timestamp serves as the IV, the last eight key bytes and the createTime
 * field. Any failure, including a network or response-parse error, is rethrown as a
 * ReportException.
 */
package garvorio;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class DxbbReporter {

    private static final boolean DEBUG = EngineConfig.debugMode;

    private static final byte[] desKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Hashes at most the first 50 characters of the posted text plus a fixed suffix. For example,
     * a 120-character body contributes only characters 0–49.
     */
    private static String buildCheckStr(String json) throws NoSuchAlgorithmException {
        String inJson = json.length() > 50 ? json.substring(0, 50) : json;
        inJson += "CHECK_STR_SALT_PLACEHOLDER";
        inJson = DigestUtil.digestToHex(inJson.getBytes());
        return "checkStr=" + inJson;
    }

    private static String encrypt(String msg, long createTime)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 24 key bytes: the 16 bytes of desKey followed by the 8-byte big-endian createTime, which
        // is also reused as the 8-byte CBC IV.
        byte[] key = new byte[24];
        System.arraycopy(desKey, 0, key, 0, desKey.length);
        byte[] iv = longToBytes(createTime);
        System.arraycopy(iv, 0, key, desKey.length, iv.length);

        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        DESedeKeySpec spec = new DESedeKeySpec(key);
        SecretKey secretKey = keyFactory.generateSecret(spec);
        IvParameterSpec ips = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ips);
        byte[] result = cipher.doFinal(msg.getBytes());
        // NO_WRAP keeps the Base64 output on one line, so it embeds as a single JSON string value.
        return android.util.Base64.encodeToString(result, android.util.Base64.NO_WRAP);
    }

    public static JSONObject report(Context ctx, JSONArray inObj) throws ReportException {
        if (DEBUG) EngineLog.debug("DxbbReporter", "report: " + inObj);

        try {
            long createTime = System.currentTimeMillis();
            String msg = inObj.toString();
            msg = encrypt(msg, createTime);

            JSONObject outer = new JSONObject();
            outer.put("createTime", createTime);
            outer.put("msg", msg);
            JSONObject wrapper = new JSONObject();
            wrapper.put("content", outer);

            String feedback = wrapper.toString();
            // The response body must parse as a JSON object; otherwise the JSONException is
            // wrapped like any other failure.
            String jsonStr = HttpClient2.post(ctx, ServerUrls.reportAddUrl, feedback, buildCheckStr(feedback));
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            if (DEBUG) EngineLog.warnWithException("DxbbReporter", "report failed", e);
            throw new ReportException(e);
        }
    }

    /**
     * Eight big-endian bytes; for example, 1 becomes seven zero bytes followed by 0x01.
     */
    private static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putLong(x);
        return buffer.array();
    }
}

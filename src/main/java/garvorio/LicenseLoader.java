/*
 * Loads the SDK license from the "ye_license" asset: it reads the whole file, DES-decrypts it,
 * parses the plaintext as JSON, and fills ModuleRegistry.moduleInfos, sdkLc and appSignMd5 from
 * it. Module names map to ModuleId through a static table. Names missing from the table become
 * MODULE_ID_INVALID, so several unknown modules overwrite each other under that one key.
 * loadLicense has no throws clause, so every failure, from a missing asset to bad JSON, reaches
 * callers as the unchecked EngineException.
 */
package garvorio;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daldato.optimizer.engine.EngineException;

public class LicenseLoader {

    public static final boolean debug = EngineConfig.debugMode;

    private static HashMap<String, ModuleId> moduleMap = new HashMap<String, ModuleId>();
    static {

        // moduleName string to ModuleId map.
        moduleMap.put("", ModuleId.MODULE_ID_AD);
        moduleMap.put("trashmgr", ModuleId.MODULE_ID_TRASH);
        moduleMap.put("processmgr", ModuleId.MODULE_ID_PROCESS_MGR);
        moduleMap.put("bootmgr", ModuleId.MODULE_ID_BOOT_MGR);
        moduleMap.put("antispam", ModuleId.MODULE_ID_ANTI_SPAM);
    }
    /**
     * Keeps "sdk_lc_test" until loadLicense replaces it with the license's mandatory "sdk_lc"
     * value.
     */
    public static String sdkLc = "sdk_lc_test";

    /**
     * Null until loadLicense runs; optString leaves it non-null even when the key is absent.
     */
    public static String appSignMd5;

    /**
     * Builds the DES key from fixed bytes. If any step throws, it prints the stack trace and
     * returns null.
     */
    private static Key createDesKey() {
        Key key = null;

        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte k[] = "".getBytes();
            DESKeySpec desKeySpec = new DESKeySpec(k);
            key = keyFactory.generateSecret(desKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return key;
    }

    /**
     * getString and getBoolean throw JSONException when a key is missing, and that aborts the
     * whole license load.
     */
    private static ModuleInfo parseModule(JSONObject m) throws JSONException {

        ModuleInfo moduleInfo = new ModuleInfo();

        moduleInfo.moduleName = m.getString("module_name");
        moduleInfo.enabled = m.getBoolean("");

        ModuleId moduleId = moduleMap.get(moduleInfo.moduleName);

        if (moduleId == null) {
            moduleInfo.moduleId = ModuleId.MODULE_ID_INVALID;
        } else {
            moduleInfo.moduleId = moduleId;
        }

        return moduleInfo;
    }

    public static void loadLicense(Context context) {
        try {
            String data = new String(decrypt(readLicenseAsset(context)));
            if (debug) {
                EngineLog.debug("LibLicenseHelper", "sdk license: " + data);
            }

            JSONObject jsonObject = new JSONObject(data);

            // optJSONArray gives null when "module" is absent or not an array, so a license
            // without modules still loads.
            JSONArray moduleArray = jsonObject.optJSONArray("module");
            if (moduleArray != null) {
                for (int i = 0, size = moduleArray.length(); i < size; i++) {
                    JSONObject o = moduleArray.optJSONObject(i);
                    ModuleInfo moduleInfo = parseModule(o);
                    // A later entry with the same ModuleId replaces an earlier one.
                    ModuleRegistry.moduleInfos.put(moduleInfo.moduleId, moduleInfo);
                }
            }

            // Read after modules are registered, so a license without "sdk_lc" fails with those
            // modules already in the registry.
            sdkLc = jsonObject.getString("sdk_lc");

            appSignMd5 = jsonObject.optString("app_sign_md5");
        } catch(Exception e) {
            throw new EngineException("load license failed for: " + e);
        }
    }

    private static byte[] decrypt(byte[] ins) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, createDesKey());
        byte[] plain = cipher.doFinal(ins);
        return plain;
    }

    /**
     * Copies the asset into memory in 4 KB chunks until read returns -1.
     */
    private static byte[] readLicenseAsset(Context context) throws IOException {

        InputStream is = context.getAssets().open("ye_license");

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buf = new byte[4*1024];
        int len;
        while ((len = is.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }

        is.close();

        bos.close();

        return bos.toByteArray();
    }
}

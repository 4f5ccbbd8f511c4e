/*
 * Maps database ids to the modules that own them and answers module queries. isModuleEnabled reads
 * the static moduleInfos table that LicenseLoader fills, so it returns false until a license is
 * loaded and for modules the license omits. isModuleAllowed does not consult that table.
 */
package garvorio;

import android.content.Context;

import java.util.HashMap;

public class ModuleRegistry {

    public static HashMap<ModuleId, ModuleInfo> moduleInfos = new HashMap<ModuleId, ModuleInfo>();

    private static volatile ModuleRegistry instance = null;

    private Context appContext;

    private ModuleRegistry(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Same lazy double-checked singleton as the other managers; later calls ignore their context
     * argument.
     */
    public static ModuleRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (ModuleRegistry.class) {
                if (instance == null) {
                    instance = new ModuleRegistry(context);
                }
            }
        }

        return instance;
    }

    /**
     * Unrecognised ids, antispam_profiles among them, map to MODULE_ID_INVALID rather than null.
     */
    public static ModuleId moduleIdForDb(String dbId) {
        ModuleId moduleId = null;
        if ("".equals(dbId)) {
            moduleId = ModuleId.MODULE_ID_AD;
        } else if ("antispam_keywords".equals(dbId) || "antispam_phonelabel".equals(dbId)) {
            moduleId = ModuleId.MODULE_ID_ANTI_SPAM;
        } else if ("apptrash".equals(dbId) || "largedirs".equals(dbId)) {
            moduleId = ModuleId.MODULE_ID_TRASH;
        } else if ("process_whitelist".equals(dbId) || "system_whitelist".equals(dbId)) {
            moduleId = ModuleId.MODULE_ID_PROCESS_MGR;
        } else if("boot_whitelist".equals(dbId)) {
            moduleId = ModuleId.MODULE_ID_BOOT_MGR;
        } else {
            moduleId = ModuleId.MODULE_ID_INVALID;
        }

        return moduleId;
    }

    public boolean isModuleAllowed(ModuleId moduleId) {
        // always true
        return true;
    }


    /**
     * A module listed with enabled false and a module that is not listed both give false.
     */
    public static boolean isModuleEnabled(ModuleId moduleId) {
        ModuleInfo moduleInfo = moduleInfos.get(moduleId);
        if (moduleInfo == null) {
            return false;
        } else {
            return moduleInfo.enabled;
        }
    }
}

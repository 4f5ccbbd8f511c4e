/*
 * License entry for one module, filled by LicenseLoader.parseModule and read by ModuleRegistry.
 */
package garvorio;

public class ModuleInfo {
    ModuleId moduleId;
    String moduleName;
    boolean enabled;
}

// Stand-in for the vendor UI framework's (yi.*) resource reflector, which the phone's firmware
// provides: it looks a resource id up by name in an R class, by reflection.
package yi.reflect;

public class ResourceReflector {
    /** The id named name in rClass's nested class type (e.g. "drawable"); 0 when there is none. */
    public static int getIdentifier(String rClass, String type, String name) {
        try {
            return Class.forName(rClass + "$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}

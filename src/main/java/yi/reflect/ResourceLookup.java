/*
 * Reads static fields of the platform's internal styleable class by reflection, giving an
 * attribute array or an attribute index, with an empty array or -1 when the field is missing or of
 * the other kind.
 */
package yi.reflect;

/**
 * Looks up the platform's internal styleable entries (com.android.internal.R.styleable) by name,
 * e.g. the SwitchPreference attribute set and its attribute indexes.
 */
public class ResourceLookup {

	/** The styleable's attribute array, or an empty array when the platform has none by that name. */
	public static int[] getStyleId(String name) {
		Object value = getStyleable(name);
		return value instanceof int[] ? (int[]) value : new int[0];
	}

	/** The index of an attribute within its styleable, or -1 when the platform has none. */
	public static int getAttrId(String name) {
		Object value = getStyleable(name);
		return value instanceof Integer ? (Integer) value : -1;
	}

	private static Object getStyleable(String name) {
		try {
			// Any failure, such as an absent class or field, yields null, which both callers map
			// to their defaults.
			return Class.forName("com.android.internal.R$styleable").getField(name).get(null);
		} catch (Exception e) {
			return null;
		}
	}
}

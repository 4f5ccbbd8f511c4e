/*
 * Looks up optional SharedPreferences methods by reflection once, at class load, and lets callers
 * save edits with apply wherever that method exists.
 */
package garvorio;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class SharedPrefsCompat {
    private static Method applyMethod;
    private static Method getStringSetMethod;
    private static Method putStringSetMethod;

    static {
        try {
            applyMethod = Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            applyMethod = null;
        }
        try {
            getStringSetMethod = SharedPreferences.class.getMethod("getStringSet", new Class[]{String.class, Set.class});
            putStringSetMethod = Editor.class.getMethod("putStringSet", new Class[]{String.class, Set.class});
        } catch (NoSuchMethodException e2) {
            getStringSetMethod = null;
            putStringSetMethod = null;
        }
    }

    /**
     * Uses apply when it was found and invoking it throws no access or target exception; in every
     * other case it falls back to commit, so the edit is still written.
     */
    public static void applyOrCommit(Editor editor) {
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
            }
        }
        editor.commit();
    }
}

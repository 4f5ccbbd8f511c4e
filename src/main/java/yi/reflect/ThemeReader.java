/*
 * Reads a Context's theme resource id by calling getThemeResId by name, with -1 marking failure.
 */
package yi.reflect;

import android.content.Context;

/**
 * 文件：ThemeReader.java
 */
public class ThemeReader {

	public static int getThemeResId(Context context) {

		int themeResId = -1;

		try {

			Object result = Reflect.invokeMethod(context, "getThemeResId", null, null);
			// A null result also gives -1.
			themeResId = result != null ? (Integer) result : -1;
		}catch(Exception expected){
		}

		return themeResId;
	}

	public ThemeReader(){
	}
}

/*
 * Calls getActivityContext(Context) and findActionKey(int) on a SearchableInfo by name through
 * Reflect, and any failure gives null. findActionKey's result is returned untyped.
 */
package yi.reflect;

import android.app.SearchableInfo;
import android.content.Context;

/**
 * 文件：SearchableInfoAccessor.java
 */
public class SearchableInfoAccessor {

	public static Context getActivityContext(SearchableInfo bin, Context callerContext) {

		Context result = null;

		Class<?>[] ps = { Context.class };
		Object[] arguments = { callerContext };

		try {

			Object context = Reflect.invokeMethod(bin, "getActivityContext", ps, arguments);
			// A result that is not a Context fails the cast and is caught, leaving null.
			result = context != null ? (Context) context : null;
		}catch(Exception expected){
		}

		return result;
	}

	public static Object findActionKey(SearchableInfo bin, int keyCode) {

		Object result = null;

		// int.class must match the declared primitive parameter. The key code is boxed here and
		// unboxed by invoke.
		Class<?>[] ps = { int.class };
		Object[] arguments = { keyCode };

		try {

			result = Reflect.invokeMethod(bin, "findActionKey", ps, arguments);
		}catch(Exception expected){
		}

		return result;
	}

	public SearchableInfoAccessor(){
	}
}

/*
 * Calls a getResourceId(Uri) method on a ContentResolver by name through Reflect. It returns the
 * raw result, or null when the call fails.
 */
package yi.reflect;

import android.content.ContentResolver;
import android.net.Uri;

/** 文件：ResourceIdReader.java */
public class ResourceIdReader {

	public static Object getResourceId(ContentResolver resolver, Uri uri ) {

		Class<?>[] parameterTypes = { Uri.class };
		Object[] arguments = { uri };

		Object result = null;
		try {

			result = Reflect.invokeMethod(resolver, "getResourceId", parameterTypes, arguments);
		}catch(Exception expected){
		}

		return result;
	}

	public ResourceIdReader(){
	}
}

/*
 * Calls SearchManager's getSuggestions(SearchableInfo, String, int) by name through Reflect. The
 * result comes back as a Cursor, or as null if the call fails or returns null.
 */
package yi.reflect;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;

/**
 * 文件：SuggestionsReader.java<br/>
 * 类的详细描述：代码中读Suggestions<br/>
 */
public class SuggestionsReader {

	public static Cursor getSuggestions(SearchManager manager, SearchableInfo info, String userQuery, int limit) {

		// Declared types must match exactly, so the limit is described as int.class and not
		// Integer.class.
		Class<?>[] parameterTypes = new Class[] { SearchableInfo.class, String.class, int.class };
		Object[] arguments = new Object[] { info, userQuery, limit };
		
		Cursor cursor = null;

		try {
			
			Object result = Reflect.invokeMethod(manager, "getSuggestions", parameterTypes, arguments);
			
			cursor = result != null ? (Cursor) result : null;
		}catch(Exception expected){
		}

		return cursor;
	}
	
	public SuggestionsReader(){
	}
}

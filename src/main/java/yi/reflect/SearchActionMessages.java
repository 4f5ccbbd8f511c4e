/*
 * Calls three no-argument String getters by name on any object through Reflect.invokeMethod. Each
 * returns null when the method is missing, throws, returns null or returns a value that is not a
 * String, because the failed cast is caught too.
 */
package yi.reflect;

public class SearchActionMessages {

	public static String getQueryActionMsg(Object bin) {

		String msg = null;
		try {

			// Passing null, null selects the no-argument method.
			Object result = Reflect.invokeMethod(bin, "getQueryActionMsg", null, null);
			msg = result != null ? (String) result : null;
		} catch (Exception expected) {
		}

		return msg;
	}

	public static String getSuggestActionMsgColumn(Object bin) {

		String msgColumn = null;
		try {

			Object result = Reflect.invokeMethod(bin, "getSuggestActionMsgColumn", null, null);
			msgColumn = result != null ? (String) result : null;
		} catch (Exception expected) {
		}

		return msgColumn;
	}

	public static String getSuggestActionMsg(Object bin) {

		String actionMsg = null;
		try {

			Object result = Reflect.invokeMethod(bin, "getSuggestActionMsg", null, null);
			actionMsg = result != null ? (String) result : null;
		} catch (Exception expected) {
		}

		return actionMsg;
	}
}

/*
 * Calls Window's isDestroyed by name through Reflect.invokeMethod, which also searches
 * superclasses.
 */
package yi.reflect;

import android.view.Window;

/**
 * 文件：WindowAccessor.java<br/>
 * 类的详细描述：代码中读Window类<br/>
 */
public class WindowAccessor {

	/**
	 * 反射调用Window.isDestroyed()，失败时返回false<br/>
	 * 
	 * @param bin
	 */
	public static boolean isDestroyed(Window bin) {
		boolean isDestroyed = false;
		try {
			Object result = Reflect.invokeMethod(bin, "isDestroyed", null, null);
			// A null or failed result reads as false, so true comes back only when the call
			// succeeds and reports true.
			isDestroyed = result != null ? (Boolean) result : false;
		}catch(Exception expected){
		}
		return isDestroyed;
	}

	public WindowAccessor(){
	}
}

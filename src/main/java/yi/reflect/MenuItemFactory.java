/*
 * Creates an instance of the platform's internal ActionMenuItem class by name through
 * Reflect.newInstance. It returns the instance untyped, or null if the class, the constructor or
 * the call fails.
 */
package yi.reflect;

import android.content.Context;

/**
 * 文件：MenuItemFactory.java<br/>
 * 通过反射创建ActionMenuItem，失败时返回null。<br/>
 */
public class MenuItemFactory {

	public static Object createActionMenuItem(Context context, int group, int id, int categoryOrder, int order,
			CharSequence title) {

		// The constructor must declare exactly these six types in this order. The int arguments
		// are boxed here and unboxed when the constructor is called.
		Class<?>[] parameterTypes = { Context.class, int.class, int.class, int.class, int.class, CharSequence.class };
		Object[] arguments = { context, group, id, categoryOrder, order, title };
		final String className = "com.android.internal.view.menu.ActionMenuItem";

		Object menuItem = null;
		try {
			menuItem = Reflect.newInstance(className, parameterTypes, arguments);
		} catch (Exception expected) {
		}

		return menuItem;
	}

	public MenuItemFactory(){
	}
}

/*
 * Static helpers that call three SearchAutoComplete methods by name through Reflect.invokeMethod,
 * which also searches superclasses. A missing method or a failed call becomes a silent no-op, so
 * callers can't tell whether anything happened.
 */
package yi.reflect;

import ui.widget.SearchView.SearchAutoComplete;

/**
 * 文件：AutoCompleteAccessor.java<br/>
 * 类的详细描述：反射调用SearchAutoComplete的方法，异常均被忽略<br/>
 */
public class AutoCompleteAccessor {

	/**
	 * 设置下拉列表动画<br/>
	 * 
	 * @param bin
	 * @param animation
	 */
	public static void setDropDownAnimationStyle(SearchAutoComplete bin, int animation) {

		// Integer.TYPE is the primitive int class, and getDeclaredMethod needs it to match an int
		// parameter exactly, where Integer.class would not. invoke unboxes the boxed argument.
		Class<?>[] parameterTypes = { Integer.TYPE };
		Object[] arguments = { animation };

		try {

			Reflect.invokeMethod(bin, "setDropDownAnimationStyle", parameterTypes, arguments);
		}catch(Exception expected){
		}

	}

	/**
	 * 反射调用setText(CharSequence, boolean)<br/>
	 * 
	 * @param bin
	 * @param text
	 * @param filter
	 */
	public static void setAutoCompleteText(SearchAutoComplete bin, CharSequence text, boolean filter) {

		// These types select the two-parameter overload. The boolean is boxed in the argument
		// array and unboxed by invoke.
		Class<?>[] parameterTypes = new Class[] { CharSequence.class, boolean.class };
		Object[] arguments = { text, filter };

		try {

			Reflect.invokeMethod(bin, "setText", parameterTypes, arguments);
		}catch(Exception expected){
		}
	}

	/**
	 * 反射调用ensureImeVisible(boolean)<br/>
	 * 
	 * @param bin
	 * @param ensureVisible
	 */
	public static void ensureImeVisible(SearchAutoComplete bin, boolean ensureVisible) {

		// boolean.class is needed to match the primitive parameter of the declared method.
		Class<?>[] parameterTypes = new Class[] { boolean.class };
		Object[] arguments = { ensureVisible };

		try {

			Reflect.invokeMethod(bin, "ensureImeVisible", parameterTypes, arguments);
		}catch(Exception expected){
		}
	}
}

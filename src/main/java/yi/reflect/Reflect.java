/*
 * Reflection core for the other yi.reflect helpers. getField and invokeMethod find a member with
 * findField or findMethod, make it accessible, and then read it or call it on bin. Those finders
 * try the class's own declared members and recurse into getSuperclass until a match is found or
 * the chain ends. newInstance loads a class by name and uses a constructor declared on that class
 * only. Every failure propagates to the caller, and the helpers in this package catch it.
 */
package yi.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 文件：Reflect.java<br/>
 * 
 * 类的详细描述：反射读取字段、调用方法、创建实例；字段和方法沿父类链查找<br/>
 */
public class Reflect {

	public static Object getField(Object bin, String fieldName) throws IllegalAccessException, NoSuchFieldException {

		// bin must not be null, because its runtime class is where the search starts.
		Field field = findField(bin.getClass(), fieldName);
		field.setAccessible(true);

		return field.get(bin);
	}

	public static Object invokeMethod(Object bin, String methodName, Class<?>[] parameterTypes, Object[] arguments)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		Method method = findMethod(bin.getClass(), methodName, parameterTypes);
		method.setAccessible(true);

		// getDeclaredMethod treats null parameterTypes as no parameters, so callers pass null,
		// null for no-argument methods. An exception thrown by the target comes back wrapped in
		// InvocationTargetException.
		return method.invoke(bin, arguments);
	}

	public static Object newInstance(String default_constructor_full_name, Class<?>[] parameterTypes,
			Object[] arguments) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {

		Class<?> clazz = Class.forName(default_constructor_full_name);
		// No superclass search happens here: the constructor must be declared on the named class
		// itself.
		Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
		constructor.setAccessible(true);

		return constructor.newInstance(arguments);
	}
	
	private static Field findField(Class<?> classType, String fieldName) throws NoSuchFieldException {

		// The chain ends here after Object's getSuperclass returns null, so a name found nowhere
		// fails at this point. For example, an id declared only on the parent fails on the child,
		// recurses once and returns the parent's Field.
		if (classType == null) {
			throw new NoSuchFieldException(" No such method ! ");
		}

		Field fieldType = null;
		try {

			fieldType = classType.getDeclaredField(fieldName);
			fieldType.setAccessible(true);
		}catch(NoSuchFieldException thisClassNoSuchField){
			fieldType = findField(classType.getSuperclass(), fieldName);
		}

		return fieldType;
	}

	private static Method findMethod(Class<?> classType, String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {

		if (classType == null) {
			throw new NoSuchMethodException(" No such method ! ");
		}

		Method methodType = null;
		try {

			// Parameter types must match exactly, and a miss at this level retries one class
			// higher.
			methodType = classType.getDeclaredMethod(methodName, parameterTypes);
			methodType.setAccessible(true);
		}catch(NoSuchMethodException thisClassNoSuchMethod){
			methodType = findMethod(classType.getSuperclass(), methodName, parameterTypes);
		}

		return methodType;
	}

	public Reflect() {
	}
}

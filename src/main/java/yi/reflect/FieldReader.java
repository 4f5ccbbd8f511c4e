/*
 * Reads private fields named r and id from any object through Reflect.getField, which climbs the
 * class chain. A failure gives null or -1.
 */
package yi.reflect;

import android.content.res.Resources;

/**
 * 文件：FieldReader.java<br/>
 * 类的详细描述：代码中取private变量的值<br/>
 */
public class FieldReader {

	public static Resources getResources(Object bin){
		
		Resources r = null;
		try {

			Object result = Reflect.getField(bin, "r");
			r = result != null ? (Resources) result : null;
		}catch(Exception expected){
		}
		
		return r;
	}
	
	/**读对象的int型字段id，失败时返回-1**/
	public static int getId(Object bin) {

		int id = -1;

		try {

			Object result = Reflect.getField(bin, "id");
			// Field.get returns an int field boxed as Integer. A field that is not an Integer
			// throws ClassCastException, which is caught and leaves -1.
			id = result != null ? (Integer) result : -1;
		}catch(Exception expected){
		}

		return id;
	}
	
	public FieldReader(){
	}
}

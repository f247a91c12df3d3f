package net.daum.mf.common.lang.reflect;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Bean convenient class
 *
 */
public final class BeanUtils {
	/** logger */
	static Log LOG = LogFactory.getLog(BeanUtils.class);

	private BeanUtils() {
	}

	/**
	 * set property
	 * @param object target object
	 * @param propName property name
	 * @param value property value
	 */
	@SuppressWarnings("unchecked")
	public static void setProperty(Object object, String propName, Object value) {
		if (object == null || TextUtils.isEmpty(propName)) {
			return;
		}

		Class cls = object.getClass();
		//set a value if object inherits from AbstractMap
		if (ReflectUtils.hasSuperclass(cls, AbstractMap.class)) {
			try {
				((AbstractMap)object).put(propName, value);
			} catch (Exception e) {
				LOG.error(null, e);
			}
		} else {
			// Example: "name" becomes "setName"; a one-character name like "x" becomes "setX".
			String methodName = "set" + Character.toUpperCase(propName.charAt(0));

			if (propName.length() > 1) {
				methodName += propName.substring(1);
			}

			// Only methods declared on the class itself are searched, and parameter types are not
			// checked. With overloads, the last one in the unspecified getDeclaredMethods order is
			// used.
			Method[] methods = cls.getDeclaredMethods();

			Method m = null;
			for (Method method : methods) {
				if (method.getName().equals(methodName)) {
					m = method;
				}
			}

			if (m == null) {
				LOG.error("no matching method : " + methodName + " / class name : " + cls.getName());
			} else {
				try {
					if (m != null) {
						m.invoke(object, value);
					}
				} catch (Exception e) {
					LOG.error(null, e);
				}
			}
		}
	}

	/**
	 * get property
	 * @param object target object
	 * @param propName property name
	 * @return returns value of object property
	 */
	@SuppressWarnings("unchecked")
	public static Object getProperty(Object object, String propName) {
		if (object == null || TextUtils.isEmpty(propName)) {
			return null;
		}

		Object obj = null;
		Class cls = object.getClass();

		// The getter is looked up with getMethod, so inherited public getters are found here. On
		// failure the error is logged and null returned.
		String methodName = "get" + Character.toUpperCase(propName.charAt(0));

		if (propName.length() > 1) {
			methodName += propName.substring(1);
		}

		// Retrieves cased name lookup
		try {
			obj = MethodInvoker.invokeMethod(cls, object, methodName);
		} catch (Exception e) {
			LOG.error(null, e);
		}

		return obj;
	}
}

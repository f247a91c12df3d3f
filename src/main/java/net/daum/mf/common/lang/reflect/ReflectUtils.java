package net.daum.mf.common.lang.reflect;

/**
 * reflect convinience class
 *
 */
public final class ReflectUtils {

	private ReflectUtils() {
	    
	}
	/**
	 * If a class implements interface, returns true.
	 *
	 * @param cls class
	 * @param interfaceCls interface class
	 * @return if a class implements interface, returns true
	 */
	public static boolean hasInterface(Class<?> cls, Class<?> interfaceCls) {
		boolean result = false;
		if (cls == null || interfaceCls == null) {
			return result;
		}
		// Only interfaces declared directly on cls count, not those of superclasses or
		// superinterfaces.
		Class<?>[] classes = cls.getInterfaces();
		for (Class<?> klass : classes) {
			if (interfaceCls.equals(klass)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * if a class inherits the super class, returns true
	 * @param cls class 
	 * @param superCls super class
	 * @return if a class inherits the super class, returns true
	 */
	public static boolean hasSuperclass(Class<?> cls, Class<?> superCls) {
		boolean result = false;
		if (cls == null || superCls == null) {
			return result;
		}
		// The search starts at the superclass, so cls itself never matches.
		cls = cls.getSuperclass();
		while (cls != null) {
			// Classes are compared by name, so same-named classes from different class loaders
			// also match.
			if (cls.getName().equals(superCls.getName())) {
				result = true;
				break;
			}
			cls = cls.getSuperclass();
		}
		return result;
	}
}

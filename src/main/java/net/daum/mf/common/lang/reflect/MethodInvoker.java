package net.daum.mf.common.lang.reflect;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * It calls a method using Reflection.
 *
 */
public final class MethodInvoker {
	private static final Log LOG = LogFactory.getLog(MethodInvoker.class);
	/**
	 * Constructor
	 */
	private MethodInvoker() {
	}

	/**
	 * It dynamically calls method by Reflection.
	 *
	 * @param cls class
	 * @param c object
	 * @param methodName method name
	 * @param paramTypes parameter types
	 * @param params parameter values

	 * @return returns true if invoke is correctly handled. 
	 */
	public static boolean invokeMethod(Class<?> cls, Object c, String methodName, Class<?>[] paramTypes, Object ... params) {
		boolean result = false;
		try {
			// getMethod finds public methods only, inherited ones included.
			cls.getMethod(methodName, paramTypes).invoke(c, params);
			// Reached only when invoke completed, so true means the call ran without throwing.
			result = true;
		} catch (IllegalArgumentException e) {
			LOG.error(null, e);
		} catch (IllegalAccessException e) {
			LOG.error(null, e);
		} catch (InvocationTargetException e) {
			LOG.error(null, e);
		} catch (SecurityException e) {
			LOG.error(null, e);
		} catch (NoSuchMethodException e) {
			LOG.error(null, e);
		}
		return result;
	}

	/**
	 * Statially call method by Reflection.
	 *
	 * @param className class name (with package name)
	 * @param methodName method name
	 * @param paramTypes parameter types
	 * @param params parameter values
	 * @return result
	 */
	public static Object invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes, Object ... params) {
		Object result = null;
		try {
			// The target is null, so the method must be static.
			result = Class.forName(className).getMethod(methodName, paramTypes).invoke(null, params);
		} catch (IllegalArgumentException e) {
			LOG.error(null, e);
		} catch (IllegalAccessException e) {
			LOG.error(null, e);
		} catch (InvocationTargetException e) {
			LOG.error(null, e);
		} catch (SecurityException e) {
			LOG.error(null, e);
		} catch (NoSuchMethodException e) {
			LOG.error(null, e);
		} catch (ClassNotFoundException e) {
			LOG.error(null, e);
		}
		return result;
	}

	/**	  
	 * It dynamically calls method by Reflection.
	 *	
	 * @param cls class
	 * @param c object
	 * @param methodName method name
	 * @return result
	 */
	public static Object invokeMethod(Class<?> cls, Object c, String methodName) {
		Object result = null;
		try {
			// Null both on failure and when the method itself returns null; callers cannot tell
			// the two apart.
			result = cls.getMethod(methodName).invoke(c);
		} catch (IllegalArgumentException e) {
			LOG.error(null, e);
		} catch (IllegalAccessException e) {
			LOG.error(null, e);
		} catch (InvocationTargetException e) {
			LOG.error(null, e);
		} catch (SecurityException e) {
			LOG.error(null, e);
		} catch (NoSuchMethodException e) {
			LOG.error(null, e);
		}
		return result;
	}
}

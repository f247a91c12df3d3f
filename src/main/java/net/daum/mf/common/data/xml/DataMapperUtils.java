/*
 * Writes values into target objects by name through reflection. Both setProperty overloads find a
 * public no-argument getter named "get" plus the capitalized name and use its return type to
 * choose the branch. A list-typed member is created on first use and the value is appended to it;
 * any other member is assigned through BeanUtils. The String overload first converts the text with
 * convertString, which retries integer parsing once on the leading run of digits. Map targets skip
 * the getter lookup, and failures on the getter path are logged and the value is dropped rather
 * than thrown.
 */
package net.daum.mf.common.data.xml;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.AbstractMap;

import net.daum.mf.common.data.mapping.MappingNode;
import net.daum.mf.common.lang.reflect.BeanUtils;
import net.daum.mf.common.lang.reflect.ReflectUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class DataMapperUtils {
    private static Log log = LogFactory.getLog(DataMapperUtils.class);

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private DataMapperUtils() {
    }

    /**
     * target객체의 수신자 함수에 value를 BeanUtils.setProperty() 를 사용하여 설정한다.
     * 수신자가 AbstractList 타입일 경우 value를 list에 추가한다.
     */
    public static void setProperty(Object target, String name, Object value) {
        // 일반적으로 쓰이지 않지만 맵의 경우 설정 처리 방침을 동일하게 유지한다.
        if (target instanceof AbstractMap<?, ?>) {
            // For a map, the name is handed to BeanUtils as the key, with no getter lookup.
            BeanUtils.setProperty(target, name, value);
        } else if (target instanceof AbstractList<?> &&
                name.equals(MappingNode.NAME_ARRAY)) {
            // A list target takes the value directly only under the NAME_ARRAY marker; a list
            // addressed by any other name falls through to the getter path.
            addToList((AbstractList<Object>) target, value);
        } else {
            // A null result (null target, empty name, NAME_ROOT or no such getter) means the value
            // is silently discarded.
            Method method = findGetter(target, name);
            if (method != null) {
                try {
                    // The declared return type of the getter, not the runtime type of value,
                    // decides between appending and assigning.
                    Class<?> clsType = method.getReturnType();
                    // 1. Array일 경우
                    if (ReflectUtils.hasSuperclass(clsType, AbstractList.class)) {
                        AbstractList list = (AbstractList<?>) BeanUtils.getProperty(target, name);
                        // The list is created from the getter's declared type and stored before
                        // the first append, so later values for the same name join the same list.
                        if (list == null) {
                            list = (AbstractList<?>) (clsType.newInstance());
                            BeanUtils.setProperty(target, name, list);
                        }
                        // add the value to the array
                        addToList((AbstractList<Object>) list, value);
                    } else {
                        // 2. 그 외 type
                        BeanUtils.setProperty(target, name, value);
                    }
                } catch (Exception ex) {
                    // Reflection or instantiation failures are only logged; the caller is not told
                    // the value was lost.
                    log.warn(null, ex);
                }
            }
        }
    }

    /**
     * list에 value를 추가한다.
     */
    private static void addToList(AbstractList<?> list, Object value) {
        ((AbstractList) list).add(value);
    }

    private static Object convertString(String value, Class<?> cls) {
        return convertString(value, cls, false);
    }

    /**
     * Returns a boxed number or Boolean, the input itself for String, or null for unsupported
     * types and unparseable text. isRetry marks the second pass so recursion stops after one
     * retry. Example: int with "12px" fails, the retry parses "12" and returns 12.
     */
    private static Object convertString(String value, Class<?> cls, boolean isRetry) {
        Object val = value;
        // Integer-type failures are recorded here instead of returned, so the retry step after the
        // try block can decide what to do.
        NumberFormatException num_param_ex = null;
        boolean retryParsing = false;
        try {
            // Primitive type case
            if (cls.isPrimitive()) {
                if (cls.equals(byte.class)) {
                    try {
                        return Byte.parseByte(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(short.class)) {
                    try {
                        return Short.parseShort(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(int.class)) {
                    try {
                        return Integer.parseInt(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(long.class)) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(boolean.class)) {
                    // parseBoolean never throws: any text other than "true" (ignoring case),
                    // including null, gives false.
                    val = Boolean.parseBoolean(value);
                } else if (cls.equals(float.class)) {
                    // Float and double failures are not retried; the exception reaches the outer
                    // catch and the method returns null.
                    val = Float.parseFloat(value);
                } else if (cls.equals(double.class)) {
                    val = Double.parseDouble(value);
                } else {
                    // The remaining primitives (char, void) end up here and give null.
                    log.warn("--------------------------------- Unknown Type:" + cls + ", " + value);
                    val = null;
                }
            } else { // Object Type case
                if (cls.equals(String.class)) {
                    // do nothing
                } else if (cls.equals(Byte.class)) {
                    try {
                        return Byte.parseByte(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(Short.class)) {
                    try {
                        return Short.parseShort(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(Integer.class)) {
                    try {
                        return Integer.parseInt(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(Long.class)) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException nfe) {
                        num_param_ex = nfe;
                        retryParsing = true;
                    }
                } else if (cls.equals(Boolean.class)) {
                    val = Boolean.parseBoolean(value);
                } else if (cls.equals(Float.class)) {
                    val = Float.parseFloat(value);
                } else if (cls.equals(Double.class)) {
                    val = Double.parseDouble(value);
                } else {
                    // Any other class, such as a list type, gives null, which the String
                    // setProperty uses as its cue to try the list branch.
                    log.warn("--------------------------------- Unknown Type:" + cls + ", " + value);
                    val = null;
                }
            }
        } catch (NumberFormatException ex) {
            // float, double 변환 실패
            log.warn("cast error string to numeric", ex);
            return null;
        } catch (Exception ex) {
            // Other exceptions, such as parseFloat on a null string, are logged at error level and
            // also return null.
            log.error("cast error string to numeric", ex);
            return null;
        }
        // 정수 변환 실패 시 앞의 숫자 부분만 추출하여 한 번 더 시도한다.
        if (retryParsing && isRetry == false) {
            // The text is trimmed and a single leading "+" removed. It is then cut at the first
            // character that is neither a digit nor '-'. For example, "+12.5" becomes "12.5",
            // which splits into "12" and parses as 12, and "-3kg" gives -3.
            String tempStr = value.trim();
            if (tempStr.startsWith("+")) {
                tempStr = tempStr.substring(1);
            }
            String[] tempStrArr = tempStr.split("[^-0-9]");
            // Length 0 happens when every character is a separator, as in "abc", because split
            // drops trailing empty strings. Text like "a1" yields an empty first piece, whose
            // retry then fails.
            if (tempStrArr.length > 0) {
                return convertString(tempStrArr[0], cls, true);
            } else {
                log.warn("cast error string to numeric", num_param_ex);
                return null;
            }
        } else if (retryParsing) {
            // This is the second pass failing; it returns null with no further retry.
            log.warn("cast error string to numeric", num_param_ex);
            return null;
        }
        return val;
    }

    /**
     * target객체의 수신자 함수에 String형태의 value를 대입하기 위해 사용하며 수신자와 value의 Type이 다를 경우 형변환을 한다. 그리고 대입은
     * BeanUtils.setProperty() 를 사용하여 설정한다.
     */
    public static void setProperty(Object target, String name, String value) {

        if (target instanceof AbstractMap<?, ?>) {
            // Map targets receive the raw string without any type conversion.
            BeanUtils.setProperty(target, name, value);
        } else {
            Method method = findGetter(target, name);

            if (method != null) {
                try {
                    Class<?> clsType = method.getReturnType();

                    Object val = convertString(value, clsType);
                    // A non-null result means the getter type was a supported scalar and the text
                    // parsed, so the converted value is assigned.
                    if (val != null) { // 변환된 값이 있을 경우
                        BeanUtils.setProperty(target, name, val);
                    } else if (ReflectUtils.hasSuperclass(clsType, AbstractList.class)) {
                        AbstractList list = (AbstractList<?>) BeanUtils.getProperty(target, name);
                        if (list == null) {
                            list = (AbstractList<?>) (clsType.newInstance());
                            BeanUtils.setProperty(target, name, list);
                        }
                        addToList((AbstractList<Object>) list, value);
                    }
                } catch (Exception ex) {
                    log.warn(null, ex);
                }
            }

        }
    }

    /**
     * 주어진 name에 해당하는 getter 메서드를 반환한다.
     */
    private static Method findGetter(Object target, String name) {
        // Builds the getter name from the property name: "title" becomes "getTitle" and "x"
        // becomes "getX".
        Method method = null;

        // A null target, an empty name or the NAME_ROOT marker returns null without logging.
        if (target != null && TextUtils.isEmpty(name) == false
                && name.equals(MappingNode.NAME_ROOT) == false) {
            Class<?> cls = target.getClass();

            StringBuilder buf = new StringBuilder();
            buf.append("get");
            buf.append(Character.toUpperCase(name.charAt(0)));

            if (name.length() > 1) {
                buf.append(name.substring(1));
            }

            try {
                // getMethod only finds public zero-parameter methods, inherited ones included, so
                // a property exposed only through an "is..." accessor is not found.
                method = cls.getMethod(buf.toString());
            } catch (NoSuchMethodException nsme) {
                log.error("no matching method : " + buf.toString() + " / class name : " + cls.getName());
                method = null;
            }
        }

        return method;
    }

} // end of class

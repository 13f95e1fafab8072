/*
 * Writes a string into an object's field: the text is converted to the field's type, then stored
 * through a public setter if one exists, or by direct field access otherwise. Any failure, such as
 * a number that does not parse, is printed and leaves the field unchanged.
 */
package com.zenvotia.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射给对象属性赋值
 */
public class CopyBeanUtil {

    /**
     * 调用属性的set方法(如 pageName -> setPageName)写入value，value按属性类型转换；
     * 没有set方法时直接写属性
     */
    public static void invokeSet(String value, Object bean, Field field) {
        if (bean == null || field == null) {
            return;
        }
        try {
            Class<?> type = field.getType();
            Object realValue = convert(value, type);
            String name = field.getName();
            // Only the first character is upper-cased, and getMethod finds public methods only,
            // including inherited ones, whose parameter type must match the field type exactly.
            String setterName = "set" + name.substring(0, 1).toUpperCase() + name.substring(1);
            Method setter = null;
            try {
                setter = bean.getClass().getMethod(setterName, type);
            } catch (NoSuchMethodException e) {
                // 没有set方法
            }
            if (setter != null) {
                setter.invoke(bean, realValue);
            } else {
                // setAccessible lets private fields be written too.
                field.setAccessible(true);
                field.set(bean, realValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == String.class) {
            return value;
        }
        // Null passes through for non-String types; for a primitive field the setter or set call
        // then throws, and the exception is only printed.
        if (value == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(value);
        }
        if (type == double.class || type == Double.class) {
            return Double.valueOf(value);
        }
        if (type == float.class || type == Float.class) {
            return Float.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            // Boolean.valueOf gives true only for "true" in any case; any other text becomes false
            // rather than an error.
            return Boolean.valueOf(value);
        }
        // 其它类型按json解析
        return JsonUtils.fromJson(value, type);
    }
}

/*
 * Turns an annotation parameter string into a value: a whole "#{...}" expression is looked up
 * among the intercepted method's arguments by parameter name, then walked field by field through
 * reflection; any other text comes back unchanged.
 */
package com.zenvotia.report.aop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Field;

/**
 * 解析注解里的参数表达式：
 * "#{name}" 取方法中名为 name 的实参，"#{name.a.b}" 再依次取其属性 a、b（字段），
 * 其余文本（如 "{key:value|key:value}"）原样返回
 */
public class AnnotationResolver {

    public static AnnotationResolver newInstance() {
        return new AnnotationResolver();
    }

    public Object resolver(JoinPoint joinPoint, String str) {
        if (str == null) {
            return null;
        }
        // The whole string must match, so text that merely contains "#{a}" among other characters
        // is returned as is.
        if (!str.matches("#\\{[^}]+\\}")) {
            return str;
        }
        // Strips "#{" and "}" and splits on dots, e.g. "#{order.user.id}" gives [order, user, id].
        String[] path = str.substring(2, str.length() - 1).trim().split("\\.");
        String[] names = ((MethodSignature) joinPoint.getSignature()).getParameterNames();
        Object[] args = joinPoint.getArgs();
        // Without names or arguments no lookup is possible, so null is returned.
        if (names == null || args == null) {
            return null;
        }
        for (int i = 0; i < names.length && i < args.length; i++) {
            if (path[0].equals(names[i])) {
                Object value = args[i];
                // 逐级取属性，中途为 null 或无此属性时返回 null
                for (int j = 1; j < path.length && value != null; j++) {
                    value = getField(value, path[j]);
                }
                return value;
            }
        }
        return null;
    }

    private Object getField(Object target, String name) {
        // Walks up the class chain so inherited private fields are found; a field declared in a
        // subclass wins over a parent's field of the same name.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}

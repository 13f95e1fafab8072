/*
 * Runtime field annotation giving each field a shared name, so fields can be matched across
 * classes.
 */
package com.zenvotia.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的统一名称，复制/匹配字段时按此名称对应
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CopeField {
    String unifyName();
}

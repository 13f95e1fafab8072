/*
 * Runtime-retained method annotation with two required members, an array ids and a string
 * extraParams; the "#{...}" forms of extraParams are resolved by AnnotationResolver.
 */
package com.zenvotia.report.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法执行前记录特殊参数（见 AspectJReport）
 * ids：参数生效的控件 elementCode 列表
 * extraParams："{key:value|key:value}" 或 "#{参数名}"、"#{参数名.属性}"，后者取方法实参
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReportSpecialParam {
    String[] ids();

    String extraParams();
}

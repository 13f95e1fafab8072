/*
 * Runtime-retained annotation for types with one required string member, alias, readable through
 * reflection while the app runs.
 */
package com.zenvotia.report.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面别名：上报时以 alias 代替类名作为 pageName / toPath / fromPath
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassReName {
    String alias();
}

/*
 * Member-less marker annotation for parameters, kept only in source, not class files.
 */
package com.fendetor.webview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface PermissonType {
}

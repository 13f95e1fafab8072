/*
 * Before any method annotated with ReportSpecialParam runs, turns the annotation's extraParams,
 * resolved against the call, into CustomParams. It then stores them on the ReportInstance
 * singleton under the annotation's ids.
 */
package com.zenvotia.report;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.annotation.ReportSpecialParam;
import com.zenvotia.report.aop.AnnotationResolver;
import com.zenvotia.report.bean.CustomParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class AspectJReport {
    private static final String TAG = "AspectJReport";

    @Before("executionBusinessCustom()")
    public void afterBusinessCustom(JoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // The pointcut matches only methods that carry this annotation, so it is read here without
        // a null check.
        ReportSpecialParam param = method.getAnnotation(ReportSpecialParam.class);
        Object params = AnnotationResolver.newInstance().resolver(joinPoint, param.extraParams());
        CustomParams customParams = null;
        if (params != null) {
            if (params instanceof CustomParams) {
                customParams = (CustomParams) params;
            } else if (params instanceof String) {
                // Parses "{key:value|key:value}" into parameters
                customParams = new CustomParams();
                // Drops the first '{' and every '}', then splits on '|'; for example "{a:1|b:2}"
                // becomes "a:1" and "b:2".
                String[] split = ((String) params).replaceFirst("\\{", "").replace("}", "").split("\\|");
                if (!CollectionUtil.isArrayEmpty(split)) {
                    for (String content : split) {
                        String[] split2 = content.split(":");
                        // Pieces without a ':' are skipped, and only the first two parts are kept,
                        // so "k:v:w" stores k=v.
                        if (!CollectionUtil.isArrayEmpty(split2) && split2.length >= 2) {
                            customParams = customParams.addParam(split2[0], split2[1]);
                        }
                    }
                }
            }
        }
        // Also reached when the resolver returns null or a type other than CustomParams or String,
        // because customParams then stays null; nothing is stored in that case.
        if (CollectionUtil.isMapEmpty(customParams)) {
            return;
        }
        ReportInstance.getInstance().setSpecialParams(new ArrayList<>(Arrays.asList(param.ids())), customParams);
    }

    @Pointcut("execution(@com.zenvotia.report.annotation.ReportSpecialParam * *(..))")
    public void executionBusinessCustom() {
    }

}

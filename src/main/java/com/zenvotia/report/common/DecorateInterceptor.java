/*
 * One step of a DecorateChain, given the shared Integer-keyed params map and the chain that runs
 * the remaining steps.
 */
package com.zenvotia.report.common;

import com.zenvotia.report.bean.MultipurposeParams;

import java.util.Map;

/**
 * 装饰拦截器：处理完后调用 chain.next(params, this) 交给下一个
 */
public interface DecorateInterceptor {
    void doDecorate(Map<Integer, MultipurposeParams> params, DecorateChain chain);
}

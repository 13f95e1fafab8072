package com.zenvotia.report.bean;

/**
 * DecorateChain 中各拦截器间传递的参数，以 Integer 为键存放
 */
public class MultipurposeParams {
}

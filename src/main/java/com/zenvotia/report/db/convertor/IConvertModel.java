package com.zenvotia.report.db.convertor;

/**
 * 数据模型转换
 *
 * @param <T> 转换后的类型
 */
public interface IConvertModel<T> {
    T convert2Model();
}

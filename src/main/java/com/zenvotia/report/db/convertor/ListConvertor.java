/*
 * Turns a list of convertible models into the plain objects they produce, keeping their order.
 */
package com.zenvotia.report.db.convertor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据转换工具
 */

public class ListConvertor {

    private ListConvertor() {
    }

    @Nullable
    @CheckResult
    public static <T> List<T> convertList(@NonNull final List<IConvertModel<T>> convertModels) {
        // A null list gives null, and null entries are skipped, so [m1, null, m2] yields two
        // objects.
        if (convertModels != null) {
            final List<T> datalist = new ArrayList<>();
            for (IConvertModel<T> convertModel : convertModels) {
                if (convertModel != null) {
                    datalist.add(convertModel.convert2Model());
                }
            }
            return datalist;
        }
        return null;
    }

}

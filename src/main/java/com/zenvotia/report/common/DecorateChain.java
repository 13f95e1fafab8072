/*
 * Runs registered decorate interceptors in list order: begin hands control to the first one, and
 * each interceptor moves on by calling next with its params and itself.
 */
package com.zenvotia.report.common;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.bean.MultipurposeParams;

import java.util.List;
import java.util.Map;

public class DecorateChain {
    private List<DecorateInterceptor> decorateList;

    public DecorateChain(List<DecorateInterceptor> decorateList) {
        this.decorateList = decorateList;
    }

    public void begin() {
        if (CollectionUtil.isCollectionEmpty(decorateList)) return;
        decorateList.get(0).doDecorate(null, this);
    }

    public void next(Map<Integer, MultipurposeParams> params, DecorateInterceptor decorate) {
        if (CollectionUtil.isCollectionEmpty(decorateList)) return;
        if (CollectionUtil.isMapEmpty(params)) return;
        if (decorate == null) return;
        int index = decorateList.indexOf(decorate);
        // With [A, B, C], next(params, B) finds index 1 and calls C; a call from C, or from an
        // interceptor not in the list, ends the chain.
        if (index == -1 || index >= decorateList.size() - 1) return;
        index++;
        decorateList.get(index).doDecorate(params, this);
    }
}

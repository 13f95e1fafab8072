/*
 * Reports a page-enter event when the fragment's view is created and a page-leave event when that
 * view is destroyed, with the view's lifetime in milliseconds as "during". Timing follows the view
 * rather than resume and pause, so hiding the fragment while keeping its view reports no leave.
 */
package com.zenvotia.report.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import org.jetbrains.annotations.NotNull;

public abstract class BaseReportFragment<P extends BasePresenter> extends BaseFragment<P> {
    private long startTime;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The enter event is sent before the parent class builds the view, so it is reported even
        // if view creation then fails.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "", null);
        startTime = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_LEAVE,
                "",new CustomParams().addParam("during",String.valueOf(System.currentTimeMillis() - startTime)));
    }
}

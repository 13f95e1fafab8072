/*
 * Builds a table out of nested LinearLayouts. The outer vertical layout is painted the line color,
 * and each row is a horizontal layout of TextView cells with small margins, so the line color
 * shows through as grid lines. The setters only store the header and rows; refreshTable turns them
 * into views and rebuilds everything each time.
 */
package com.fendetor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单表格: 首行列名加若干内容行, 单元格之间有细线; 设置数据后调用refreshTable才会显示
 */
public class TableView extends LinearLayout {

    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");
    private static final int HEADER_BG = Color.parseColor("#F5F7FA");

    private String[] mHeader;
    private final List<String[]> mContents = new ArrayList<>();
    /**
     * Weight for each column; when this is null or has no entry for a column, that column gets
     * weight 1.
     */
    private int[] mWeights;

    public TableView(Context context) {
        super(context);
        init();
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(LINE_COLOR);
        int line = dp2px(0.5f);
        // Padding one line wide shows the background as an outer border around all the cells.
        setPadding(line, line, line, line);
    }

    /**
     * 清空内容行, 列名保留
     */
    public TableView clearTableContents() {
        mContents.clear();
        return this;
    }

    public TableView setHeader(String... header) {
        // The array reference is kept as passed; nothing is shown until refreshTable runs.
        mHeader = header;
        return this;
    }

    public TableView addContent(String... row) {
        mContents.add(row);
        return this;
    }

    /**
     * 各列宽度占比, 个数与列数一致; 设置后立即按新比例重排
     */
    public void setColumnWeights(int... weights) {
        mWeights = weights;
        // Unlike the other setters, this rebuilds the views right away.
        refreshTable();
    }

    public void refreshTable() {
        // All existing rows are removed first, so repeated calls do not add duplicate rows.
        removeAllViews();
        if (mHeader != null) {
            addRow(mHeader, true);
        }
        // Rows may have different lengths; each row lays out only its own cells.
        for (String[] row : mContents) {
            addRow(row, false);
        }
    }

    private void addRow(String[] cells, boolean isHeader) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        int line = dp2px(0.5f);
        int pad = dp2px(6);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(getContext());
            cell.setText(cells[i]);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.setTextColor(Color.parseColor(isHeader ? "#333333" : "#666666"));
            cell.setBackgroundColor(isHeader ? HEADER_BG : Color.WHITE);
            cell.setPadding(pad, pad, pad, pad);
            // Example: weights {2,1} on a three-cell row give 2, 1 and 1, so the first column
            // takes half the width.
            float weight = mWeights != null && i < mWeights.length ? mWeights[i] : 1;
            // Width 0 with a weight splits the row width by weight alone, whatever the text
            // length.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
            // Each cell has a margin on all sides, so neighbouring cells are two margins apart and
            // the background shows as a divider.
            lp.setMargins(line, line, line, line);
            row.addView(cell, lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp2px(float dp) {
        // The result is cut to an int and raised to at least 1; for example, 0.5 dp at density 1.5
        // gives 0.75, then 0, then 1 pixel, so lines never disappear.
        return Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}

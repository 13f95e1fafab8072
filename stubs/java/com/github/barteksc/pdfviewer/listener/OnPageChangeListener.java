// Stand-in for android-pdf-viewer (com.github.barteksc, its pdfium is device-only).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /**
     * @param page      当前页, 从0开始
     * @param pageCount 总页数
     */
    void onPageChanged(int page, int pageCount);
}

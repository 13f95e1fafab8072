package com.fendetor.base;

public interface BaseContract
{
    /**
     * Callbacks for switching a view between its error state and its data state.
     */
    interface BaseCallBack {
        /**
         * 数据失败 ERROR 画面
         * @param type
         * @param error
         */
        void onRecError(int type, String error);

        /**
         * 数据成功  数据画面
         */
        void hideNoDataView();
    }
}

package com.zenvotia.webview.model;

/**
 * 回调js方法的实体类
 */
public class CbFunc {
    public Common common;//回调方法常规信息

    //    成功失败动作实体类
    public static class Common {
        //动作类型 0:成功 1：失败 2：取消
        public int actionType;

        //成功失败动作 枚举，actionType 取 code
        public enum ActionType {
            SUCCEED(0), //成功
            FAILED(1), //失败
            CANCEL(2),//取消
            ;

            public int code;

            ActionType(int code) {
                this.code = code;
            }
        }
    }
}

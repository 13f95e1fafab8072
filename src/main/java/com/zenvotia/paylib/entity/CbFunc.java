package com.zenvotia.paylib.entity;

import org.json.JSONObject;

//
//              * 回调方法实体类
//              *
public class CbFunc {
    public Common common;//回调方法常规信息
    public JSONObject custom;
    //    回调方法常规
    //    成功失败动作实体类
    public static class Common {
        //动作类型 0:成功 1：失败 2：取消
        public int actionType;

        //成功失败动作 枚举
        public enum ActionType {
            /**
             * These codes match the integer in Common.actionType, so compare actionType with
             * ActionType.code, not the enum itself.
             */
            SUCCEED(0), //成功
            FAILED(1), //失败
            CANCEL(2),//取消，
            ;

            public int code;

            ActionType(int code) {
                this.code = code;
            }
        }
    }
}

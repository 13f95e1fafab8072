/*
 * Pairs an int code, 0 until set, with a message.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

/**
 * 界面按钮相关
 */
public class PCertiBtnEntity implements Serializable {

    public int code;

    public String msg;

}

/*
 * Serializable holder pairing a login flag with a list of message items.
 */
package com.fendetor.entity;

import com.fendetor.http.rsp.PMsgItemEntity;

import java.io.Serializable;
import java.util.List;

public class PHomeSysMsgEntity implements Serializable {

    public boolean vIsLogin;
    public List<PMsgItemEntity> list;
}

/*
 * Process-wide instance holding a stack of PaySrcEntity, created lazily on the first getInstance
 * call. addPaySrcEntity pushes an entry, and getLastOne pops the newest entry or returns null when
 * the stack is empty.
 */
package com.fendetor.pay.controller;

import com.fendetor.pay.entity.PaySrcEntity;

import java.util.ArrayList;
import java.util.List;

public class PayController {
    private final String TAG = PayController.class.getSimpleName();

    private static PayController instance;

    private List<PaySrcEntity> rList = null;

    private PayController() {
        this.rList = new ArrayList<PaySrcEntity>();
    }

    public static final PayController getInstance() {
        if (instance == null)
            instance = new PayController();

        return instance;
    }

    public void addPaySrcEntity(PaySrcEntity entity) {
        this.rList.add(entity);
    }

    /**
     * Removes as well as returns, so after adding A then B, two calls give B, then A, then null.
     */
    public PaySrcEntity getLastOne() {
        if (rList.size() > 0)
            return rList.remove(rList.size() - 1);
        else
            return null;
    }
}

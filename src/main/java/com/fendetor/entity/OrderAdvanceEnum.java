/*
 * Order states keyed by a numeric code. Each holds a status label, a button text, a button-enable
 * flag and a jump strategy object. getOrderAdvanceEnumByCode maps a server code to its state, and
 * getStrategy exposes that state's behaviour object. Each constant creates its own strategy
 * instance once, when the enum loads, so states sharing a strategy class still hold separate
 * objects.
 */
package com.fendetor.entity;

import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.entity.orderjump.imple.OrderActingMethod;
import com.fendetor.entity.orderjump.imple.OrderChildYoungUpgradMethod;
import com.fendetor.entity.orderjump.imple.OrderClaimedMethod;
import com.fendetor.entity.orderjump.imple.OrderClaimedQuitMethod;
import com.fendetor.entity.orderjump.imple.OrderClaimed_0_Method;
import com.fendetor.entity.orderjump.imple.OrderClaimed_1_Method;
import com.fendetor.entity.orderjump.imple.OrderClaimed_2_Method;
import com.fendetor.entity.orderjump.imple.OrderFreezeMethod;
import com.fendetor.entity.orderjump.imple.OrderJumpAuthFailMethod;
import com.fendetor.entity.orderjump.imple.OrderJumpAuthMethod;
import com.fendetor.entity.orderjump.imple.OrderQuitMethod;
import com.fendetor.entity.orderjump.imple.OrderRechargeMethod;
import com.fendetor.entity.orderjump.imple.OrderServiceFeeMethod;
import com.fendetor.entity.orderjump.imple.OrderSleepMethod;

public enum OrderAdvanceEnum {
    /**
     * Declaration order does not follow the codes. Codes 1 through 18 each appear exactly once, so
     * the lookup has one match per code and order does not affect it.
     */
    WAITE_ACTIVE(4, "待生效", true, "立即认证",new OrderJumpAuthMethod()),
    /**
     * The only state whose button is disabled.
     */
    ACTIVING(6, "认证中", false, "认证中",new OrderActingMethod()),
    ACTICE_FAIL(5, "认证失败", true, "再次认证",new OrderJumpAuthFailMethod()),
    SUCCESS_WAIT(2, "等待期", true, "邀请好友",new OrderChildYoungUpgradMethod()),
    SUCCESS_LOVE(3, "等待期", true, "邀请好友",new OrderChildYoungUpgradMethod()),
    NOT_ENOUGH(7, "余额不足", true, "立即充值",new OrderRechargeMethod()),
    WILL_SLEEP(8, "即将失效", true, "立即充值",new OrderRechargeMethod()),
    SUCCESS(1, "生效中", true, "立即升级",new OrderChildYoungUpgradMethod()),
    SLEEPING(10, "休眠期", true, "立即充值",new OrderSleepMethod()),
    SERVICE_FEE(9, "即将到期", true, "立即续费",new OrderServiceFeeMethod()),

    FREEZE(18, "恢复期",true,"立即升级",new OrderFreezeMethod()),

    PUNISHING(11, "恢复期", true, "立即升级",new OrderFreezeMethod()),
    CLAIMED(14, "已理赔", true, "邀请好友",new OrderClaimedMethod()),
    CLAIMED_0(15,"第1次未理赔",true,"邀请好友",new OrderClaimed_0_Method()),
    CLAIMED_1(16,"第1次已理赔",true,"邀请好友",new OrderClaimed_1_Method()),
    CLAIMED_2(17,"第2次已理赔",true,"邀请好友",new OrderClaimed_2_Method()),
    QUIT(12,"已退出",true,"重新加入",new OrderQuitMethod()),

    CLAIMED_QUIT(13, "已理赔退出", true, "邀请好友",new OrderClaimedQuitMethod());


    private int code;
    private String tips;
    private String btnTxt;
    private boolean btnEnable;

    private OrderJumplStrategy strategy;//暴露给外面的算法对象

    /**
     * Arguments are code, label, enable flag, button text and strategy, matching the order used in
     * the constants above.
     */
    OrderAdvanceEnum(int code, String tips, boolean btnEnable, String btnTxt,OrderJumplStrategy strategy) {
        this.code = code;
        this.tips = tips;
        this.btnEnable = btnEnable;
        this.btnTxt = btnTxt;
        this.strategy = strategy;
    }

    public OrderJumplStrategy getStrategy() {
        return strategy;
    }

    public int getCode() {
        return this.code;
    }

    public String getTips() {
        return this.tips;
    }

    public String getBtnTxt() {
        return this.btnTxt;
    }

    public boolean getBtnEnable() {
        return this.btnEnable;
    }

    /**
     * Scans all constants and returns null for a code with no state, such as 0 or 19, so callers
     * must check the result. The null test on enu never fails, because values() holds no nulls.
     */
    public static final OrderAdvanceEnum getOrderAdvanceEnumByCode(int code) {
        for(OrderAdvanceEnum enu : OrderAdvanceEnum.values()) {
            if(enu != null && enu.getCode() == code) {
                return enu;
            }
        }
        return null;
    }
}

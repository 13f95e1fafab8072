/*
 * Maps integer codes to button kinds. Each constant carries a Chinese label text, and
 * getButtonEnumByCode turns a stored or received code back into its constant.
 */
package com.common.entity;

public enum ButtonEnum {
    /**
     * 不展示
     */
    BLANK(0, "不展示"),

    /**
     * 立即升级
     */
    UPGRADE(1, "立即升级"),

    /**
     * 邀请好友
     */
    INVITATION(2, "邀请好友"),

    /**
     * 立即激活
     */
    ACTIVE(3, "立即激活"),

    /**
     * 立即充值
     */
    RECHARGE(4, "立即充值"),

    /**
     * 立即续费
     */
    SERVICE(5, "立即续费"),

    /**
     * 重新加入
     */
    REJOIN(6, "重新加入"),

    /**
     * 领取权益
     */
    AD(7, "领取权益"),

    /**
     * 补充资料
     */
    SUPPLY(8, "补充资料"),

    /**
     * 不显示
     */
    HIDDEN(9, "不显示"),

    /**
     * 不可点击
     */
    NO_CLICK(10, "不可点击"),

    /**
     * 开启自动续费
     */
    BIND_ENTRUST(11, "开启自动续费");

    private int code;

    private String txt;

    ButtonEnum(int code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public int getCode() {
        return code;
    }

    public String getTxt() {
        return txt;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches. An
     * unknown code such as 12 yields null, so callers must check the result before calling getCode
     * or getTxt.
     */
    public static final ButtonEnum getButtonEnumByCode(int code) {
        for (ButtonEnum button : ButtonEnum.values()) {
            if (button != null && button.getCode() == code) {
                return button;
            }
        }
        return null;
    }
}

/*
 * Maps a page name from a message to the single strategy instance that opens that page, with a
 * readable description for each; lookups go through getEnumByPageName.
 */
package com.fendetor.message.entity;

import com.fendetor.message.entity.jump.CertifyStrategy;
import com.fendetor.message.entity.jump.PublishStrategy;
import com.fendetor.message.entity.jump.WebPageStrategy;

public enum MsgJumpEnum {
    /**
     * Each constant builds its strategy once, so every message routed to a page shares that
     * instance and whatever state parseInfo left on it.
     */
    PUBLISH("Publicity", new PublishStrategy(), "公示页卡"),
    CERTI("Policy", new CertifyStrategy(), "凭证详情页"),
    WEBPAGE("WebPage", new WebPageStrategy(), "WebView页卡");

    private String pageName;
    public String desc;
    public MsgBaseJumpStrategy jumpStrategy;

    MsgJumpEnum(String page, MsgBaseJumpStrategy strategy, String desc) {
        this.pageName = page;
        this.jumpStrategy = strategy;
        this.desc = desc;
    }

    public String getPageName() {
        return pageName;
    }

    public MsgBaseJumpStrategy getStrategy() {
        return jumpStrategy;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan with case-sensitive equals: "WebPage" yields WEBPAGE, while "webpage", an
     * unknown name or null yields null, so callers must handle a null result.
     */
    public final static MsgJumpEnum getEnumByPageName(String pageName) {
        MsgJumpEnum matchedEnum = null;
        MsgJumpEnum[] enums = MsgJumpEnum.values();

        for (MsgJumpEnum enumRef : enums) {
            if (enumRef != null) {
                if (enumRef.getPageName().equals(pageName)) {
                    matchedEnum = enumRef;
                    break;
                }
            }
        }

        return matchedEnum;
    }
}

/*
 * Family relation types, each with the key used in data, a display name and a direct-relation
 * flag, plus three linear lookups by key. Keys match exactly and case-sensitively. An unknown or
 * null key gives false, null and null respectively, with no exception.
 */
package com.fendetor.entity;

public enum MemType {
    SELF("SELF", "本人", false),
    /**
     * Constant names differ from keys; for example, COUPONS has the key "COUPON". Lookups must use
     * the key string, not name() or valueOf.
     */
    COUPONS("COUPON", "爱人", true),
    CHILDRENS("CHILDREN", "子女", true),
    SELFATHER("SELFFATHER", "本人父亲", true),
    SELFMONTHER("SELFMOTHER", "本人母亲", true),
    COUPONFATHER("COUPONFATHER", "爱人父亲", false),
    COUPONMONTHER("COUPONMOTHER", "爱人母亲", false),
    PARENTS("PARENT", "父母", true),
    SIBLINGS("SIBLING", "兄弟", false),
    GRANDPARENTS("GRANDPARENT", "祖父母", false),
    GRANDCHILDS("GRANDCHILD", "外子女", false),
    OTHERS("OTHER", "其他", false);

    private String key;
    private String name;
    private boolean isDirect;

    MemType(String key, String name, boolean isDirect) {
        this.key = key;
        this.name = name;
        this.isDirect = isDirect;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isDirect() {
        return this.isDirect;
    }

    public String getName() {
        return this.name;
    }

    /**
     * "SELFFATHER" gives true and "SIBLING" gives false. "SELF" also gives false, because its flag
     * is false.
     */
    public static final boolean isDirectRela(String memRole) {
        for(MemType type : MemType.values()) {
            if(type.getKey().equals(memRole)) {
                return type.isDirect();
            }
        }
        return false;
    }

    public static final String getRelaByKey(String key) {
        for(MemType type : MemType.values()) {
            if(type.getKey().equals(key)) {
                return type.getName();
            }
        }
        return null;
    }

    /**
     * Returns null rather than throwing when no key matches, unlike valueOf.
     */
    public static final MemType getEnumByKey(String key) {
        for(MemType type : MemType.values()) {
            if(type.getKey().equals(key)) {
                return type;
            }
        }
        return null;
    }
}

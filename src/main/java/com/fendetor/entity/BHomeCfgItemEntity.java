/*
 * A serializable home-page config item holding a type code, a show flag and float-button content.
 * Its lookup picks the first item of a given type from a list.
 */
package com.fendetor.entity;

import java.io.Serializable;
import java.util.List;

public class BHomeCfgItemEntity implements Serializable {
    public static final int TYPE_BTN_FLOAT = 1;

    public int type;
    public boolean show;

    public FloatBtnItemEntity itemEntity;

    /**
     * Returns null for a null or empty list and skips null elements. With types [2, 1, 1] and type
     * 1, it returns the second element.
     */
    public static final BHomeCfgItemEntity getEntityByType(List<BHomeCfgItemEntity> entities, int type) {
        if(entities == null || entities.size() <= 0) {
            return null;
        }

        for(BHomeCfgItemEntity entity : entities) {
            if(entity != null && entity.type == type) {
                return entity;
            }
        }

        return null;
    }

    public static class FloatBtnItemEntity implements Serializable {
        public String title;
        public String imgUrl;
        public String subTitle;
        public String jumpUrl;
    }
}

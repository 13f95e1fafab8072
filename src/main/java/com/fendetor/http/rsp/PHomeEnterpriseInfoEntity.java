/*
 * Serializable enterprise info section holding a jump link and photo cards, plus a builder for a
 * fixed default photo list.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PHomeEnterpriseInfoEntity implements Serializable {
    public String jumpUrl;
    public List<PImgCardItemEntity> photoList;

    /**
     * Builds a new list on each call with three PPhotoItemEntity entries in fixed order, each a
     * fresh object with a name and image URL; the element type differs from photoList's
     * PImgCardItemEntity, so the result cannot be assigned to that field.
     */
    public static final List<PPhotoItemEntity> buildDefList() {
        List<PPhotoItemEntity> data = new ArrayList();
        PPhotoItemEntity item = new PPhotoItemEntity();
        item.name = "信息系统安全等级";
        item.images = "https://home-pictures.example/%E5%AE%89%E5%85%A8%E7%AD%89%E7%BA%A7%281%29%282%29.png";
        data.add(item);
        item = new PPhotoItemEntity();
        item.name = "营业执照";
        item.images = "https://home-pictures.example/%E8%90%A5%E4%B8%9A%E6%89%A7%E7%85%A711.22.png";
        data.add(item);
        item = new PPhotoItemEntity();
        item.name = "单位存款证明";
        item.images = "https://home-pictures.example/%E5%AD%98%E6%AC%BE%E8%AF%81%E6%98%8E%284%29%281%29.png";
        data.add(item);
        return data;
    }
}

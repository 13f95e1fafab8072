/*
 * A media kind with an integer type code and a short name; PDF is the only constant.
 */
package com.common.media.entity;

/**
 * 资源类型: type存入BMediaEntity.type, name作下载目录和文件后缀
 */
public enum MediaTypeEnum {
    PDF(1, "pdf");

    private int type;
    private String name;

    MediaTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

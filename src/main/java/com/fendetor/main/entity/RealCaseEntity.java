/*
 * The outer class has no fields and only holds RealCaseInfoListBean. Each bean describes one case:
 * image, name, province, city, illnesee and content lines, each line one step. Getters return the
 * fields as stored, possibly null.
 */
package com.fendetor.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 真实案例（阿波罗配置 realCaseInfoList 的元素）
 */
public class RealCaseEntity implements Serializable {

    /**
     * content 的每一行是案例的一个步骤
     */
    public static class RealCaseInfoListBean implements Serializable {
        private String image;
        private String name;
        private String province;
        private String city;
        private String illnesee;
        private List<String> content;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getIllnesee() {
            return illnesee;
        }

        public List<String> getContent() {
            return content;
        }
    }
}

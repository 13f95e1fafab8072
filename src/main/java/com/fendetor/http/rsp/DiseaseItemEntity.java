/*
 * Read-only holder for two lists of named items, diseases and symptoms. Each item is a nested
 * Serializable bean carrying only a name. Neither list is initialized here, so each is null unless
 * filled.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 证明中列出的疾病种类和症状
 */
public class DiseaseItemEntity implements Serializable {

    private List<DiseaseListBean> diseaseList;
    private List<SymptomListBean> symptomList;

    public List<DiseaseListBean> getDiseaseList() {
        return diseaseList;
    }

    public List<SymptomListBean> getSymptomList() {
        return symptomList;
    }

    public static class DiseaseListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SymptomListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}

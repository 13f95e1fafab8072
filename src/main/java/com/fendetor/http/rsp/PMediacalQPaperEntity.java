/*
 * Serializable questionnaire with a title and a list of PQPaperItemEntity entries.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMediacalQPaperEntity implements Serializable {
    public String title;
    public List<PQPaperItemEntity> list;
}

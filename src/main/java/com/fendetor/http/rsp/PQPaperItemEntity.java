/*
 * Serializable selectable item with an int id and a title.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PQPaperItemEntity implements Serializable {
    public boolean isSelected;
    public int id;
    //标题
    public String title;
}

/*
 * Holds the data for a click: a source code, a URL and a title.
 */
package com.common.event;

public class EventClick {
    public int src;
    //源是互助列表
    public final int SRC_MUTUAL_GRID = 1;

    public String url;
    public String title;
}

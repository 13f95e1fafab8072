/*
 * Serializable upgrade result: Boolean flag, title, description, URL, Integer forceUpdate and
 * uuid.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PUpgradeEntity implements Serializable {
    public Boolean isUpdate;
    public String title;
    public String desc;
    public String url;
    public Integer forceUpdate;
    public String uuid;
}

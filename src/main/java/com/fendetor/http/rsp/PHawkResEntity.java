/*
 * Serializable result entry with type, experiment id, version and nested PHawkExtInfoEntity
 * details.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHawkResEntity implements Serializable {
    public String type;
    public Long experimentId;
    public Integer version;
    public PHawkExtInfoEntity extInfo;
}

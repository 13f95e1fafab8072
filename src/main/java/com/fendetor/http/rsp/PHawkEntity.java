/*
 * Serializable container of a config string and a list of PHawkResEntity results.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PHawkEntity implements Serializable {
    public String projectConfig;
    public List<PHawkResEntity> result;
}

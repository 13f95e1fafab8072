/*
 * Serializable wrapper for a single boxed Boolean flag, which stays null when unset.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PFeedBackEntity implements Serializable {
    public Boolean flag;
}

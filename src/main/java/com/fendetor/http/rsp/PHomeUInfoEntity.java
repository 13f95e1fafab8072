/*
 * Adds no members; it reuses PMyInfoCardEntity's fields under its own type.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;

public class PHomeUInfoEntity extends PMyInfoCardEntity implements Serializable {
}

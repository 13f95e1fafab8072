/*
 * Carries a type value in mType alongside the constants TYPE_LATEST and TYPE_HISTORY.
 */
package com.fendetor.publish.entity;

public class PublishEntity {
    public int mType;
    public static final int TYPE_LATEST=1;
    public static final int TYPE_HISTORY=2;
}

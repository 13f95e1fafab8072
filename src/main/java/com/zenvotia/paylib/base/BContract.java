/*
 * Empty marker interface for views that a BPresenter can attach.
 */
package com.zenvotia.paylib.base;

public interface BContract {
}

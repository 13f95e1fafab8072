/*
 * Declares one method, recyle, for implementing publish item views.
 */
package com.fendetor.publish.views;

public interface PublishBaseItemView {
    void recyle();
}

/*
 * Listener for DogMsg updates; per-task listeners are called on the main thread.
 */
package com.common.download;

public interface WatchDog {
    void onWangWang(DogMsg msg);
}

/*
 * Process-wide registry that maps a tag to a request's Disposable so the request can be cancelled
 * later by tag. The concurrent map allows add, cancel and lookup from any thread. Entries stay
 * after a task finishes until cancel removes them, and isDisposableExist treats disposed entries
 * as absent.
 */
package com.zenvotia.common.http.manager;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按tag管理Disposable，便于取消
 */
public class RxApiManager {

    private static final RxApiManager instance = new RxApiManager();

    private final Map<String, Disposable> disposables = new ConcurrentHashMap<>();

    public static RxApiManager get() {
        return instance;
    }

    /**
     * 同一tag再次添加时覆盖旧的
     */
    public void add(String tag, Disposable disposable) {
        if (tag == null || disposable == null) {
            return;
        }
        // An older Disposable under the same tag is replaced without being disposed.
        disposables.put(tag, disposable);
    }

    /**
     * 取消并移除该tag
     */
    public void cancel(String tag) {
        if (tag == null) {
            return;
        }
        Disposable disposable = disposables.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 该tag的任务存在且未结束
     */
    public boolean isDisposableExist(String tag) {
        if (tag == null) {
            return false;
        }
        Disposable disposable = disposables.get(tag);
        return disposable != null && !disposable.isDisposed();
    }
}

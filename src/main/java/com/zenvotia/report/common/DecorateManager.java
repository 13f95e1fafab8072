/*
 * Holds one process-wide list of decorate interceptors and a chain built over that same list, so
 * callers register interceptors and then call addFinish to run the chain from its first entry.
 */
package com.zenvotia.report.common;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DecorateManager {

    private volatile static DecorateManager instance;
    private List<DecorateInterceptor> decorateList = new CopyOnWriteArrayList<>();
    private DecorateChain chain = new DecorateChain(decorateList);

    private DecorateManager() {

    }

    public static DecorateManager getInstance() {
        if (instance == null) {
            synchronized (DecorateManager.class) {
                if (instance == null) {
                    instance = new DecorateManager();
                }
            }
        }
        return instance;
    }

    public void addDecorateInterceptor(DecorateInterceptor intercept) {
        if (intercept == null) return;
        Iterator<DecorateInterceptor> iterator = decorateList.iterator();
        while (iterator.hasNext()) {
            DecorateInterceptor decorate = iterator.next();
            // Entries are matched by the text before "@" in toString, which for the default
            // Object.toString is the class name, so "com.x.A@1b6d" and "com.x.A@7f31" match and
            // the older one is dropped; the copy-on-write list allows removal during iteration.
            if (TextUtils.equals(filterName(decorate.toString()), filterName(intercept.toString()))) {
                decorateList.remove(decorate);
            }
        }
        decorateList.add(intercept);
    }

    private String filterName(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String[] classNames = str.split("@");
        if (classNames == null || classNames.length < 2) return "";
        return classNames[0];
    }

    public void addFinish() {
        chain.begin();
    }

}

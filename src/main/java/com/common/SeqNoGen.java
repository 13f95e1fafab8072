/*
 * Returns increasing int sequence numbers from one counter shared by all threads; the first call
 * returns 201.
 */
package com.common;

import java.util.concurrent.atomic.AtomicInteger;

public class SeqNoGen {
    private static AtomicInteger atmicInteger = new AtomicInteger(200);

    public static final int getSeqNo() {
        return atmicInteger.incrementAndGet();
    }
}

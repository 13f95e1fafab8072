/*
 * Builds a DecorateChain from three interceptor lambdas. The expected log shows begin calling the
 * first interceptor with null params and the second receiving the one-entry map. The third is
 * never called, because the second passed on an empty map.
 */
package com.zenvotia.report.common;

import static org.junit.Assert.assertEquals;

import com.zenvotia.report.bean.MultipurposeParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DecorateChainTest {

    /** Each interceptor hands on to the next in order; empty params end the chain. */
    @Test
    public void runsInOrderAndStopsOnEmptyParams() {
        List<String> log = new ArrayList<>();
        Map<Integer, MultipurposeParams> params = Collections.singletonMap(1, new MultipurposeParams());
        // An array lets each lambda pass itself to chain.next, which a local variable could not do
        // while it is still being assigned.
        DecorateInterceptor[] holder = new DecorateInterceptor[3];
        holder[0] = (p, chain) -> {
            log.add("a:" + p);
            chain.next(params, holder[0]);
        };
        holder[1] = (p, chain) -> {
            log.add("b:" + p.size());
            chain.next(Collections.emptyMap(), holder[1]);
        };
        holder[2] = (p, chain) -> log.add("c");

        new DecorateChain(Arrays.asList(holder)).begin();
        assertEquals("[a:null, b:1]", log.toString());
    }
}

/*
 * Keeps one shared store of OrderPayEntity objects keyed by order id, created on the first
 * getInstance call. setInfo replaces any entry with the same id, and getOrderById returns null for
 * an id never stored.
 */
package com.fendetor.pay;

import com.fendetor.pay.entity.OrderPayEntity;

import java.util.HashMap;
import java.util.Map;

public class PayManager {

    private static final String TAG = "PayManager";

    private static PayManager instance;

    private Map<String, OrderPayEntity> mMap = new HashMap<>();

    private PayManager() {
    }

    public static PayManager getInstance() {

        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void setInfo(String orderId, OrderPayEntity entity) {

        mMap.put(orderId, entity);
    }

    public OrderPayEntity getOrderById(String orderId) {

        return mMap.get(orderId);
    }
}

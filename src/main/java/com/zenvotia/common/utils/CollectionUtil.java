/*
 * Null-tolerant emptiness checks for arrays, collections and maps: null and size zero both count
 * as empty.
 */
package com.zenvotia.common.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空工具
 */
public class CollectionUtil {

    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}

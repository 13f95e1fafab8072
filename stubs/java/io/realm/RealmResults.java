// Stand-in for Realm (io.realm, native and device-only): the rows a query found, in insertion
// order. Unlike the real live results, this is a snapshot taken when the query ran.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }
}

/*
 * Single-method contract for implementers that load their own data on request.
 */
package com.fendetor.main.base;

public interface BaseLoadData {
    public void loadData();
}

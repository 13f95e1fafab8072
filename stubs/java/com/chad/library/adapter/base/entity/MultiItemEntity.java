// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served on Maven Central): an
// item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

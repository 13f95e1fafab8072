// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served on Maven Central): the
// view holder the app's item views extend.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}

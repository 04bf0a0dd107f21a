/*
 * Stand-in for the view holder of the BaseRecyclerViewAdapterHelper library, which no registry
 * here serves.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}

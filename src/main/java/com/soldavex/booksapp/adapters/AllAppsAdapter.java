/*
 * Shows each app's name, plus its icon loaded by Glide from the model's icon URL with a
 * placeholder until it arrives. The icon is made visible on each bind, which none of the other row
 * adapters do.
 */
package com.soldavex.booksapp.adapters;

import android.view.View;

import com.bumptech.glide.Glide;
import com.soldavex.booksapp.models.firebase.AllAppsModel;

import java.util.List;

public class AllAppsAdapter extends RowAdapter<AllAppsModel> {

    public interface OnItemClickListener extends RowAdapter.Listener<AllAppsModel> {
    }

    public AllAppsAdapter(List<AllAppsModel> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    void bind(RowHolder holder, AllAppsModel model) {
        holder.title.setText(model.appName);
        holder.icon.setVisibility(View.VISIBLE);
        Glide.with(holder.icon)
                .load(model.appIcon)
                .placeholder(com.denzcoskun.imageslider.R.drawable.placeholder)
                .into(holder.icon);
    }
}

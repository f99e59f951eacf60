/*
 * Lists each item with its title in the row and its description as a visible subtitle; a tap
 * passes the tapped model through RowAdapter to the listener.
 */
package com.soldavex.booksapp.adapters;

import com.soldavex.booksapp.models.firebase.BishoyVittikQuranModel;

import java.util.List;

public class BishoyVittikQuranAdapter extends RowAdapter<BishoyVittikQuranModel> {

    public interface OnItemClickListener extends RowAdapter.Listener<BishoyVittikQuranModel> {
    }

    public BishoyVittikQuranAdapter(List<BishoyVittikQuranModel> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    void bind(RowHolder holder, BishoyVittikQuranModel model) {
        holder.title.setText(model.title);
        holder.setSubtitle(model.description);
    }
}

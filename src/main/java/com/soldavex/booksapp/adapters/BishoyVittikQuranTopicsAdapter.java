/*
 * Lists topic names only; the subtitle is never set, so it keeps whatever visibility the item_row
 * layout gives it. Taps reach the listener through RowAdapter.
 */
package com.soldavex.booksapp.adapters;

import com.soldavex.booksapp.models.firebase.BishoyVittikQuranTopicModel;

import java.util.List;

public class BishoyVittikQuranTopicsAdapter extends RowAdapter<BishoyVittikQuranTopicModel> {

    public interface OnItemClickListener extends RowAdapter.Listener<BishoyVittikQuranTopicModel> {
    }

    public BishoyVittikQuranTopicsAdapter(List<BishoyVittikQuranTopicModel> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    void bind(RowHolder holder, BishoyVittikQuranTopicModel model) {
        holder.title.setText(model.topicName);
    }
}

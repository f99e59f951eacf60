/*
 * Lists notifications with the title in the row and the body as a visible subtitle, and hands the
 * tapped model and its position to the listener.
 */
package com.soldavex.booksapp.adapters;

import com.soldavex.booksapp.models.firebase.FirebaseNotificationModel;

import java.util.List;

public class NotificationAdapter extends RowAdapter<FirebaseNotificationModel> {

    public interface OnItemClickListener extends RowAdapter.Listener<FirebaseNotificationModel> {
    }

    public NotificationAdapter(List<FirebaseNotificationModel> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    void bind(RowHolder holder, FirebaseNotificationModel model) {
        holder.title.setText(model.title);
        holder.setSubtitle(model.body);
    }
}

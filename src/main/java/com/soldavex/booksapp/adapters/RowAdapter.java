/*
 * Each subclass supplies only bind. This class inflates item_row for every view type and looks up
 * the four views once per holder. On each bind it wires a click that passes the model and the
 * position to the listener.
 */
package com.soldavex.booksapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jalvivo.islamiclibraryenglish.R;

import java.util.List;

/**
 * The lists' common adapter: each subclass fills an item_row from its model, and a tap on a row
 * calls the listener, when there is one.
 */
public abstract class RowAdapter<M> extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    public interface Listener<M> {
        void onItemClick(M model, int position);
    }

    /**
     * Kept by reference, not copied; the item count and each bind read it directly, so the caller
     * must notify the adapter after changing it.
     */
    private final List<M> list;
    private final Listener<M> listener;

    RowAdapter(List<M> list, Listener<M> listener) {
        this.list = list;
        this.listener = listener;
    }

    abstract void bind(RowHolder holder, M model);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        M model = list.get(position);
        bind(holder, model);
        // A new click listener replaces the old one on each bind, so a recycled row never calls
        // back with an earlier model. The position is read at tap time and can be NO_POSITION (-1)
        // while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(model, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subtitle;
        final ProgressBar progress;

        RowHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.row_icon);
            title = itemView.findViewById(R.id.row_title);
            subtitle = itemView.findViewById(R.id.row_subtitle);
            progress = itemView.findViewById(R.id.row_progress);
        }

        /**
         * Sets the text and shows the view together; adapters that never call it leave the
         * subtitle as the layout defines it.
         */
        void setSubtitle(String text) {
            subtitle.setText(text);
            subtitle.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists books by name. The progress bar is decided only when a row binds, so it appears or
 * disappears when the list rebinds that row, not at the moment the download id changes.
 */
package com.soldavex.booksapp.adapters;

import android.view.View;

import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.BookModel;

import java.util.List;

public class BooksAdapter extends RowAdapter<BookModel> {

    public interface OnItemClickListener extends RowAdapter.Listener<BookModel> {
    }

    public BooksAdapter(List<BookModel> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    void bind(RowHolder holder, BookModel model) {
        holder.title.setText(model.book_name);
        // marks the book that DownloadService is fetching
        holder.progress.setVisibility(model.book_id.equals(GlobalVariable.downloadFileID) ? View.VISIBLE : View.GONE);
    }
}

/*
 * Callback through which a click handler receives the chosen BookModel.
 */
package com.soldavex.booksapp.iterfaces;

import com.soldavex.booksapp.models.BookModel;

public interface OnItemClickListener {
    void onItemClick(final BookModel book);
}

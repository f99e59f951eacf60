/*
 * Binds an article's title into the row and its description into the subtitle, which setSubtitle
 * also makes visible.
 */
package com.soldavex.booksapp.adapters;

import com.soldavex.booksapp.models.firebase.ArticleModel;

import java.util.List;

public class ArticleAdapter extends RowAdapter<ArticleModel> {

    public interface OnItemClickListener extends RowAdapter.Listener<ArticleModel> {
    }

    public ArticleAdapter(List<ArticleModel> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    void bind(RowHolder holder, ArticleModel model) {
        holder.title.setText(model.title);
        holder.setSubtitle(model.description);
    }
}

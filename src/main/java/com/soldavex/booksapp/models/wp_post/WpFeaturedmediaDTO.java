package com.soldavex.booksapp.models.wp_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WpFeaturedmediaDTO implements Serializable {

    @SerializedName("href")
    private String href;

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}

package com.soldavex.booksapp.models.wp_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThumbnailDTO implements Serializable {

    @SerializedName("source_url")
    private String sourceUrl;

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}

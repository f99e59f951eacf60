/*
 * Serializable, Gson-mapped holder of eleven link lists, each bound to a JSON key. Several of
 * those keys contain a colon or hyphen and so cannot be Java names, which is why the annotations
 * carry the keys while the fields use camelCase. The accessors store and return the list
 * references as given, and toString prints every list under its JSON key.
 */
package com.soldavex.booksapp.models.wp_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances be written with Java serialization, but that succeeds
 * only if every element type held in the lists is itself Serializable.
 */
public class LinksDTO implements Serializable {

    /**
     * Each list is null when its key is missing from the JSON and empty when the key holds an
     * empty array.
     */
    @SerializedName("curies")
    private List<CuriesDTO> curies;

    @SerializedName("replies")
    private List<RepliesDTO> replies;

    @SerializedName("version-history")
    private List<VersionHistoryDTO> versionHistory;

    @SerializedName("author")
    private List<AuthorDTO> author;

    /**
     * The key "wp:term" contains a colon, so the field name cannot match it. Renaming the field
     * keeps the binding, but changing the annotation string breaks it.
     */
    @SerializedName("wp:term")
    private List<WpTermDTO> wpTerm;

    @SerializedName("about")
    private List<AboutDTO> about;

    @SerializedName("self")
    private List<SelfDTO> self;

    @SerializedName("predecessor-version")
    private List<PredecessorVersionDTO> predecessorVersion;

    @SerializedName("wp:featuredmedia")
    private List<WpFeaturedmediaDTO> wpFeaturedmedia;

    @SerializedName("collection")
    private List<CollectionDTO> collection;

    @SerializedName("wp:attachment")
    private List<WpAttachmentDTO> wpAttachment;

    /**
     * The setters keep the caller's list itself, so later changes to that list show through the
     * getter.
     */
    public void setCuries(List<CuriesDTO> curies) {
        this.curies = curies;
    }

    public List<CuriesDTO> getCuries() {
        return curies;
    }

    public void setReplies(List<RepliesDTO> replies) {
        this.replies = replies;
    }

    public List<RepliesDTO> getReplies() {
        return replies;
    }

    public void setVersionHistory(List<VersionHistoryDTO> versionHistory) {
        this.versionHistory = versionHistory;
    }

    public List<VersionHistoryDTO> getVersionHistory() {
        return versionHistory;
    }

    public void setAuthor(List<AuthorDTO> author) {
        this.author = author;
    }

    public List<AuthorDTO> getAuthor() {
        return author;
    }

    public void setWpTerm(List<WpTermDTO> wpTerm) {
        this.wpTerm = wpTerm;
    }

    public List<WpTermDTO> getWpTerm() {
        return wpTerm;
    }

    public void setAbout(List<AboutDTO> about) {
        this.about = about;
    }

    public List<AboutDTO> getAbout() {
        return about;
    }

    public void setSelf(List<SelfDTO> self) {
        this.self = self;
    }

    public List<SelfDTO> getSelf() {
        return self;
    }

    public void setPredecessorVersion(List<PredecessorVersionDTO> predecessorVersion) {
        this.predecessorVersion = predecessorVersion;
    }

    public List<PredecessorVersionDTO> getPredecessorVersion() {
        return predecessorVersion;
    }

    public void setWpFeaturedmedia(List<WpFeaturedmediaDTO> wpFeaturedmedia) {
        this.wpFeaturedmedia = wpFeaturedmedia;
    }

    public List<WpFeaturedmediaDTO> getWpFeaturedmedia() {
        return wpFeaturedmedia;
    }

    public void setCollection(List<CollectionDTO> collection) {
        this.collection = collection;
    }

    public List<CollectionDTO> getCollection() {
        return collection;
    }

    public void setWpAttachment(List<WpAttachmentDTO> wpAttachment) {
        this.wpAttachment = wpAttachment;
    }

    public List<WpAttachmentDTO> getWpAttachment() {
        return wpAttachment;
    }

    /**
     * The labels reuse the JSON keys rather than the field names, so versionHistory prints as
     * "version-history = '...'" and a null list prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "LinksDTO{" +
                        "curies = '" + curies + '\'' +
                        ",replies = '" + replies + '\'' +
                        ",version-history = '" + versionHistory + '\'' +
                        ",author = '" + author + '\'' +
                        ",wp:term = '" + wpTerm + '\'' +
                        ",about = '" + about + '\'' +
                        ",self = '" + self + '\'' +
                        ",predecessor-version = '" + predecessorVersion + '\'' +
                        ",wp:featuredmedia = '" + wpFeaturedmedia + '\'' +
                        ",collection = '" + collection + '\'' +
                        ",wp:attachment = '" + wpAttachment + '\'' +
                        "}";
    }
}

/*
 * Serializable, Gson-mapped holder of three image size entries read from the "thumbnail",
 * "organic-farm-thumbnail-avatar" and "medium" keys, with plain accessors and a toString that
 * labels each entry by its JSON key.
 */
package com.soldavex.booksapp.models.wp_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SizesDTO implements Serializable {

    @SerializedName("thumbnail")
    private ThumbnailDTO thumbnail;

    /**
     * The hyphenated key cannot be a Java name, so the annotation alone binds it, and an entry
     * absent from the JSON leaves the field null.
     */
    @SerializedName("organic-farm-thumbnail-avatar")
    private OrganicFarmThumbnailAvatarDTO organicFarmThumbnailAvatar;

    @SerializedName("medium")
    private MediumDTO medium;

    public void setThumbnail(ThumbnailDTO thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ThumbnailDTO getThumbnail() {
        return thumbnail;
    }

    public void setOrganicFarmThumbnailAvatar(OrganicFarmThumbnailAvatarDTO organicFarmThumbnailAvatar) {
        this.organicFarmThumbnailAvatar = organicFarmThumbnailAvatar;
    }

    public OrganicFarmThumbnailAvatarDTO getOrganicFarmThumbnailAvatar() {
        return organicFarmThumbnailAvatar;
    }

    public void setMedium(MediumDTO medium) {
        this.medium = medium;
    }

    public MediumDTO getMedium() {
        return medium;
    }

    /**
     * Each nested object is printed through its own toString, so a null entry shows as 'null'.
     */
    @Override
    public String toString() {
        return
                "SizesDTO{" +
                        "thumbnail = '" + thumbnail + '\'' +
                        ",organic-farm-thumbnail-avatar = '" + organicFarmThumbnailAvatar + '\'' +
                        ",medium = '" + medium + '\'' +
                        "}";
    }
}

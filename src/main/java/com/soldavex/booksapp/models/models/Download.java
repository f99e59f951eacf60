/*
 * Carries two ints through a broadcast Intent extra by implementing Parcelable. writeToParcel and
 * the private Parcel constructor must use the same order, progress then size, or the values swap
 * on arrival. CREATOR rebuilds an instance when the receiver reads the extra.
 */
package com.soldavex.booksapp.models.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Download progress that DownloadService broadcasts: the percent done and the megabytes so far.
 */
public class Download implements Parcelable {

    private int progress;
    private int currentFileSize;

    public Download() {
    }

    private Download(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors or other special content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
    }

    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}

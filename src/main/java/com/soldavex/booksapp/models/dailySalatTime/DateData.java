/*
 * Gson fills readable from the JSON field of the same name; the accessors only read and write it.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class DateData{
    @SerializedName("readable")
    String readable;

    public void setReadable(String readable){
        this.readable = readable;
    }
    public String getReadable(){
        return this.readable;
    }

}

/*
 * Gson-mapped holder grouping three nested objects (the timings, the date and the meta block),
 * each filled from the JSON key in its annotation.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("timings")
    Timings timings;

    /**
     * Gson fills this from the "date" key, and it stays null when that key is absent from the
     * response.
     */
    @SerializedName("date")
    DateData date;

    @SerializedName("meta")
    Meta meta;

    public void setTimings(Timings timings){
        this.timings = timings;
    }
    public Timings getTimings(){
        return this.timings;
    }

    public void setDate(DateData date){
        this.date = date;
    }
    public DateData getDate(){
        return this.date;
    }

    public void setMeta(Meta meta){
        this.meta = meta;
    }
    public Meta getMeta(){
        return this.meta;
    }

}

/*
 * Gson-mapped wrapper holding one string from the "en" JSON key, which is null when that key is
 * absent.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Weekday{
    @SerializedName("en")
    String en;

    public void setEn(String en){
        this.en = en;
    }
    public String getEn(){
        return this.en;
    }

}

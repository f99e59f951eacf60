/*
 * Gson-mapped pair of strings, a short and a long form, read from the "abbreviated" and "expanded"
 * JSON keys and exposed through plain accessors.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Designation{
    @SerializedName("abbreviated")
    String abbreviated;

    @SerializedName("expanded")
    String expanded;

    public void setAbbreviated(String abbreviated){
        this.abbreviated = abbreviated;
    }
    public String getAbbreviated(){
        return this.abbreviated;
    }

    public void setExpanded(String expanded){
        this.expanded = expanded;
    }
    public String getExpanded(){
        return this.expanded;
    }

}

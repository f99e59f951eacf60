/*
 * Gson maps the JSON name string and the nested params object onto these fields; the accessors
 * only read and write them.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Method{
    @SerializedName("name")
    String name;

    @SerializedName("params")
    Params params;

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }

    public void setParams(Params params){
        this.params = params;
    }
    public Params getParams(){
        return this.params;
    }

}

/*
 * Gson-mapped pair of integers read from the "Fajr" and "Isha" JSON keys, where an absent key
 * leaves its field at 0.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Params{
    @SerializedName("Fajr")
    int Fajr;

    @SerializedName("Isha")
    int Isha;

    public void setFajr(int Fajr){
        this.Fajr = Fajr;
    }
    public int getFajr(){
        return this.Fajr;
    }

    public void setIsha(int Isha){
        this.Isha = Isha;
    }
    public int getIsha(){
        return this.Isha;
    }

}

/*
 * Gson-mapped set of nine integer values, one per named time key in the JSON, each with plain
 * accessors. The field names begin with a capital letter to match the JSON keys, though the
 * annotations would bind them regardless of spelling.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Offset{
    /**
     * Because these are int fields, each defaults to 0, so a key missing from the JSON reads the
     * same as an explicit 0.
     */
    @SerializedName("Imsak")
    int Imsak;

    @SerializedName("Fajr")
    int Fajr;

    @SerializedName("Sunrise")
    int Sunrise;

    @SerializedName("Dhuhr")
    int Dhuhr;

    @SerializedName("Asr")
    int Asr;

    @SerializedName("Maghrib")
    int Maghrib;

    @SerializedName("Sunset")
    int Sunset;

    @SerializedName("Isha")
    int Isha;

    @SerializedName("Midnight")
    int Midnight;

    /**
     * The accessors follow the capitalised field names, and the JSON binding rests only on the
     * SerializedName strings, so renaming a field needs no change to its annotation.
     */
    public void setImsak(int Imsak){
        this.Imsak = Imsak;
    }
    public int getImsak(){
        return this.Imsak;
    }

    public void setFajr(int Fajr){
        this.Fajr = Fajr;
    }
    public int getFajr(){
        return this.Fajr;
    }

    public void setSunrise(int Sunrise){
        this.Sunrise = Sunrise;
    }
    public int getSunrise(){
        return this.Sunrise;
    }

    public void setDhuhr(int Dhuhr){
        this.Dhuhr = Dhuhr;
    }
    public int getDhuhr(){
        return this.Dhuhr;
    }

    public void setAsr(int Asr){
        this.Asr = Asr;
    }
    public int getAsr(){
        return this.Asr;
    }

    public void setMaghrib(int Maghrib){
        this.Maghrib = Maghrib;
    }
    public int getMaghrib(){
        return this.Maghrib;
    }

    public void setSunset(int Sunset){
        this.Sunset = Sunset;
    }
    public int getSunset(){
        return this.Sunset;
    }

    public void setIsha(int Isha){
        this.Isha = Isha;
    }
    public int getIsha(){
        return this.Isha;
    }

    public void setMidnight(int Midnight){
        this.Midnight = Midnight;
    }
    public int getMidnight(){
        return this.Midnight;
    }

}

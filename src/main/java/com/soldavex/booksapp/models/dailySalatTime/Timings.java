/*
 * Gson-mapped set of eleven time strings, one per JSON key, exposed through plain accessors. The
 * values are kept exactly as the JSON gives them, and no parsing into times or ordering between
 * them is done here.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Timings{
    /**
     * These String fields stay null when their key is missing, unlike the int fields in Offset, so
     * callers reading a value must handle null.
     */
    @SerializedName("Fajr")
    String Fajr;

    @SerializedName("Sunrise")
    String Sunrise;

    @SerializedName("Dhuhr")
    String Dhuhr;

    @SerializedName("Asr")
    String Asr;

    @SerializedName("Sunset")
    String Sunset;

    @SerializedName("Maghrib")
    String Maghrib;

    @SerializedName("Isha")
    String Isha;

    @SerializedName("Imsak")
    String Imsak;

    @SerializedName("Midnight")
    String Midnight;

    /**
     * Gson matches the keys "Firstthird" and "Lastthird" case-sensitively, so a JSON key spelled
     * with different casing would leave these fields null.
     */
    @SerializedName("Firstthird")
    String Firstthird;

    @SerializedName("Lastthird")
    String Lastthird;

    /**
     * The setters mirror the capitalised field names, but the JSON binding depends on the
     * annotations and not on these method names.
     */
    public void setFajr(String Fajr){
        this.Fajr = Fajr;
    }
    public String getFajr(){
        return this.Fajr;
    }

    public void setSunrise(String Sunrise){
        this.Sunrise = Sunrise;
    }
    public String getSunrise(){
        return this.Sunrise;
    }

    public void setDhuhr(String Dhuhr){
        this.Dhuhr = Dhuhr;
    }
    public String getDhuhr(){
        return this.Dhuhr;
    }

    public void setAsr(String Asr){
        this.Asr = Asr;
    }
    public String getAsr(){
        return this.Asr;
    }

    public void setSunset(String Sunset){
        this.Sunset = Sunset;
    }
    public String getSunset(){
        return this.Sunset;
    }

    public void setMaghrib(String Maghrib){
        this.Maghrib = Maghrib;
    }
    public String getMaghrib(){
        return this.Maghrib;
    }

    public void setIsha(String Isha){
        this.Isha = Isha;
    }
    public String getIsha(){
        return this.Isha;
    }

    public void setImsak(String Imsak){
        this.Imsak = Imsak;
    }
    public String getImsak(){
        return this.Imsak;
    }

    public void setMidnight(String Midnight){
        this.Midnight = Midnight;
    }
    public String getMidnight(){
        return this.Midnight;
    }

    public void setFirstthird(String Firstthird){
        this.Firstthird = Firstthird;
    }
    public String getFirstthird(){
        return this.Firstthird;
    }

    public void setLastthird(String Lastthird){
        this.Lastthird = Lastthird;
    }
    public String getLastthird(){
        return this.Lastthird;
    }

}

/*
 * Gson-mapped metadata block holding coordinates, a timezone string, nested Method and Offset
 * objects and three free-form string settings, each bound to the JSON key in its annotation. The
 * accessors only store and return fields, and no value is checked or converted.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

public class Meta{
    /**
     * This is a primitive double, so a missing key leaves 0.0 rather than null, and a real reading
     * of 0.0 cannot be told apart from an absent one.
     */
    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    /**
     * The timezone is kept as the raw string from JSON, and nothing here parses it into a time
     * zone.
     */
    @SerializedName("timezone")
    String timezone;

    @SerializedName("method")
    Method method;

    @SerializedName("latitudeAdjustmentMethod")
    String latitudeAdjustmentMethod;

    @SerializedName("midnightMode")
    String midnightMode;

    @SerializedName("school")
    String school;

    @SerializedName("offset")
    Offset offset;

    public void setLatitude(double latitude){
        this.latitude = latitude;
    }
    public double getLatitude(){
        return this.latitude;
    }

    public void setLongitude(double longitude){
        this.longitude = longitude;
    }
    public double getLongitude(){
        return this.longitude;
    }

    public void setTimezone(String timezone){
        this.timezone = timezone;
    }
    public String getTimezone(){
        return this.timezone;
    }

    public void setMethod(Method method){
        this.method = method;
    }
    public Method getMethod(){
        return this.method;
    }

    public void setLatitudeAdjustmentMethod(String latitudeAdjustmentMethod){
        this.latitudeAdjustmentMethod = latitudeAdjustmentMethod;
    }
    public String getLatitudeAdjustmentMethod(){
        return this.latitudeAdjustmentMethod;
    }

    public void setMidnightMode(String midnightMode){
        this.midnightMode = midnightMode;
    }
    public String getMidnightMode(){
        return this.midnightMode;
    }

    public void setSchool(String school){
        this.school = school;
    }
    public String getSchool(){
        return this.school;
    }

    public void setOffset(Offset offset){
        this.offset = offset;
    }
    public Offset getOffset(){
        return this.offset;
    }

}

package com.soldavex.booksapp.models.firebase;

public class AllAppsModel {
    public String appName;
    public String appIcon;
    public String appUrl;
    public String shortDesc;
    public String detailedDesc;
    // the details screen calls isEmpty() on each image, so a missing one is ""
    public String img1 = "";
    public String img2 = "";
    public String img3 = "";
    public String img4 = "";
    public String img5 = "";
    public String img6 = "";
    public String img7 = "";
    public String img8 = "";
}

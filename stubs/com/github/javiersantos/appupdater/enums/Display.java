// Stand-in for AppUpdater (not served): how an update would be shown.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}

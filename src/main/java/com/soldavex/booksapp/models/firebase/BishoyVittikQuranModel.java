/*
 * Title and description pair shown in each row of its list.
 */
package com.soldavex.booksapp.models.firebase;

public class BishoyVittikQuranModel {
    public String title;
    public String description;
}

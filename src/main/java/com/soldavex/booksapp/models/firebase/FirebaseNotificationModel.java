/*
 * Notification fields; the list shows title and body in each row.
 */
package com.soldavex.booksapp.models.firebase;

public class FirebaseNotificationModel {
    public String title;
    public String body;
    public String feature_image;
    public String external_link;
}

/*
 * Plain article record; ArticleAdapter shows its title and description.
 */
package com.soldavex.booksapp.models.firebase;

public class ArticleModel {
    public String title;
    public String description;
    public String imageUrls;
    public String videoUrls;
    public String links;
}

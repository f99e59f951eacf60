/*
 * Holds one book's id, name, tag and URL as public fields; both constructors end with the same
 * four fields set.
 */
package com.soldavex.booksapp.models;

public class BookModel {
    public String book_id;
    public String book_name;
    public String tag;
    public String url;

    public BookModel(String book_id, String book_name, String tag, String download_path, String url) {
        // the list derives the download path from the url
        this(book_id, book_name, tag, url);
    }

    public BookModel(String book_id, String book_name, String tag, String url) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.tag = tag;
        this.url = url;
    }
}

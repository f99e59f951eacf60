/*
 * Room DAO for the user table: it adds a row, deletes one by bookID, lists all rows and checks
 * whether a bookID exists. Adding a stored bookID again fails, because it is the primary key.
 */
package com.soldavex.booksapp.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.soldavex.booksapp.database.entity.User;

import java.util.List;

@Dao
public interface DaoClass {
    @Insert
    void addUser(User user);

    @Query("DELETE FROM user WHERE bookID = :bookID")
    void deleteById(int bookID);

    @Query("SELECT * FROM user")
    List<User> getUsers();

    @Query("SELECT EXISTS(SELECT * FROM user WHERE bookID = :bookID)")
    boolean getUserById(int bookID);
}

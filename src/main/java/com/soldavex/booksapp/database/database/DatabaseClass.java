/*
 * Room database at schema version 1 with a single User table; daoClass gives the DAO for its
 * queries.
 */
package com.soldavex.booksapp.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.soldavex.booksapp.database.dao.DaoClass;
import com.soldavex.booksapp.database.entity.User;

@Database(entities = {User.class}, version = 1, exportSchema = false)
public abstract class DatabaseClass extends RoomDatabase {
    public abstract DaoClass daoClass();
}

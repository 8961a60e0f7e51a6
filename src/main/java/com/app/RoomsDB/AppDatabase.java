/*
 * Declares the Room database that holds the ContactDTO table, at version 1 with no schema export,
 * and exposes its contact DAO.
 */
package com.app.RoomsDB;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.app.interfaceRooms.ContactRooms;
import com.app.model.ContactDTO;

@Database(entities = {ContactDTO.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ContactRooms taskDao();
}

/*
 * Room data access interface for ContactDTO rows, covering single-row insert, delete and update, a
 * query that empties the table, and one that reads every row, with ContactRooms_Impl as its
 * implementation.
 */
package com.app.interfaceRooms;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.app.model.ContactDTO;

import java.util.List;

@Dao
public interface ContactRooms
{
    @Insert
    public void insert(ContactDTO loudPojo) ;

    @Delete
    public void delete(ContactDTO loudPojo);

    @Update
    public void update(ContactDTO loudPojo) ;

    @Query("DELETE FROM ContactDTO")
    public void  deleteContactDTO();

    @Query("SELECT * FROM  ContactDTO")
    public List<ContactDTO> getAll();
}

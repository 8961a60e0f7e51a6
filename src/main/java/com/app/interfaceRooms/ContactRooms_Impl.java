/*
 * Implements ContactRooms on a RoomDatabase by preparing the SQL for each operation once in the
 * constructor and reusing it on every call. Insert, delete and update each run their adapter
 * inside a transaction that commits only if the adapter returns normally. Clearing the table uses
 * a shared prepared statement taken and handed back around its own transaction. getAll runs a
 * plain SELECT and rebuilds ContactDTO objects column by column, turning the stored 0/1 integers
 * back into booleans.
 */
package com.app.interfaceRooms;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.app.model.ContactDTO;

import java.util.ArrayList;
import java.util.List;

public class ContactRooms_Impl implements ContactRooms
{
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfContactDTO;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContactDTO;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfContactDTO;

    private final SharedSQLiteStatement __preparedStmtOfDeleteContactDTO;

    public ContactRooms_Impl(RoomDatabase __db)
    {
        this.__db = __db;
        this.__insertionAdapterOfContactDTO = new EntityInsertionAdapter<ContactDTO>(__db)
        {
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict fail the statement with an error
                // instead of replacing the row, and nullif turns an id of 0 into NULL so an object
                // without an assigned id is not stored under key 0.
                return "INSERT OR ABORT INTO `ContactDTO`(`id`,`name`,`lname`,`number`,`ringpath`,`isPersonalRing`,`isFirstTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, ContactDTO value)
            {
                // Binding positions 1 to 7 follow the column list above, and each nullable string
                // is bound as SQL NULL instead of being passed to bindString.
                stmt.bindLong(1, (long)value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getLname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLname());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNumber());
                }
                if (value.getRingtone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRingtone());
                }
                // Booleans are stored as 1 for true and 0 for false, and getAll reads any nonzero
                // value back as true.
                stmt.bindLong(6, (long)((value.isPersonalRing()) ? 1 : 0));
                stmt.bindLong(7, (long)((value.isFirstTime()) ? 1 : 0));
            }
        };
        this.__deletionAdapterOfContactDTO = new EntityDeletionOrUpdateAdapter<ContactDTO>(__db) {
            public String createQuery() {
                return "DELETE FROM `ContactDTO` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ContactDTO value)
            {
                // Only the id is bound, so a delete removes the row whose id matches and ignores
                // every other field, and an object whose id matches no row deletes nothing.
                stmt.bindLong(1, (long)value.getId());
            }
        };
        this.__updateAdapterOfContactDTO = new EntityDeletionOrUpdateAdapter<ContactDTO>(__db)
        {
            public String createQuery() {
                // The id is both set and used as the match, so an update rewrites the other
                // columns of the row with that id but never moves it to a new id; for example an
                // object with id 7 binds 7 at positions 1 and 8. OR ABORT fails the statement on a
                // constraint conflict.
                return "UPDATE OR ABORT `ContactDTO` SET `id` = ?,`name` = ?,`lname` = ?,`number` = ?,`ringpath` = ?,`isPersonalRing` = ?,`isFirstTime` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ContactDTO value)
            {
                stmt.bindLong(1, (long)value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getLname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLname());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNumber());
                }
                if (value.getRingtone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRingtone());
                }
                stmt.bindLong(6, (long)((value.isPersonalRing()) ? 1 : 0));
                stmt.bindLong(7, (long)((value.isFirstTime()) ? 1 : 0));
                stmt.bindLong(8, (long)value.getId());
            }
        };
        this.__preparedStmtOfDeleteContactDTO = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String _query = "DELETE FROM ContactDTO";
                return _query;
            }
        };
    }

    public void insert(ContactDTO loudPojo)
    {
        // Because endTransaction runs in finally, an exception from the adapter skips
        // setTransactionSuccessful and the insert is rolled back instead of committed; delete and
        // update follow the same pattern.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfContactDTO.insert(loudPojo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(ContactDTO loudPojo)
    {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfContactDTO.handle(loudPojo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void update(ContactDTO loudPojo)
    {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfContactDTO.handle(loudPojo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteContactDTO()
    {
        // The shared statement is taken before the transaction and handed back in finally after
        // endTransaction, so it returns for reuse whether the delete succeeds or throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteContactDTO.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row, and on an already empty table it affects none.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteContactDTO.release(_stmt);
        }
    }

    public List<ContactDTO> getAll()
    {
        final String _sql = "SELECT * FROM  ContactDTO";
        // The query has no placeholders, so it is acquired with 0 bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are resolved once before the loop, and getColumnIndexOrThrow raises
            // an exception if any of these columns is missing.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLname = _cursor.getColumnIndexOrThrow("lname");
            final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfRingtone = _cursor.getColumnIndexOrThrow("ringpath");
            final int _cursorIndexOfIsPersonalRing = _cursor.getColumnIndexOrThrow("isPersonalRing");
            final int _cursorIndexOfIsFirstTime = _cursor.getColumnIndexOrThrow("isFirstTime");
            // Sized from the row count, so an empty table yields an empty list, never null.
            final List<ContactDTO> _result = new ArrayList<ContactDTO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContactDTO _item;
                _item = new ContactDTO();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpLname;
                _tmpLname = _cursor.getString(_cursorIndexOfLname);
                _item.setLname(_tmpLname);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                _item.setNumber(_tmpNumber);
                final String _tmpRingtone;
                // The ringpath column feeds the ringtone property, the same column the adapters
                // write it to.
                _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
                _item.setRingtone(_tmpRingtone);
                final boolean _tmpIsPersonalRing;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPersonalRing);
                _tmpIsPersonalRing = _tmp != 0;
                _item.setPersonalRing(_tmpIsPersonalRing);
                final boolean _tmpIsFirstTime;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstTime);
                _tmpIsFirstTime = _tmp_1 != 0;
                _item.setFirstTime(_tmpIsFirstTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when a
            // lookup or row conversion throws.
            _cursor.close();
            _statement.release();
        }
    }
}

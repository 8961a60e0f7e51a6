/*
 * Backs AppDatabase with the concrete Room setup. createOpenHelper builds the SQLite helper, and
 * its delegate creates, drops, validates and opens the ContactDTO schema, while the invalidation
 * tracker watches that one table. The delegate's onOpen stores the live database and starts
 * invalidation tracking before user callbacks run, so DAO queries and observers depend on the
 * helper having opened first. clearAllTables and taskDao both work through the open helper, and
 * taskDao uses this instance as its lock.
 */
package com.app.RoomsDB;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.app.interfaceRooms.ContactRooms;
import com.app.interfaceRooms.ContactRooms_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {

  private volatile ContactRooms _contactRooms;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. RoomOpenHelper compares the identity
    // hash stored in room_master_table with the one passed at the end of this constructor to
    // detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lname` TEXT, `number` TEXT, `ringpath` TEXT, `isPersonalRing` INTEGER NOT NULL, `isFirstTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7e38e36b9036b8afd994c385bd78b8d2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ContactDTO`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before internalInitInvalidationTracker and the callbacks, so all of them see the
        // opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of ContactDTO after a migration: capacity 7 matches the seven columns, id
        // is the only primary key column (position 1), isPersonalRing and isFirstTime are the
        // non-null integers besides id, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsContactDTO = new HashMap<String, TableInfo.Column>(7);
        _columnsContactDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContactDTO.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContactDTO.put("lname", new TableInfo.Column("lname", "TEXT", false, 0));
        _columnsContactDTO.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsContactDTO.put("ringpath", new TableInfo.Column("ringpath", "TEXT", false, 0));
        _columnsContactDTO.put("isPersonalRing", new TableInfo.Column("isPersonalRing", "INTEGER", true, 0));
        _columnsContactDTO.put("isFirstTime", new TableInfo.Column("isFirstTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDTO = new TableInfo("ContactDTO", _columnsContactDTO, _foreignKeysContactDTO, _indicesContactDTO);
        final TableInfo _existingContactDTO = TableInfo.read(_db, "ContactDTO");
        // Any difference in columns, types, nullability, keys or indices from the table read off
        // disk fails at once, instead of letting DAO code run against a mismatched table.
        if (! _infoContactDTO.equals(_existingContactDTO)) {
          throw new IllegalStateException("Migration didn't properly handle ContactDTO(com.app.model.ContactDTO).\n"
                  + " Expected:\n" + _infoContactDTO + "\n"
                  + " Found:\n" + _existingContactDTO);
        }
      }
    }, "7e38e36b9036b8afd994c385bd78b8d2", "dbf89734ad9a1dc7348eb03d886726fd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ContactDTO");
  }

  @Override
  public void clearAllTables() {
    // The DELETE and VACUUM below block, so a call from the main thread is rejected first.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContactDTO`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, so the checkpoint and VACUUM happen even if the delete throws.
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactRooms taskDao() {
    // Double-checked lock: the volatile field gives a lock-free fast path, and the second null
    // check under synchronized stops two threads from each building a ContactRooms_Impl.
    if (_contactRooms != null) {
      return _contactRooms;
    } else {
      synchronized(this) {
        if(_contactRooms == null) {
          _contactRooms = new ContactRooms_Impl(this);
        }
        return _contactRooms;
      }
    }
  }
}

package com.app.RoomsDB;

import android.arch.persistence.room.Room;
import android.content.Context;

/**
 * Holds the app's one AppDatabase. Screens and the download service query it on the main thread,
 * so main-thread queries are allowed.
 */
public class DatabaseClient {

    private static DatabaseClient instance;
    private final Context context;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        this.context = context;
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "VideoRingtone")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * The database of the running application; a new Application instance gets its own.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseClient(context.getApplicationContext());
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}

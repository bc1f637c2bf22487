/* Stand-in for the Mobvista SDK (not served): its database, one table of the packages it has recorded. */
package com.mobvista.msdk.base.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class i extends SQLiteOpenHelper {
    private static i instance;
    private final Context context;

    private i(Context context) {
        super(context, "mobvista.db", null, 1);
        this.context = context;
    }

    /** The database of the given context's app (a new one when the app's context changed). */
    public static synchronized i a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new i(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE packages (name TEXT PRIMARY KEY, state INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

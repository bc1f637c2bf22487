/* Stand-in for the Mobvista SDK (not served): the access to its package records. */
package com.mobvista.msdk.base.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mobvista.msdk.base.entity.k;

public final class p {
    private final i helper;

    private p(i helper) {
        this.helper = helper;
    }

    public static p a(i helper) {
        return new p(helper);
    }

    /** The record of a package, or null. */
    public k a(String packageName) {
        try (Cursor cursor = helper.getReadableDatabase().query("packages", new String[]{"state", "time"},
                "name = ?", new String[]{packageName}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            k record = new k();
            record.a(packageName);
            record.a(cursor.getInt(0));
            record.a(cursor.getLong(1));
            return record;
        }
    }

    /** Keeps a record, replacing the package's earlier one. */
    public void a(k record) {
        ContentValues values = new ContentValues();
        values.put("name", record.a());
        values.put("state", record.b());
        values.put("time", record.c());
        helper.getWritableDatabase().insertWithOnConflict("packages", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

/*
 * Unlike the device's media provider, whose rows persist in a database file, this one keeps them
 * in an in-memory database that is lost with the provider. Its getType, delete and update throw
 * instead of answering.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the device's media provider (authority "media"), registered by the host: keeps the
 * audio and video rows in an in-memory SQLite database, gives each distinct album and artist an id
 * on insert, and answers the albums and artists views by grouping the audio rows.
 */
public class MediaProvider extends ContentProvider {
    private static final int AUDIO = 1, ALBUMS = 2, ARTISTS = 3, VIDEO = 4;
    private static final String[] TABLES = {null, "audio", "albums", "artists", "video"};
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The * accepts any volume name and every volume shares one table, whereas the device's
        // provider keeps internal and external volumes apart.
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/albums", ALBUMS);
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/artists", ARTISTS);
        matcher.addURI(MediaStore.AUTHORITY, "*/video/media", VIDEO);
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, duration INTEGER, is_music INTEGER, artist TEXT, artist_id INTEGER,"
                + " album TEXT, album_id INTEGER, album_art TEXT)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, duration INTEGER, artist TEXT)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs,"
                + " MAX(album_art) AS album_art FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS"
                + " number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        int match = matcher.match(uri);
        if (match != AUDIO && match != VIDEO) throw new UnsupportedOperationException("insert into " + uri);
        ContentValues values = new ContentValues(initial);
        if (values.getAsString(MediaStore.MediaColumns.DATA) == null) {
            // As the device does, a new file's path is made from its name in the standard folder.
            File folder = Environment.getExternalStoragePublicDirectory(match == AUDIO ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_MOVIES);
            values.put(MediaStore.MediaColumns.DATA, new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        }
        // Audio and video ids come from one sequence, as the device's single files table gives them.
        values.put(MediaStore.MediaColumns._ID, DatabaseUtils.longForQuery(db,
                "SELECT IFNULL(MAX(_id), 0) + 1 FROM (SELECT _id FROM audio UNION ALL SELECT _id FROM video)", null));
        if (match == AUDIO) {
            values.put(MediaStore.Audio.AudioColumns.ALBUM_ID, idOf(values, MediaStore.Audio.AudioColumns.ALBUM));
            values.put(MediaStore.Audio.AudioColumns.ARTIST_ID, idOf(values, MediaStore.Audio.AudioColumns.ARTIST));
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(TABLES[match], null, values));
    }

    /** The id the album or artist named in values already has, or the next free one. */
    private long idOf(ContentValues values, String column) {
        String name = values.getAsString(column);
        if (name == null) values.put(column, name = MediaStore.UNKNOWN_STRING);
        String[] args = {name};
        return DatabaseUtils.queryNumEntries(db, "audio", column + " = ?", args) > 0
                ? DatabaseUtils.longForQuery(db, "SELECT " + column + "_id FROM audio WHERE " + column + " = ?", args)
                : DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(" + column + "_id), 0) + 1 FROM audio", null);
    }

    private String table(Uri uri) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("unknown URI " + uri);
        return TABLES[match];
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("not used by the app");
    }
}

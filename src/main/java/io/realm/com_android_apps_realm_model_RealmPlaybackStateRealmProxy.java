/*
 * Maps a RealmPlaybackState model onto a table row of eleven columns (strings, integers and
 * booleans), each read and written through a column index held in RealmPlaybackStateColumnInfo. A
 * proxy instance gets its ProxyState and column info once, from realm$injectObjectContext, and
 * every realmGet$/realmSet$ accessor then goes through proxyState.c with those indexes. The static
 * methods move data in and out: JSON objects or streams into a Realm, copyOrUpdate/copy from
 * another object into a new managed one, insert/insertOrUpdate straight to native table setters,
 * and createDetachedCopy back out to a plain RealmPlaybackState. The field list is repeated in the
 * column info, the schema builder, every copy and insert routine and toString, so a new field must
 * be added in each of those places.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.android.apps.realm.model.RealmPlaybackState;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a proxy can be returned wherever a RealmPlaybackState is expected; the
 * per-object state lives in the columnInfo and proxyState fields, and the static methods below
 * work on any RealmPlaybackState through the proxy interface.
 */
public class com_android_apps_realm_model_RealmPlaybackStateRealmProxy extends RealmPlaybackState
    implements RealmObjectProxy, com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface {

    /**
     * Holds one column index per model field, so accessors reach a column by a stored long rather
     * than by its name.
     */
    static final class RealmPlaybackStateColumnInfo extends ColumnInfo {

        /**
         * Each of these eleven longs is the value the constructor gets for one field name; the
         * accessors pass them to proxyState.c, and insert/insertOrUpdate pass them to the native
         * setters, so each must refer to the column of the matching field.
         */
        long idIndex;
        long titleIndex;
        long subTitleIndex;
        long durationIndex;
        long timingIndex;
        long thumbnailURIIndex;
        long isShuffleIndex;
        long isPlayingIndex;
        long repeatModeIndex;
        long typeIndex;
        long isLoadingIndex;

        RealmPlaybackStateColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 given to the superclass matches the eleven index fields assigned below and
            // the eleven columns in createExpectedObjectSchemaInfo; a field added to one place but
            // not this count would leave them out of step.
            super(11);
            // The same "RealmPlaybackState" string is used by the schema builder and
            // getSimpleClassName; all three must agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPlaybackState");
            // Each field name is passed twice and the result is stored in its index field; a new
            // column needs its own line here.
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.subTitleIndex = a("subTitle", "subTitle", objectSchemaInfo);
            this.durationIndex = a("duration", "duration", objectSchemaInfo);
            this.timingIndex = a("timing", "timing", objectSchemaInfo);
            this.thumbnailURIIndex = a("thumbnailURI", "thumbnailURI", objectSchemaInfo);
            this.isShuffleIndex = a("isShuffle", "isShuffle", objectSchemaInfo);
            this.isPlayingIndex = a("isPlaying", "isPlaying", objectSchemaInfo);
            this.repeatModeIndex = a("repeatMode", "repeatMode", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.isLoadingIndex = a("isLoading", "isLoading", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src; a field missing from this list would
         * keep dst's old index while the others change.
         */
        @Override
        @SuppressWarnings(value = {"unchecked", "deprecation"})
        protected final void a(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo for a
            // different model.
            final RealmPlaybackStateColumnInfo src = (RealmPlaybackStateColumnInfo) rawSrcColumnInfo;
            final RealmPlaybackStateColumnInfo dst = (RealmPlaybackStateColumnInfo) rawDstColumnInfo;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.subTitleIndex = src.subTitleIndex;
            dst.durationIndex = src.durationIndex;
            dst.timingIndex = src.timingIndex;
            dst.thumbnailURIIndex = src.thumbnailURIIndex;
            dst.isShuffleIndex = src.isShuffleIndex;
            dst.isPlayingIndex = src.isPlayingIndex;
            dst.repeatModeIndex = src.repeatModeIndex;
            dst.typeIndex = src.typeIndex;
            dst.isLoadingIndex = src.isLoadingIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor reads an index from it.
     */
    private RealmPlaybackStateColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs; accessors, hashCode and equals dereference
     * it without a check.
     */
    private ProxyState<RealmPlaybackState> proxyState;

    com_android_apps_realm_model_RealmPlaybackStateRealmProxy() {
        proxyState.a();
    }

    /**
     * Must run before any accessor, hashCode or equals on this instance, since all of them
     * dereference proxyState and columnInfo; later calls return at once and keep the first
     * context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Everything below is taken from the context in BaseRealm.objectContext at the time of the first call.
        // context.c must be the column info built for RealmPlaybackState, or the cast throws
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmPlaybackStateColumnInfo) context.c;
        // The ProxyState is built around this proxy and then four of its fields are copied from
        // the context: e, c, f and g take context.a, b, d and e, in that pairing.
        proxyState = new ProxyState<RealmPlaybackState>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls proxyState.e.e() before every read, then reads the string at idIndex from
     * proxyState.c; the other getters follow the same two steps.
     */
    @Override
    public String realmGet$id() {
        proxyState.e.e();
        return proxyState.c.l(columnInfo.idIndex);
    }

    /**
     * Setters take one of two paths chosen by proxyState.b; both reject null for this string field
     * before anything is written.
     */
    @Override
    public void realmSet$id(String value) {
        // When proxyState.b is true the write goes through the row's b() with the row key from
        // row.c(), and proxyState.e.e() is not called.
        if (proxyState.b) {
            // With proxyState.f false the value is dropped silently: no write, no exception.
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            // The null check sits inside this branch as well, so null cannot reach the row by
            // either path.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            row.b().a(columnInfo.idIndex, row.c(), value);
            return;
        }

        // The other path calls proxyState.e.e() first, then checks null, then writes through
        // proxyState.c.a at idIndex.
        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.c.a(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.e.e();
        return proxyState.c.l(columnInfo.titleIndex);
    }

    /**
     * Same two paths as realmSet$id: under proxyState.b writes go through row.b(), otherwise after
     * proxyState.e.e(); null throws IllegalArgumentException in both.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.b().a(columnInfo.titleIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.c.a(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$subTitle() {
        proxyState.e.e();
        return proxyState.c.l(columnInfo.subTitleIndex);
    }

    /**
     * Follows realmSet$id step for step; a null subTitle throws before any write.
     */
    @Override
    public void realmSet$subTitle(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subTitle' to null.");
            }
            row.b().a(columnInfo.subTitleIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subTitle' to null.");
        }
        proxyState.c.a(columnInfo.subTitleIndex, value);
    }

    @Override
    public long realmGet$duration() {
        proxyState.e.e();
        // Reads the INTEGER column through g and returns it as a long, matching the field's Java
        // type.
        return (long) proxyState.c.g(columnInfo.durationIndex);
    }

    /**
     * Primitive setters have no null check, since a long cannot be null; otherwise the two paths
     * match realmSet$id.
     */
    @Override
    public void realmSet$duration(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.durationIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.durationIndex, value);
    }

    @Override
    public int realmGet$timing() {
        proxyState.e.e();
        // The (int) cast narrows what g returns; the column is declared INTEGER, so a stored value
        // outside the int range would not come back unchanged.
        return (int) proxyState.c.g(columnInfo.timingIndex);
    }

    /**
     * The int value is handed to the same row-write calls used for longs; the two-path structure
     * is the same as realmSet$id.
     */
    @Override
    public void realmSet$timing(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.timingIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.timingIndex, value);
    }

    @Override
    public String realmGet$thumbnailURI() {
        proxyState.e.e();
        // Read like the other strings: proxyState.e.e() first, then l at thumbnailURIIndex.
        return proxyState.c.l(columnInfo.thumbnailURIIndex);
    }

    /**
     * Null is rejected on both paths, so thumbnailURI always holds a string once set through this
     * proxy.
     */
    @Override
    public void realmSet$thumbnailURI(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'thumbnailURI' to null.");
            }
            row.b().a(columnInfo.thumbnailURIIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'thumbnailURI' to null.");
        }
        proxyState.c.a(columnInfo.thumbnailURIIndex, value);
    }

    @Override
    public boolean realmGet$isShuffle() {
        proxyState.e.e();
        // Booleans are read through h at their column index, after proxyState.e.e().
        return proxyState.c.h(columnInfo.isShuffleIndex);
    }

    /**
     * A boolean needs no null check; the value goes to row.b() under proxyState.b, or to
     * proxyState.c.a after proxyState.e.e().
     */
    @Override
    public void realmSet$isShuffle(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.isShuffleIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.isShuffleIndex, value);
    }

    @Override
    public boolean realmGet$isPlaying() {
        proxyState.e.e();
        return proxyState.c.h(columnInfo.isPlayingIndex);
    }

    /**
     * Same write pattern as realmSet$isShuffle, at isPlayingIndex.
     */
    @Override
    public void realmSet$isPlaying(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.isPlayingIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.isPlayingIndex, value);
    }

    @Override
    public int realmGet$repeatMode() {
        proxyState.e.e();
        // Like realmGet$timing, the INTEGER column is narrowed to int by the cast.
        return (int) proxyState.c.g(columnInfo.repeatModeIndex);
    }

    /**
     * Same two-path write as the other int fields, at repeatModeIndex.
     */
    @Override
    public void realmSet$repeatMode(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.repeatModeIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.repeatModeIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.e.e();
        // Another INTEGER column narrowed with (int), at typeIndex.
        return (int) proxyState.c.g(columnInfo.typeIndex);
    }

    /**
     * Same two-path write as realmSet$repeatMode, at typeIndex.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.typeIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.typeIndex, value);
    }

    @Override
    public boolean realmGet$isLoading() {
        proxyState.e.e();
        // Read with h like the other booleans, after proxyState.e.e().
        return proxyState.c.h(columnInfo.isLoadingIndex);
    }

    /**
     * Same two-path write as realmSet$isPlaying, at isLoadingIndex.
     */
    @Override
    public void realmSet$isLoading(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.b().a(columnInfo.isLoadingIndex, row.c(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.a(columnInfo.isLoadingIndex, value);
    }

    /**
     * Describes the table as this class expects it: one entry per field, in the same order as the
     * column info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 matches the eleven builder.a calls below; the 0 is passed as it stands.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPlaybackState", 11, 0);
        // The four String fields are STRING columns, and each builder.a call passes false for both
        // flags.
        builder.a("id", RealmFieldType.STRING, false, false);
        builder.a("title", RealmFieldType.STRING, false, false);
        builder.a("subTitle", RealmFieldType.STRING, false, false);
        // Both duration (long) and timing (int) are INTEGER columns; the Java type is fixed only
        // by the casts in the getters.
        builder.a("duration", RealmFieldType.INTEGER, false, false);
        builder.a("timing", RealmFieldType.INTEGER, false, false);
        builder.a("thumbnailURI", RealmFieldType.STRING, false, false);
        // The three booleans are BOOLEAN columns, read back through h.
        builder.a("isShuffle", RealmFieldType.BOOLEAN, false, false);
        builder.a("isPlaying", RealmFieldType.BOOLEAN, false, false);
        builder.a("repeatMode", RealmFieldType.INTEGER, false, false);
        builder.a("type", RealmFieldType.INTEGER, false, false);
        builder.a("isLoading", RealmFieldType.BOOLEAN, false, false);
        // builder.a() finishes the description; the result is stored once in
        // expectedObjectSchemaInfo.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new RealmPlaybackStateColumnInfo on each call; nothing here caches it.
     */
    public static RealmPlaybackStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPlaybackStateColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name the schema builder and column info constructor use.
     */
    public static String getSimpleClassName() {
        return "RealmPlaybackState";
    }

    /**
     * realm.a creates the object before any key is read, so every call adds a new object. Keys
     * missing from json keep the value the new object starts with. If a later key throws, the
     * object already exists with only the fields set so far.
     */
    public static RealmPlaybackState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list is passed to realm.a, so no field is excluded when the object is
        // created.
        final List<String> excludeFields = Collections.emptyList();
        RealmPlaybackState obj = realm.a(RealmPlaybackState.class, true, excludeFields);
        // The cast works because realm.a returns an object that implements the proxy interface;
        // all writes below go through its setters.
        final com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface objProxy = (com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) obj;
        // Keys are checked in a fixed order (id, title, subTitle, duration, timing, thumbnailURI,
        // isShuffle, isPlaying, repeatMode, type, isLoading), not in the JSON's order, so with two
        // bad keys the first in this list decides the error.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A JSON null is passed on to the setter, which throws IllegalArgumentException
                // for this non-nullable field.
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("subTitle")) {
            if (json.isNull("subTitle")) {
                objProxy.realmSet$subTitle(null);
            } else {
                objProxy.realmSet$subTitle((String) json.getString("subTitle"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                // For primitive fields the null check throws here directly, before any setter
                // call.
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                // JSONObject.getLong throws JSONException if the value cannot be read as a number.
                objProxy.realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("timing")) {
            if (json.isNull("timing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timing' to null.");
            } else {
                // getInt yields an int, matching the int setter; a non-numeric value throws
                // JSONException.
                objProxy.realmSet$timing((int) json.getInt("timing"));
            }
        }
        if (json.has("thumbnailURI")) {
            if (json.isNull("thumbnailURI")) {
                objProxy.realmSet$thumbnailURI(null);
            } else {
                objProxy.realmSet$thumbnailURI((String) json.getString("thumbnailURI"));
            }
        }
        if (json.has("isShuffle")) {
            if (json.isNull("isShuffle")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShuffle' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true"/"false" in any case, and
                // throws JSONException for anything else.
                objProxy.realmSet$isShuffle((boolean) json.getBoolean("isShuffle"));
            }
        }
        if (json.has("isPlaying")) {
            if (json.isNull("isPlaying")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPlaying' to null.");
            } else {
                objProxy.realmSet$isPlaying((boolean) json.getBoolean("isPlaying"));
            }
        }
        if (json.has("repeatMode")) {
            if (json.isNull("repeatMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'repeatMode' to null.");
            } else {
                objProxy.realmSet$repeatMode((int) json.getInt("repeatMode"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("isLoading")) {
            if (json.isNull("isLoading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoading' to null.");
            } else {
                objProxy.realmSet$isLoading((boolean) json.getBoolean("isLoading"));
            }
        }
        // Returned even when json had none of the keys, in which case no setter was called.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings({"cast", "deprecation"})
    public static RealmPlaybackState createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged RealmPlaybackState, and it is handed to realm.a
        // only after endObject. A parse error or a rejected null therefore stops before realm.a
        // is called.
        RealmPlaybackState obj = new RealmPlaybackState();
        // The cast relies on the model class implementing the proxy interface; the setters used
        // below are the model's own, since obj is not a proxy.
        final com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface objProxy = (com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) obj;
        // beginObject throws if the stream is not at an object start, before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are handled in stream order; a name seen twice is handed to its setter again.
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek lets a JSON null be told apart from a string without consuming it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null so the reader stays on the next name, then null
                    // is passed to the setter.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("subTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subTitle(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((long) reader.nextLong());
                } else {
                    // The null is consumed before throwing, so the reader has moved past it when
                    // the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                }
            } else if (name.equals("timing")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number has a fraction or does not fit an int, for
                    // example 3.5 or 3000000000.
                    objProxy.realmSet$timing((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timing' to null.");
                }
            } else if (name.equals("thumbnailURI")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailURI((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailURI(null);
                }
            } else if (name.equals("isShuffle")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean only accepts a JSON boolean token; a quoted "true" makes it
                    // throw.
                    objProxy.realmSet$isShuffle((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShuffle' to null.");
                }
            } else if (name.equals("isPlaying")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isPlaying((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPlaying' to null.");
                }
            } else if (name.equals("repeatMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$repeatMode((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'repeatMode' to null.");
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("isLoading")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLoading((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoading' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // endObject must be reached before the object is handed to realm.a, so a truncated stream
        // throws first.
        reader.endObject();
        // Returns what realm.a gives back for the filled-in unmanaged object, not obj itself.
        return realm.a(obj);
    }

    /**
     * The update flag is taken but not read here; it is only passed on to copy.
     */
    public static RealmPlaybackState copyOrUpdate(Realm realm, RealmPlaybackState object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Already-managed objects are checked before the cache. An object whose realm has a
        // different c is refused, and one whose realm f() equals realm's is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            // The check compares c by reference, not with equals.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // Returning the object itself means the caller may get back the very instance it
            // passed in.
            if (otherRealm.f().equals(realm.f())) {
                return object;
            }
        }
        BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so the same source given twice in
        // one operation yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPlaybackState) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object and fills it from newObject through the proxy interface, unless
     * the cache already has a copy.
     */
    public static RealmPlaybackState copy(Realm realm, RealmPlaybackState newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPlaybackState) cachedRealmObject;
        } else {
            // The object is created with false and an empty exclude list; nothing is looked up by
            // id first.
            RealmPlaybackState realmObject = realm.a(RealmPlaybackState.class, false, Collections.emptyList());
            // The new object is cached before its fields are set, so it stays in the cache even if
            // a setter below throws.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface realmObjectSource = (com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) newObject;
            com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface realmObjectCopy = (com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) realmObject;

            // A source with a null id makes the copy's setter throw IllegalArgumentException here,
            // after realm.a has already created the object.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$subTitle(realmObjectSource.realmGet$subTitle());
            // Primitive fields are copied as they are, so an unmanaged source's defaults carry
            // over unchanged.
            realmObjectCopy.realmSet$duration(realmObjectSource.realmGet$duration());
            realmObjectCopy.realmSet$timing(realmObjectSource.realmGet$timing());
            realmObjectCopy.realmSet$thumbnailURI(realmObjectSource.realmGet$thumbnailURI());
            realmObjectCopy.realmSet$isShuffle(realmObjectSource.realmGet$isShuffle());
            realmObjectCopy.realmSet$isPlaying(realmObjectSource.realmGet$isPlaying());
            realmObjectCopy.realmSet$repeatMode(realmObjectSource.realmGet$repeatMode());
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$isLoading(realmObjectSource.realmGet$isLoading());
            return realmObject;
        }
    }

    /**
     * If the object is already managed by a realm whose f() equals realm's, its existing row
     * key is returned and nothing is written. Otherwise a new row is always created. Nothing is
     * looked up by id, so inserting the same unmanaged object in two separate calls gives two
     * rows.
     */
    public static long insert(Realm realm, RealmPlaybackState object, Map<RealmModel, Long> cache) {
        // An object managed by a realm with an equal f() is not written; its existing row key from
        // proxyState.c.c() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.f().equals(realm.f())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.c();
        }
        // The table and its native pointer are looked up on each single-object call; the iterator
        // version does this once per batch.
        Table table = realm.c(RealmPlaybackState.class);
        long tableNativePtr = table.getNativePtr();
        // realm.g.c gives the column info, cast to this class's type so the index fields can be
        // read.
        RealmPlaybackStateColumnInfo columnInfo = (RealmPlaybackStateColumnInfo) realm.g.c(RealmPlaybackState.class);
        // A new row is created on every call that gets past the first check; for example,
        // inserting the same unmanaged object twice in separate calls gives two rows with two
        // keys.
        long rowIndex = OsObject.createRow(table);
        // The source is mapped to its new row key before any field is written.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$id();
        // A null string is skipped, leaving the new row's column as it was created; it is never
        // set to null here.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$title = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$subTitle = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
        }
        // Primitive fields are always written, since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$timing(), false);
        String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$thumbnailURI();
        if (realmGet$thumbnailURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShuffleIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isShuffle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isPlaying(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatModeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$repeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isLoading(), false);
        // The key returned is the one from createRow.
        return rowIndex;
    }

    /**
     * Writes each object the iterator yields; an empty iterator creates no rows but still looks up
     * the table and column info.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are fetched once and reused for every object
        // in the loop.
        Table table = realm.c(RealmPlaybackState.class);
        long tableNativePtr = table.getNativePtr();
        RealmPlaybackStateColumnInfo columnInfo = (RealmPlaybackStateColumnInfo) realm.g.c(RealmPlaybackState.class);
        RealmPlaybackState object = null;
        while (objects.hasNext()) {
            object = (RealmPlaybackState) objects.next();
            // An object already in the cache is skipped, so one appearing twice in the iterator
            // gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.f().equals(realm.f())) {
                    // Managed objects from a realm with an equal f() are only recorded with their
                    // existing row key; nothing is written for them.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.c());
                    continue;
                }
                // Each other object gets its own new row, and null strings are skipped just as in
                // the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$title = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$subTitle = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$subTitle();
                if (realmGet$subTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
                }
                // Primitives are written for every new row in the batch, as in the single insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$timing(), false);
                String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$thumbnailURI();
                if (realmGet$thumbnailURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShuffleIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isShuffle(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isPlaying(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatModeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$repeatMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isLoading(), false);
            }
        }
    }

    /**
     * Like insert, but a null string column is explicitly set to null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, RealmPlaybackState object, Map<RealmModel, Long> cache) {
        // The same early return as insert: an object managed by a realm with an equal f() gives
        // back its existing row key.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.f().equals(realm.f())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.c();
        }
        Table table = realm.c(RealmPlaybackState.class);
        long tableNativePtr = table.getNativePtr();
        RealmPlaybackStateColumnInfo columnInfo = (RealmPlaybackStateColumnInfo) realm.g.c(RealmPlaybackState.class);
        // A new row is created here too; nothing is looked up by id before writing.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // nativeSetNull is called for a null id; in insert the column would simply be left as
            // created.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$title = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$subTitle = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subTitleIndex, rowIndex, false);
        }
        // Primitive fields are written the same way as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$timing(), false);
        String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$thumbnailURI();
        if (realmGet$thumbnailURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShuffleIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isShuffle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isPlaying(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.repeatModeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$repeatMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isLoading(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column info lookup, cache-based skipping of
     * repeats, and explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(RealmPlaybackState.class);
        long tableNativePtr = table.getNativePtr();
        RealmPlaybackStateColumnInfo columnInfo = (RealmPlaybackStateColumnInfo) realm.g.c(RealmPlaybackState.class);
        RealmPlaybackState object = null;
        while (objects.hasNext()) {
            object = (RealmPlaybackState) objects.next();
            // Repeats in the iterator are skipped through the cache, exactly as in the batch
            // insert.
            if(!cache.containsKey(object)) {
                // Managed objects in a realm with an equal f() are recorded with their row key and
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.f().equals(realm.f())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.c());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    // As in the single-object insertOrUpdate, a null string is written as null
                    // rather than skipped.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$title = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$subTitle = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$subTitle();
                if (realmGet$subTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subTitleIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$timing(), false);
                String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$thumbnailURI();
                if (realmGet$thumbnailURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShuffleIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isShuffle(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlayingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isPlaying(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.repeatModeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$repeatMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadingIndex, rowIndex, ((com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) object).realmGet$isLoading(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain RealmPlaybackState; the cache stores, for each source,
     * the copy and the smallest depth it was reached at.
     */
    public static RealmPlaybackState createDetachedCopy(RealmPlaybackState realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source; for example currentDepth 2 with
        // maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit means this source has been copied before within the same detach run.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPlaybackState unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPlaybackState();
            // The new copy is cached with its depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at an equal or smaller depth is reused as it is; for example, cached at
            // depth 1 and reached again at depth 3 returns the cached copy.
            if (currentDepth >= cachedObject.a) {
                return (RealmPlaybackState) cachedObject.b;
            }
            unmanagedObject = (RealmPlaybackState) cachedObject.b;
            // Reached at a smaller depth than before (say 1 after 2), the same copy is refilled
            // and its recorded depth lowered to 1.
            cachedObject.a = currentDepth;
        }
        com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface unmanagedCopy = (com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) unmanagedObject;
        com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface realmSource = (com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface) realmObject;
        // All eleven fields are read from the source through its getters and set on the unmanaged
        // copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subTitle(realmSource.realmGet$subTitle());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$timing(realmSource.realmGet$timing());
        unmanagedCopy.realmSet$thumbnailURI(realmSource.realmGet$thumbnailURI());
        unmanagedCopy.realmSet$isShuffle(realmSource.realmGet$isShuffle());
        unmanagedCopy.realmSet$isPlaying(realmSource.realmGet$isPlaying());
        unmanagedCopy.realmSet$repeatMode(realmSource.realmGet$repeatMode());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$isLoading(realmSource.realmGet$isLoading());
        // The returned object is the one held in the cache, so callers sharing the cache see the
        // same instance.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // The validity check runs first, so an invalid object prints "Invalid object" without any
        // getter being called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RealmPlaybackState = proxy[{id:a},{title:b},...,{isLoading:false}];
        // every field goes through its getter.
        StringBuilder stringBuilder = new StringBuilder("RealmPlaybackState = proxy[");
        stringBuilder.append("{id:");
        // StringBuilder.append prints a null string as "null".
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subTitle:");
        stringBuilder.append(realmGet$subTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timing:");
        stringBuilder.append(realmGet$timing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailURI:");
        stringBuilder.append(realmGet$thumbnailURI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShuffle:");
        stringBuilder.append(realmGet$isShuffle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlaying:");
        stringBuilder.append(realmGet$isPlaying());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatMode:");
        stringBuilder.append(realmGet$repeatMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLoading:");
        stringBuilder.append(realmGet$isLoading());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run; copyOrUpdate, insert and
     * insertOrUpdate read .e on this result for any RealmObjectProxy they are given.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        // The three inputs are the string from proxyState.e.f(), the table's b() name and the row
        // key from proxyState.c.c().
        String realmName = proxyState.e.f();
        String tableName = proxyState.c.b().b();
        long rowIndex = proxyState.c.c();

        // Standard 17/31 mixing: result starts at 17, then each part is added after multiplying by
        // 31, with a null string counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row key is folded to 32 bits by xor-ing its halves; key 5 stays 5, while key
        // 4294967297 (2^32 + 1) gives 2^32 ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the f() string, the table name and the row key; field
     * values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals an unmanaged RealmPlaybackState,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_android_apps_realm_model_RealmPlaybackStateRealmProxy aRealmPlaybackState = (com_android_apps_realm_model_RealmPlaybackStateRealmProxy)o;

        String path = proxyState.e.f();
        String otherPath = aRealmPlaybackState.proxyState.e.f();
        // Null-safe comparison: two null strings match, while null against a non-null string does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.b().b();
        String otherTableName = aRealmPlaybackState.proxyState.c.b().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row keys are compared last, once both the f() string and the table name have
        // matched.
        if (proxyState.c.c() != aRealmPlaybackState.proxyState.c.c()) return false;

        return true;
    }

}

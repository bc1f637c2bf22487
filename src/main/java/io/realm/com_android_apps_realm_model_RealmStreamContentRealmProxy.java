/*
 * Maps the RealmStreamContent model onto a stored table with nine columns: five strings (id,
 * title, subTitle, duration, thumbnailURI), two dates (updatedDate, latestListen), an int (type)
 * and a string (streamURI). The nested column-info class resolves each column's index from the
 * schema once. Each proxy instance then holds that column info and a ProxyState, both filled by
 * realm$injectObjectContext, and every getter and setter reads them. Static helpers build the
 * expected schema, create objects from a JSONObject or a JsonReader, copy objects in with a
 * per-call cache, write rows through Table's native setters, and make detached unmanaged copies.
 * equals and hashCode compare objects by the holder's path, table name and row index, not by field
 * values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.android.apps.realm.model.RealmStreamContent;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model that routes each realmGet$/realmSet$ accessor to a table row instead of to
 * Java fields. Its state is unusable until realm$injectObjectContext has run, because columnInfo
 * and proxyState start out null.
 */
public class com_android_apps_realm_model_RealmStreamContentRealmProxy extends RealmStreamContent
    implements RealmObjectProxy, com_android_apps_realm_model_RealmStreamContentRealmProxyInterface {

    /**
     * Holds one long column index per model field, nine in all, so accessors can address a column
     * without looking it up by name on every call.
     */
    static final class RealmStreamContentColumnInfo extends ColumnInfo {
        long idIndex;
        long titleIndex;
        long subTitleIndex;
        long durationIndex;
        long thumbnailURIIndex;
        long updatedDateIndex;
        long latestListenIndex;
        long typeIndex;
        long streamURIIndex;

        /**
         * Looks up the "RealmStreamContent" object schema once and resolves each of the nine
         * indices through the inherited a(name, name, schemaInfo). The Java field name and the
         * stored column name are passed as the same string for every field here.
         */
        RealmStreamContentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 matches the number of index fields declared above; adding a column to this
            // class means changing this count and the list below together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmStreamContent");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.subTitleIndex = a("subTitle", "subTitle", objectSchemaInfo);
            this.durationIndex = a("duration", "duration", objectSchemaInfo);
            this.thumbnailURIIndex = a("thumbnailURI", "thumbnailURI", objectSchemaInfo);
            this.updatedDateIndex = a("updatedDate", "updatedDate", objectSchemaInfo);
            this.latestListenIndex = a("latestListen", "latestListen", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.streamURIIndex = a("streamURI", "streamURI", objectSchemaInfo);
        }

        // Copies the column indices from one column info to another.
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a column info for another
            // model class. Every index field must appear in the list below: one left out would
            // keep its old value in dst.
            final RealmStreamContentColumnInfo src = (RealmStreamContentColumnInfo) rawSrc;
            final RealmStreamContentColumnInfo dst = (RealmStreamContentColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.subTitleIndex = src.subTitleIndex;
            dst.durationIndex = src.durationIndex;
            dst.thumbnailURIIndex = src.thumbnailURIIndex;
            dst.updatedDateIndex = src.updatedDateIndex;
            dst.latestListenIndex = src.latestListenIndex;
            dst.typeIndex = src.typeIndex;
            dst.streamURIIndex = src.streamURIIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it to find its
     * column.
     */
    private RealmStreamContentColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs, and realmGet$proxyState returns it as is, so
     * callers before injection get null.
     */
    private ProxyState<RealmStreamContent> proxyState;

    /**
     * Package-private, so only code in io.realm can construct a proxy directly.
     */
    com_android_apps_realm_model_RealmStreamContentRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call fills the state. Later calls keep the columnInfo and proxyState from
        // that first call, even if BaseRealm.objectContext has changed since.
        if (this.proxyState != null) {
            return;
        }

        // Copies four fields of the context into the new ProxyState. columnInfo is cast from
        // context.c, so a context prepared for a different model class fails here with
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmStreamContentColumnInfo) context.c;
        this.proxyState = new ProxyState<RealmStreamContent>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls proxyState.e.e() before touching the row, then reads the value at idIndex through
     * proxyState.c.l and casts it to String. Calling this before injection throws
     * NullPointerException, since proxyState is still null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.l(columnInfo.idIndex);
    }

    /**
     * Picks one of two write paths on proxyState.b. On the first, nothing is written unless
     * proxyState.f is true, and the value then goes through the row's table with row.c() as the
     * row argument. On the second, proxyState.e.e() runs first and the value goes straight to the
     * row.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                // Returning here drops the value, including a null, with no exception: the null
                // check below is reached only when proxyState.f is true.
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // Writes through the table returned by row.b() with the row's c() value rather than
            // through the row itself, unlike the path at the end of this method.
            row.b().a(columnInfo.idIndex, row.c(), value);
            return;
        }
        // Runs before the null check, so whatever proxyState.e.e() enforces is applied even when
        // the call then fails on a null value.
        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.c.a(columnInfo.idIndex, value);
    }

    /**
     * Reads titleIndex the same way realmGet$id reads idIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.l(columnInfo.titleIndex);
    }

    /**
     * Same two paths as realmSet$id, keyed on titleIndex; a null title throws
     * IllegalArgumentException on the direct path and on the first path once proxyState.f is true.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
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

    /**
     * Reads subTitleIndex through proxyState.c.l and casts the result to String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subTitle() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.l(columnInfo.subTitleIndex);
    }

    /**
     * Same two paths as realmSet$id, keyed on subTitleIndex; null is rejected with
     * IllegalArgumentException except when the first path returns early.
     */
    @Override
    public void realmSet$subTitle(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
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

    /**
     * duration is stored as a string column, not a number, so the value comes back as whatever
     * text was written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$duration() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.l(columnInfo.durationIndex);
    }

    /**
     * Same two paths as realmSet$id, keyed on durationIndex; the value is stored as text with no
     * parsing or range check.
     */
    @Override
    public void realmSet$duration(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            }
            row.b().a(columnInfo.durationIndex, row.c(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
        }
        proxyState.c.a(columnInfo.durationIndex, value);
    }

    /**
     * Reads thumbnailURIIndex through proxyState.c.l; the value is returned as stored, with no URI
     * parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnailURI() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.l(columnInfo.thumbnailURIIndex);
    }

    /**
     * Same two paths as realmSet$id, keyed on thumbnailURIIndex; the string is written unchecked
     * apart from the null test.
     */
    @Override
    public void realmSet$thumbnailURI(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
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

    /**
     * Date columns are read with proxyState.c.k instead of l, and the result is cast to
     * java.util.Date.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedDate() {
        proxyState.e.e();
        return (java.util.Date) proxyState.c.k(columnInfo.updatedDateIndex);
    }

    /**
     * Same two paths as realmSet$id, passing the Date itself to the row or table call; the insert
     * helpers below store the same field as getTime() milliseconds instead.
     */
    @Override
    public void realmSet$updatedDate(Date value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedDate' to null.");
            }
            row.b().a(columnInfo.updatedDateIndex, row.c(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedDate' to null.");
        }
        proxyState.c.a(columnInfo.updatedDateIndex, value);
    }

    /**
     * Reads latestListenIndex with k, the same date read that realmGet$updatedDate uses.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$latestListen() {
        proxyState.e.e();
        return (java.util.Date) proxyState.c.k(columnInfo.latestListenIndex);
    }

    /**
     * Same two paths as realmSet$id, keyed on latestListenIndex; a null date is rejected on both
     * paths once they get past the proxyState.f test.
     */
    @Override
    public void realmSet$latestListen(Date value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latestListen' to null.");
            }
            row.b().a(columnInfo.latestListenIndex, row.c(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'latestListen' to null.");
        }
        proxyState.c.a(columnInfo.latestListenIndex, value);
    }

    /**
     * Reads the integer column with proxyState.c.g and narrows the result with an (int) cast.
     * Every write of type in this class starts from an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.e.e();
        return (int) proxyState.c.g(columnInfo.typeIndex);
    }

    /**
     * No null check is needed because the parameter is a primitive int; otherwise the same two
     * paths as realmSet$id, keyed on typeIndex.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.b().a(columnInfo.typeIndex, row.c(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.a(columnInfo.typeIndex, value);
    }

    /**
     * Reads streamURIIndex through proxyState.c.l and casts to String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$streamURI() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.l(columnInfo.streamURIIndex);
    }

    /**
     * Same two paths as realmSet$id, keyed on streamURIIndex; null throws IllegalArgumentException
     * unless the first path returns before the check.
     */
    @Override
    public void realmSet$streamURI(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'streamURI' to null.");
            }
            row.b().a(columnInfo.streamURIIndex, row.c(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'streamURI' to null.");
        }
        proxyState.c.a(columnInfo.streamURIIndex, value);
    }

    /**
     * Describes the table this proxy expects: nine properties, added in the same order as the
     * indices in the column-info class. Each uses RealmFieldType STRING, DATE or INTEGER to match
     * the Java types of the accessors above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 equals the number of builder.a calls that follow; adding a property without
        // updating it makes the two disagree.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmStreamContent", 9, 0);
        builder.a("id", RealmFieldType.STRING, false, false);
        builder.a("title", RealmFieldType.STRING, false, false);
        builder.a("subTitle", RealmFieldType.STRING, false, false);
        builder.a("duration", RealmFieldType.STRING, false, false);
        builder.a("thumbnailURI", RealmFieldType.STRING, false, false);
        builder.a("updatedDate", RealmFieldType.DATE, false, false);
        builder.a("latestListen", RealmFieldType.DATE, false, false);
        builder.a("type", RealmFieldType.INTEGER, false, false);
        builder.a("streamURI", RealmFieldType.STRING, false, false);
        return builder.a();
    }

    /**
     * Returns the schema built once at class load, so repeated calls cost nothing and all callers
     * get the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column info, which resolves all nine indices from the given schema.
     */
    public static RealmStreamContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmStreamContentColumnInfo(schemaInfo);
    }

    /**
     * Returns the schema name used in createExpectedObjectSchemaInfo and in the column-info
     * lookup, so all three strings must stay equal.
     */
    public static String getSimpleClassName() {
        return "RealmStreamContent";
    }

    /**
     * Gets a new object from realm.a, then sets only the fields whose keys appear in json; missing
     * keys leave the object as created. JSON null on a string or date key is passed to the setter,
     * which throws IllegalArgumentException, and a null type throws directly. A non-string date
     * value is read with getLong as milliseconds, for example 1000 becomes new Date(1000L).
     */
    @SuppressWarnings("cast")
    public static RealmStreamContent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object exists before any key is read, so if a later key fails with JSONException or
        // IllegalArgumentException, the fields set before it stay on the object.
        RealmStreamContent obj = realm.a(RealmStreamContent.class, true, Collections.<String>emptyList());
        final com_android_apps_realm_model_RealmStreamContentRealmProxyInterface objProxy = (com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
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
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((String) json.getString("duration"));
            }
        }
        if (json.has("thumbnailURI")) {
            if (json.isNull("thumbnailURI")) {
                objProxy.realmSet$thumbnailURI(null);
            } else {
                objProxy.realmSet$thumbnailURI((String) json.getString("thumbnailURI"));
            }
        }
        if (json.has("updatedDate")) {
            if (json.isNull("updatedDate")) {
                objProxy.realmSet$updatedDate(null);
            } else {
                // Reads the raw value first to choose a parser: a JSON string goes to JsonUtils.a,
                // anything else to getLong, which throws JSONException if it is not numeric.
                Object timestamp = json.get("updatedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedDate(JsonUtils.a((String) timestamp));
                } else {
                    objProxy.realmSet$updatedDate(new Date(json.getLong("updatedDate")));
                }
            }
        }
        if (json.has("latestListen")) {
            if (json.isNull("latestListen")) {
                objProxy.realmSet$latestListen(null);
            } else {
                Object timestamp = json.get("latestListen");
                if (timestamp instanceof String) {
                    objProxy.realmSet$latestListen(JsonUtils.a((String) timestamp));
                } else {
                    objProxy.realmSet$latestListen(new Date(json.getLong("latestListen")));
                }
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                // Thrown here rather than in the setter because realmSet$type takes a primitive
                // int and cannot receive null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("streamURI")) {
            if (json.isNull("streamURI")) {
                objProxy.realmSet$streamURI(null);
            } else {
                objProxy.realmSet$streamURI((String) json.getString("streamURI"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new RealmStreamContent, then passes it to realm.a
     * and returns that call's result, not obj itself. Unknown names are skipped with skipValue,
     * and a repeated name overwrites the earlier value because the loop simply calls the setter
     * again.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmStreamContent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with new, so the realmSet$ calls below are the model class's own methods, not
        // this proxy's row-backed setters.
        RealmStreamContent obj = new RealmStreamContent();
        final com_android_apps_realm_model_RealmStreamContentRealmProxyInterface objProxy = (com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Only the NULL token is handled apart; any other token goes to nextString, which
                // throws IllegalStateException for arrays or objects.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before moving on, or the next
                    // nextName call would find a value where a name belongs.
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
                    objProxy.realmSet$duration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("thumbnailURI")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailURI((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailURI(null);
                }
            } else if (name.equals("updatedDate")) {
                // peek is asked twice to tell NULL, NUMBER and anything else apart; strings go to
                // JsonUtils.a for parsing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only numbers of 0 or more are kept: 1000 becomes new Date(1000L), while -1
                    // or -5 is read and dropped, leaving the field as it was.
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updatedDate(JsonUtils.a(reader.nextString()));
                }
            } else if (name.equals("latestListen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestListen(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same cutoff as for updatedDate: 0 and above are stored, negative numbers are
                    // consumed but ignored.
                    if (timestamp > -1) {
                        objProxy.realmSet$latestListen(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$latestListen(JsonUtils.a(reader.nextString()));
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null before the throw, leaving the reader past this
                    // value when the exception reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    // nextInt throws NumberFormatException if the token does not fit in an int,
                    // for example 3000000000.
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("streamURI")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$streamURI((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$streamURI(null);
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject requires the reader to be at the closing brace, which the loop reaches once
        // hasNext turns false.
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * Objects that already have a non-null proxyState.e are checked first. A different c value on
     * that side throws IllegalArgumentException, and an equal f() string returns the object
     * unchanged. Anything else is looked up in cache and, if not found, handed to copy.
     */
    public static RealmStreamContent copyOrUpdate(Realm realm, RealmStreamContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            // Compared with != on realm.c, so the check is on identity; the message ties a
            // mismatch to another thread.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // When both f() strings are equal, no copy is made and the caller gets back the very
            // object it passed in.
            if (otherRealm.f().equals(realm.f())) {
                return object;
            }
        }
        BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same source seen twice within one call
        // chain maps to a single copy.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmStreamContent) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Gets a new object from realm.a(RealmStreamContent.class, false, empty list), registers it in
     * cache, then copies all nine fields from the source through its getters and the copy's
     * setters. A null string or date in the source reaches a setter that rejects null and throws
     * IllegalArgumentException.
     */
    public static RealmStreamContent copy(Realm realm, RealmStreamContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here so callers that reach copy directly also reuse an existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmStreamContent) cachedRealmObject;
        } else {
            RealmStreamContent realmObject = realm.a(RealmStreamContent.class, false, Collections.<String>emptyList());
            // Put into the cache before any field is copied, so a failure midway leaves a partly
            // filled object registered for newObject.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_android_apps_realm_model_RealmStreamContentRealmProxyInterface realmObjectSource = (com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) newObject;
            com_android_apps_realm_model_RealmStreamContentRealmProxyInterface realmObjectCopy = (com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$subTitle(realmObjectSource.realmGet$subTitle());
            realmObjectCopy.realmSet$duration(realmObjectSource.realmGet$duration());
            realmObjectCopy.realmSet$thumbnailURI(realmObjectSource.realmGet$thumbnailURI());
            realmObjectCopy.realmSet$updatedDate(realmObjectSource.realmGet$updatedDate());
            realmObjectCopy.realmSet$latestListen(realmObjectSource.realmGet$latestListen());
            realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
            realmObjectCopy.realmSet$streamURI(realmObjectSource.realmGet$streamURI());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new table row and returns that row's index, putting the pair into
     * cache. An object whose proxyState.e.f() equals realm.f() is not written; the index from its
     * own row is returned. Null strings and dates are skipped, so those columns keep the new row's
     * initial value; type is always written.
     */
    public static long insert(Realm realm, RealmStreamContent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.f().equals(realm.f())) {
                return realmObjectProxy.realmGet$proxyState().c.c();
            }
        }
        // Table, native pointer and column info are fetched per call; the iterator overload below
        // fetches them once for the whole batch.
        Table table = realm.c(RealmStreamContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmStreamContentColumnInfo columnInfo = (RealmStreamContentColumnInfo) realm.g.c(RealmStreamContent.class);
        long rowIndex = OsObject.createRow(table);
        // Cached right after the row is made and before any column is written, so the cache holds
        // the index even if a later write throws.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$title = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$subTitle = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
        }
        String realmGet$duration = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
        }
        String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$thumbnailURI();
        if (realmGet$thumbnailURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
        }
        java.util.Date realmGet$updatedDate = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            // Dates are stored as getTime() milliseconds through nativeSetTimestamp, for example a
            // Date of 1000L is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
        }
        java.util.Date realmGet$latestListen = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$latestListen();
        if (realmGet$latestListen != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestListenIndex, rowIndex, realmGet$latestListen.getTime(), false);
        }
        // type has no null branch because realmGet$type returns a primitive int; the int is
        // widened for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$type(), false);
        String realmGet$streamURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$streamURI();
        if (realmGet$streamURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamURIIndex, rowIndex, realmGet$streamURI, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are resolved once before the loop.
     * Objects already in cache are skipped entirely, so an object appearing twice in the iterator
     * gets one row. Objects whose proxyState.e.f() equals realm.f() map to their existing row
     * index and are not written again.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c(RealmStreamContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmStreamContentColumnInfo columnInfo = (RealmStreamContentColumnInfo) realm.g.c(RealmStreamContent.class);
        RealmStreamContent object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (RealmStreamContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.f().equals(realm.f())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().c.c());
                        continue;
                    }
                }
                // Each object that passes the checks above gets its own new row; nothing is looked
                // up by id.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$title = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$subTitle = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$subTitle();
                if (realmGet$subTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
                }
                String realmGet$duration = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
                }
                String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$thumbnailURI();
                if (realmGet$thumbnailURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
                }
                java.util.Date realmGet$updatedDate = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$updatedDate();
                if (realmGet$updatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
                }
                java.util.Date realmGet$latestListen = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$latestListen();
                if (realmGet$latestListen != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestListenIndex, rowIndex, realmGet$latestListen.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$type(), false);
                String realmGet$streamURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$streamURI();
                if (realmGet$streamURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamURIIndex, rowIndex, realmGet$streamURI, false);
                }
            }
        }
    }

    /**
     * Like the single insert, but a null string or date is written with nativeSetNull instead of
     * being skipped, so every column of the new row is set explicitly. Every object not already
     * tied to this realm gets a fresh row from OsObject.createRow; no existing row is searched for
     * by id.
     */
    public static long insertOrUpdate(Realm realm, RealmStreamContent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.f().equals(realm.f())) {
                return realmObjectProxy.realmGet$proxyState().c.c();
            }
        }
        Table table = realm.c(RealmStreamContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmStreamContentColumnInfo columnInfo = (RealmStreamContentColumnInfo) realm.g.c(RealmStreamContent.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // Explicitly writes null, so the column's state after this method does not depend on
            // the initial value of a new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$title = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$subTitle = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subTitleIndex, rowIndex, false);
        }
        String realmGet$duration = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$thumbnailURI();
        if (realmGet$thumbnailURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, false);
        }
        java.util.Date realmGet$updatedDate = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$updatedDate();
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$latestListen = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$latestListen();
        if (realmGet$latestListen != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestListenIndex, rowIndex, realmGet$latestListen.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestListenIndex, rowIndex, false);
        }
        // type again has no null branch; the int from realmGet$type is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$type(), false);
        String realmGet$streamURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$streamURI();
        if (realmGet$streamURI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamURIIndex, rowIndex, realmGet$streamURI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamURIIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache and same-realm rules as the batch insert,
     * but nulls are written with nativeSetNull. A duplicate object in the iterator is written
     * once, because the first visit puts it into cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c(RealmStreamContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmStreamContentColumnInfo columnInfo = (RealmStreamContentColumnInfo) realm.g.c(RealmStreamContent.class);
        RealmStreamContent object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (RealmStreamContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.f().equals(realm.f())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().c.c());
                        continue;
                    }
                }
                // A fresh row per uncached object; the object's id value plays no part in choosing
                // the row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$title = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$subTitle = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$subTitle();
                if (realmGet$subTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subTitleIndex, rowIndex, false);
                }
                String realmGet$duration = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
                }
                String realmGet$thumbnailURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$thumbnailURI();
                if (realmGet$thumbnailURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, realmGet$thumbnailURI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURIIndex, rowIndex, false);
                }
                java.util.Date realmGet$updatedDate = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$updatedDate();
                if (realmGet$updatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, realmGet$updatedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$latestListen = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$latestListen();
                if (realmGet$latestListen != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.latestListenIndex, rowIndex, realmGet$latestListen.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latestListenIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$type(), false);
                String realmGet$streamURI = ((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface)object).realmGet$streamURI();
                if (realmGet$streamURI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamURIIndex, rowIndex, realmGet$streamURI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamURIIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RealmStreamContent holding plain copies of all nine values. It returns
     * null when currentDepth exceeds maxDepth or the input is null. Example: an object first met
     * at depth 2 is cached with depth 2; met again at depth 3 it is returned as is, and met at
     * depth 1 it is refilled and its cached depth becomes 1.
     */
    public static RealmStreamContent createDetachedCopy(RealmStreamContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmStreamContent unmanagedObject;
        if (cachedObject == null) {
            // Caches the new object together with the depth it was first met at.
            unmanagedObject = new RealmStreamContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuses the cached object; it is refilled only when met again at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Returned without copying: the cached copy was filled at the same or a lower
                // depth, so filling it again would change nothing.
                return (RealmStreamContent)cachedObject.b;
            }
            unmanagedObject = (RealmStreamContent)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // This model has no link fields, so the depth values only decide the null cutoff and cache
        // reuse; no nested call is made.
        final com_android_apps_realm_model_RealmStreamContentRealmProxyInterface unmanagedCopy = (com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) unmanagedObject;
        unmanagedCopy.realmSet$id(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$id());
        unmanagedCopy.realmSet$title(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$title());
        unmanagedCopy.realmSet$subTitle(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$subTitle());
        unmanagedCopy.realmSet$duration(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$duration());
        unmanagedCopy.realmSet$thumbnailURI(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$thumbnailURI());
        unmanagedCopy.realmSet$updatedDate(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$updatedDate());
        unmanagedCopy.realmSet$latestListen(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$latestListen());
        unmanagedCopy.realmSet$type(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$type());
        unmanagedCopy.realmSet$streamURI(((com_android_apps_realm_model_RealmStreamContentRealmProxyInterface) realmObject).realmGet$streamURI());
        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" when RealmObject.isValid(this) is false, without touching any
     * accessor. Otherwise the output has the form RealmStreamContent =
     * proxy[{id:a},{title:b},...,{streamURI:z}], and a null value prints as the text null through
     * StringBuilder.append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmStreamContent = proxy[");
        stringBuilder.append("{id:");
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
        stringBuilder.append("{thumbnailURI:");
        stringBuilder.append(realmGet$thumbnailURI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedDate:");
        stringBuilder.append(realmGet$updatedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestListen:");
        stringBuilder.append(realmGet$latestListen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamURI:");
        stringBuilder.append(realmGet$streamURI());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as is, which is null before realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the three values equals compares, so objects that are equal also share a hash
        // code.
        String realmName = proxyState.e.f();
        String tableName = proxyState.c.b().b();
        long rowIndex = proxyState.c.c();

        // Standard 17/31 scheme, with null strings counted as 0. With both names null and rowIndex
        // 5: 17, then 527, then 16337, then 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by xoring its halves: rowIndex 5 gives 5, while 4294967297
        // gives 4294967296 after the xor and 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an unmanaged RealmStreamContent never
        // equals a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_android_apps_realm_model_RealmStreamContentRealmProxy aRealmStreamContent = (com_android_apps_realm_model_RealmStreamContentRealmProxy)o;

        String path = proxyState.e.f();
        String otherPath = aRealmStreamContent.proxyState.e.f();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.b().b();
        String otherTableName = aRealmStreamContent.proxyState.c.b().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after both strings match; it is the same value from proxyState.c.c() that
        // hashCode folds into its result.
        if (proxyState.c.c() != aRealmStreamContent.proxyState.c.c()) return false;

        return true;
    }

}

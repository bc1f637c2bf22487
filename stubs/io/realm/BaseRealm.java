// Stand-in for io.realm.BaseRealm (realm-java): only the members the generated proxies and mediator name,
// under the names they use there (c = thread id, g = schema, e() = checkIfValid, f() = path).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    final long c = Thread.currentThread().getId();
    final Schema g = new Schema();

    void e() {
    }

    String f() {
        return "default.realm";
    }

    static final class Schema {
        ColumnInfo c(Class<? extends RealmModel> clazz) {
            throw new UnsupportedOperationException("getColumnInfo");
        }
    }

    static final class RealmObjectContext {
        BaseRealm a;
        Row b;
        ColumnInfo c;
        boolean d;
        List<String> e;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            a = realm;
            b = row;
            c = columnInfo;
            d = acceptDefaultValue;
            e = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }
    }
}

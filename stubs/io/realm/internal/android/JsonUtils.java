// Stand-in for io.realm.internal.android.JsonUtils (realm-java): a(String) = stringToDate.
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {
    public static Date a(String date) {
        throw new UnsupportedOperationException("stringToDate");
    }
}

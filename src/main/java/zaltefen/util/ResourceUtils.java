package zaltefen.util;

import android.content.Context;

public final class ResourceUtils {

    /**
     * Get the resource identifier using the android resource name,
     * the type of string to discover, and the app's package.
     */
    public static int getResourceIdentifier(Context context, String name, String defType) {
        // Looks only in the app's own package and returns 0 when nothing matches, so callers test
        // for a positive ID.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }
}

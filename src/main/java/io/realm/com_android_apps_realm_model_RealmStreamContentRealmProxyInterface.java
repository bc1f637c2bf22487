/*
 * Each of the nine fields gets a realmGet$ and realmSet$ pair. Duration is a String here rather
 * than a number, and updatedDate and latestListen are java.util.Date. Type is an int, and every
 * other field is a String.
 */
package io.realm;

/** Field accessors of RealmStreamContent, as the Realm annotation processor generates them. */
public interface com_android_apps_realm_model_RealmStreamContentRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$subTitle();

    void realmSet$subTitle(String value);

    String realmGet$duration();

    void realmSet$duration(String value);

    String realmGet$thumbnailURI();

    void realmSet$thumbnailURI(String value);

    java.util.Date realmGet$updatedDate();

    void realmSet$updatedDate(java.util.Date value);

    java.util.Date realmGet$latestListen();

    void realmSet$latestListen(java.util.Date value);

    int realmGet$type();

    void realmSet$type(int value);

    String realmGet$streamURI();

    void realmSet$streamURI(String value);
}

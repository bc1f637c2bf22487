/*
 * Each of the eleven fields has a realmGet$ and realmSet$ pair with the same type on both sides.
 * Id, title, subtitle and thumbnail are strings, and duration is a long. Timing, repeatMode and
 * type are ints. The shuffle, playing and loading flags are booleans.
 */
package io.realm;

/** Field accessors of RealmPlaybackState, as the Realm annotation processor generates them. */
public interface com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$subTitle();

    void realmSet$subTitle(String value);

    String realmGet$thumbnailURI();

    void realmSet$thumbnailURI(String value);

    long realmGet$duration();

    void realmSet$duration(long value);

    int realmGet$timing();

    void realmSet$timing(int value);

    boolean realmGet$isShuffle();

    void realmSet$isShuffle(boolean value);

    boolean realmGet$isPlaying();

    void realmSet$isPlaying(boolean value);

    int realmGet$repeatMode();

    void realmSet$repeatMode(int value);

    int realmGet$type();

    void realmSet$type(int value);

    boolean realmGet$isLoading();

    void realmSet$isLoading(boolean value);
}

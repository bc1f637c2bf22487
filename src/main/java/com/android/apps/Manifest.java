/*
 * Declares one permission name constant for the app's cloud message permission.
 */
package com.android.apps;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.app.mp3.music.player4.permission.C2D_MESSAGE";
  }
}

// Stand-in for ExoPlayer's DefaultDataSourceFactory (the stand-in player opens Uris itself).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}

package com.android.apps

import android.app.Application
import com.android.apps.components.services.NotificationUtils
import com.android.apps.realm.RealmUtils
import com.android.apps.components.services.floating.FloatingViewManager
import com.android.apps.utils.isNetworkAvailable
import com.android.apps.utils.location.DeviceLocation
import com.android.apps.utils.soundcloud.SoundCloudStorage
import com.android.apps.utils.uiconfig.UIConfig
import com.facebook.drawee.backends.pipeline.Fresco
import io.reactivex.Flowable

/**
 * Sets up what the screens expect before their first use. The UI config loads in the
 * background, then the SoundCloud selections; [configLoaded] replays its end to whoever subscribes later (the main screen).
 */
open class App : Application() {
    lateinit var configLoaded: Flowable<Boolean>

    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this)
        RealmUtils.init(this)
        NotificationUtils.init(this)
        FloatingViewManager.init(this)
        val isConnected = isNetworkAvailable(this)
        configLoaded = UIConfig.init(this, isConnected).doOnNext { SoundCloudStorage.load() }.onErrorReturnItem(false).cache()
        configLoaded.subscribe()
        DeviceLocation.init(isConnected).subscribe()
    }
}

package com.android.apps.utils.uiconfig

import android.app.Application
import android.content.ContextWrapper
import com.android.apps.host.LocalServerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** UIConfig against the local stand-in server (stubs/localserver/uiconfig-remote.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UIConfigTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() = LocalServerHost.start()

    @Test
    fun servedConfigIsLoadedAndCachedForOfflineStarts() {
        UIConfig.init(context, true).blockingFirst()
        assertEquals("PLg5y9cqBruxXI21kXNxSwH7_1K7wP94pJ", UIConfig.getTopHitPlaylistId())
        assertEquals(0, UIConfig.getMainTabActiveIndex())

        UIConfig.init(context, false).blockingFirst()
        assertEquals("PLg5y9cqBruxXI21kXNxSwH7_1K7wP94pJ", UIConfig.getTopHitPlaylistId())
    }

    @Test
    fun failedFetchWithoutCacheFallsBackToBundledAsset() {
        // The server has no config for this package name and answers 404.
        val otherApp = object : ContextWrapper(context) {
            override fun getPackageName() = "com.example.unknown"
        }
        UIConfig.init(otherApp, true).blockingFirst()
        // The asset turns the local video tab on and names no playlists, unlike the served config.
        assertTrue(UIConfig.isEnableLocalVideoTab())
        assertEquals("PLw-VjHDlEOgvtnnnqWlTqByAtC7tXBg6D", UIConfig.getTopHitPlaylistId())
    }
}

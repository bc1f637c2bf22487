/*
 * Checks DeviceLocation.init against the geo-IP service on the local server. A served answer must
 * be emitted and stored as the lowercase code "us". A failed lookup must fall back to the default
 * locale's country. setUp starts the server, initialises preferences and sets the locale to France
 * so the fallback differs from the served code. tearDown restores the locale saved when the test
 * was built.
 */
package com.android.apps.utils.location

import android.app.Application
import com.android.apps.host.LocalServerHost
import com.android.apps.utils.prefs.PreferencesUtils
import com.github.kittinunf.fuel.core.FuelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** DeviceLocation against the local stand-in geo-IP service, which places 127.0.0.1 in the US. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLocationTest {
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        LocalServerHost.start()
        PreferencesUtils.init(RuntimeEnvironment.getApplication())
        Locale.setDefault(Locale.FRANCE)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun servedCountryIsStored() {
        assertEquals("us", DeviceLocation.init(true).blockingFirst())
        assertEquals("us", DeviceLocation.get())
    }

    @Test
    fun failedLookupFallsBackToLocaleCountry() {
        // An address outside the service's table: it answers "fail" with no country.
        FuelManager.instance.baseHeaders = mapOf("X-Forwarded-For" to "203.0.113.9")
        try {
            // The forwarded address makes the lookup fail, so init emits "fr" from Locale.FRANCE;
            // finally clears the headers so later requests go without it.
            assertEquals("fr", DeviceLocation.init(true).blockingFirst())
        } finally {
            FuelManager.instance.baseHeaders = null
        }
    }
}

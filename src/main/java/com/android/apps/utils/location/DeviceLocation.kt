/*
 * Resolves a lowercase country code for the device, caches it in preferences, and applies the
 * saved language to a Context. init reads the cached code first. Only when that code is blank and
 * the device is connected does it query ip-api.com on subscription, and it stores the result only
 * when that lookup succeeds. Otherwise it uses the default locale's country and does not store it.
 * updateBaseLocaleContext changes the default locale, which in turn changes what that fallback
 * returns afterwards.
 */
package com.android.apps.utils.location

import android.content.Context
import android.os.Build
import android.util.Log
import com.android.apps.extensions.updateResourcesLocale
import com.android.apps.extensions.updateResourcesLocaleLegacy
import com.android.apps.utils.fuel.deserializers.JsonDeserializer
import com.android.apps.utils.getLocaleByLangCode
import com.android.apps.utils.prefs.PreferencesUtils
import com.crashlytics.android.Crashlytics
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

object DeviceLocation {
    /**
     * init overwrites this on every call. get ignores it and reads preferences instead.
     */
    private var mDeviceLocation: String = ""

    fun init(isConnected: Boolean): Flowable<String> {
        mDeviceLocation = PreferencesUtils.retrieve("com.android.apps.utils.prefs.DeviceLocation", "")!!
        // A blank cached code, including the missing-key default, sends control into resolution.
        // Any other value is emitted as is.
        if (mDeviceLocation.isBlank()) {
            return if (isConnected) {
                // Look up the country from the public IP, falling back to the locale's country
                Flowable.create<String>({ emitter ->
                    try {
                        // Blocking request capped at 3000 ms, run on the computation scheduler
                        // when the Flowable is subscribed.
                        val (_, _, result) = Fuel.get("http://ip-api.com/json").timeout(3000).responseObject(JsonDeserializer())
                        when (result) {
                            is Result.Failure -> {
                                result.error.printStackTrace()
                                Crashlytics.logException(result.error)
                                mDeviceLocation = getLocaleCountryCode()
                            }
                            is Result.Success -> {
                                // A response without countryCode yields null here and takes the
                                // locale fallback.
                                val json = result.value.obj().takeIf { it.has("countryCode") }

                                if (json != null) {
                                    try {
                                        // For example, "US" becomes "us". This is the only path
                                        // that persists the code, so every fallback is retried on
                                        // the next init.
                                        mDeviceLocation = json.get("countryCode").toString().toLowerCase()

                                        PreferencesUtils.put("com.android.apps.utils.prefs.DeviceLocation", mDeviceLocation)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                        Crashlytics.logException(Exception("Error when get device location", ex))
                                        mDeviceLocation = getLocaleCountryCode()
                                    }

                                } else {
                                    mDeviceLocation = getLocaleCountryCode()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Request or parsing errors land here, so the stream still emits one value
                        // and then completes.
                        Crashlytics.logException(ex)
                        mDeviceLocation = getLocaleCountryCode()
                    }
                    Log.w("DeviceLocation", "Loaded")

                    emitter.onNext(mDeviceLocation)
                    emitter.onComplete()
                }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.computation())
            } else {
                // Offline, the fallback is computed eagerly during init and is never persisted.
                mDeviceLocation = getLocaleCountryCode()

                Log.w("DeviceLocation", "Loaded")
                Flowable.just(mDeviceLocation).subscribeOn(Schedulers.computation())
            }
        } else {
            Log.w("DeviceLocation", "Loaded")
            return Flowable.just(mDeviceLocation).subscribeOn(Schedulers.computation())
        }
    }

    private fun getLocaleCountryCode(): String {
        val locale = Locale.getDefault()

        return locale.country.toString().toLowerCase()
    }

    fun get(): String {
        // Before any successful lookup, this returns the current default locale's country.
        return PreferencesUtils.retrieve("com.android.apps.utils.prefs.DeviceLocation", getLocaleCountryCode())!!
    }

    fun updateBaseLocaleContext(context: Context): Context {
        val lang = PreferencesUtils.retrieve("com.android.apps.utils.prefs.Language", "en")!!
        val locale = getLocaleByLangCode(lang)
        // Setting the default is process-wide, so later fallback lookups use this language's
        // locale.
        Locale.setDefault(locale)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.updateResourcesLocale(locale)
        else context.updateResourcesLocaleLegacy(locale)
    }
}

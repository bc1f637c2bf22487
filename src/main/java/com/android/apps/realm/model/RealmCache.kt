package com.android.apps.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.concurrent.TimeUnit

open class RealmCache : RealmObject() {

    @PrimaryKey
    var key: String = ""

    var value: String = ""

    var expire: Date = EXPIRE_TIME_DATE

    companion object {
        /** The default expiry of a cache entry: three days from now. */
        val EXPIRE_TIME_DATE: Date
            get() = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3))
    }
}

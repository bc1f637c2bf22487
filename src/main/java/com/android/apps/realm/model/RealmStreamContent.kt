/*
 * A stream item as Realm stores it. Both dates default to the moment the object is created, and
 * type is kept as an Int, 0 by default.
 */
package com.android.apps.realm.model

import io.realm.RealmObject
import java.util.Date

open class RealmStreamContent : RealmObject() {

    var id: String = ""

    var title: String = ""

    var subTitle: String = ""

    var duration: String = ""

    var thumbnailURI: String = ""

    var updatedDate: Date = Date()

    var latestListen: Date = Date()

    var type: Int = 0

    var streamURI: String = ""
}

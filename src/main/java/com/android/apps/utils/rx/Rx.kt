package com.android.apps.utils.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * Event bus keyed by the R.id.rx_* ids: [notify] posts a value, [listen] receives the values
 * posted under one id on the main thread.
 */
object Rx {
    private val mEvents = PublishSubject.create<Pair<Int, Any>>()

    fun notify(id: Int, value: Any) {
        mEvents.onNext(Pair(id, value))
    }

    fun listen(id: Int): Observable<Any> =
            mEvents.filter { it.first == id }.map { it.second }.observeOn(AndroidSchedulers.mainThread())
}

package com.android.apps.views.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A screen of the app: it inflates [getLayoutId], then runs [initialize] once its view exists,
 * which sets up the fields ([initialVariable]) and then the views ([initialViewComponent]).
 * [load] is called by the host when the screen's content is wanted.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun getFragmentTitle(): String

    open fun getFragmentIcon(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    protected open fun initialize() {
        initialVariable()
        initialViewComponent()
    }

    protected open fun initialVariable() {
    }

    protected open fun initialViewComponent() {
    }

    open fun load() {
    }

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}

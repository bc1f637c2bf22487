/*
 * Holds one FragmentManager and container id, set by init, and sends every screen push, dialog and
 * back pop through them. Before init, each call does nothing and pop returns false.
 */
package com.android.apps.utils.fragmentmanager

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * Pushes detail screens into the container the main screen registers, and pops them.
 */
object FragmentUtils {
    private var mFragmentManager: FragmentManager? = null
    private var mContainerId: Int = 0

    fun init(fragmentManager: FragmentManager, containerId: Int) {
        mFragmentManager = fragmentManager
        mContainerId = containerId
    }

    fun push(fragment: Fragment, addToBackStack: Boolean) {
        // Uses add, not replace, so the screen below stays in the container underneath the new
        // one.
        val transaction = mFragmentManager?.beginTransaction()?.add(mContainerId, fragment) ?: return
        // The class name tags the back-stack entry. Screens pushed without the back stack are not
        // counted by pop.
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }

    fun show(dialog: DialogFragment) {
        mFragmentManager?.let { dialog.show(it, dialog.javaClass.name) }
    }

    /** Returns false when there is no pushed screen left. */
    fun pop(immediate: Boolean): Boolean {
        val fragmentManager = mFragmentManager ?: return false
        // An empty back stack means no pushed screen is left, so the caller handles back itself.
        if (fragmentManager.backStackEntryCount == 0) return false
        if (immediate) fragmentManager.popBackStackImmediate() else fragmentManager.popBackStack()
        return true
    }
}

/*
 * Fades views in and out with the view's ViewPropertyAnimator and forwards each fade's start,
 * cancel and end to an optional listener. The Boolean that each listener method returns is ignored
 * here.
 */
package com.android.apps.utils.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Fades views in and out; the listener hears the start, cancel and end of each fade.
 */
object AnimationUtil {
    interface AnimationListener {
        fun onAnimationStart(view: View): Boolean
        fun onAnimationCancel(view: View): Boolean
        fun onAnimationEnd(view: View): Boolean
    }

    fun fadeInView(view: View, duration: Long = 300, listener: AnimationListener? = null) {
        // Starts the view transparent and visible, so the fade runs from 0 to 1 even if the view
        // was hidden or already opaque.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        fade(view, 1f, duration, listener)
    }

    fun fadeOutView(view: View, duration: Long = 300, listener: AnimationListener? = null) {
        // Wraps the caller's listener so the hide-and-reset step runs first, then the caller still
        // hears every event.
        fade(view, 0f, duration, object : AnimationListener {
            override fun onAnimationStart(view: View): Boolean = listener?.onAnimationStart(view) ?: false

            override fun onAnimationCancel(view: View): Boolean = listener?.onAnimationCancel(view) ?: false

            override fun onAnimationEnd(view: View): Boolean {
                // A faded-out view becomes GONE and gets its alpha back to 1, so showing it later
                // without a fade makes it opaque.
                view.visibility = View.GONE
                view.alpha = 1f
                return listener?.onAnimationEnd(view) ?: false
            }
        })
    }

    private fun fade(view: View, alpha: Float, duration: Long, listener: AnimationListener?) {
        view.animate().alpha(alpha).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                listener?.onAnimationStart(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                listener?.onAnimationCancel(view)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The view's animator is shared, so the listener is cleared; otherwise a later
                // animate() call on this view would fire this fade's callbacks again.
                view.animate().setListener(null)
                listener?.onAnimationEnd(view)
            }
        })
    }
}

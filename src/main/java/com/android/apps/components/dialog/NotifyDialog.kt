/*
 * Shows a short popup with an icon and a line of text in the centre of a container view, and
 * closes it after two seconds. The companion keeps one shared dialog and its container. init must
 * run before either show overload, or those calls throw. Each show fills the text and icon through
 * the chainable setters, closes any popup already showing, cancels its timer and starts a new one.
 */
package com.android.apps.components.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.android.apps.R
import com.android.apps.extensions.getPx
import com.crashlytics.android.Crashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class NotifyDialog(context: Context) {

    private val mContext: Context = context
    private var mDisposable: Disposable? = null
    /**
     * setText and setIcon find their views by position, so this layout's root must be a ViewGroup
     * with an ImageView at child 0 and a TextView at child 1.
     */
    private var mView: View = View.inflate(mContext, R.layout.layout_notify_dialog, null)
    /**
     * The width is fixed at 130 converted by getPx, and the height wraps the content.
     */
    private var mPopupWindow = PopupWindow(mView, 130.getPx().toInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        animationStyle = R.style.Animation_AppCompat_Dialog
    }

    // Widget methods
    fun setText(text: String = "", textResId: Int = -1): NotifyDialog {
        ((mView as ViewGroup).getChildAt(1) as TextView).let {
            // -1 means "no resource", so any other textResId wins over text. For example,
            // setText("hi", R.string.x) shows the resource string.
            when(textResId) {
                -1 -> it.text = text
                else -> it.setText(textResId)
            }
        }
        return this
    }

    fun setIcon(drawable: Drawable? = null, iconResId: Int = -1): NotifyDialog {
        ((mView as ViewGroup).getChildAt(0) as ImageView).let {
            // With the defaults, a null drawable and -1, the icon is cleared.
            when(iconResId) {
                -1 -> it.setImageDrawable(drawable)
                else -> it.setImageResource(iconResId)
            }
        }
        return this
    }

    fun show() {
        // Returns without showing when the container is not attached to a window and so has no
        // token.
        if (mContainer?.windowToken == null) return
        // dismiss current notify dialog
        if (mPopupWindow.isShowing)
            mPopupWindow.dismiss()
        // Cancels the previous auto-dismiss timer so it cannot close the popup about to be shown
        // before its own two seconds.
        mDisposable.let { if (it?.isDisposed == false) it?.dispose() else null }
        // After showing, a 2000 ms timer runs on the io scheduler and dismisses on the main
        // thread. A failure there is logged to Crashlytics instead of thrown.
        mPopupWindow.showAtLocation(mContainer, Gravity.CENTER, 0, 0)
        // dismiss popup window
        mDisposable = Observable.timer(2000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer<Long> { _ ->
                    try { if (mPopupWindow.isShowing) mPopupWindow.dismiss() }
                    catch (e: Exception) { e.printStackTrace(); Crashlytics.logException(e) }
                })
                .subscribe()
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: NotifyDialog? = null
        @SuppressLint("StaticFieldLeak")
        private var mContainer: View? = null

        /**
         * Calling init again replaces both the container and the dialog without dismissing a popup
         * the old dialog still shows.
         */
        fun init(container: View) {
            mContainer = container
            instance = NotifyDialog(container.context)
        }

        fun show(iconResId: Int, textResId: Int) {
            when {
                // Fails with IllegalStateException until init has set both fields.
                instance == null || mContainer == null -> throw IllegalStateException("Has not been initialized")
                else -> instance?.setText(textResId = textResId)?.setIcon(iconResId = iconResId)?.show()
            }
        }

        fun show(iconResId: Int, text: String) {
            when {
                instance == null || mContainer == null -> throw IllegalStateException("Has not been initialized")
                else -> instance?.setText(text)?.setIcon(iconResId = iconResId)?.show()
            }
        }

        fun isInitialized(): Boolean {
            return mContainer != null && instance != null
        }

        fun dismiss() {
            // With no instance, isShowing is null and falls to the empty branch. Otherwise the
            // pending timer is disposed before the popup closes.
            when(instance?.mPopupWindow?.isShowing) {
                true -> {
                    // if this window is showing then dismiss it and each disposable this window hold
                    instance?.mDisposable?.let {
                        if (!it.isDisposed)
                            it.dispose()
                    }
                    instance?.mPopupWindow?.dismiss()
                }
                else -> {}
            }
        }
    }
}

/*
 * Wraps a platform Dialog built from a layout. The constructor is private, so instances come only
 * from the companion. Callers chain registerOnDismiss and then call show.
 */
package com.android.apps.components.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import com.android.apps.R

/**
 * A small dialog of the app; [getCreatePlaylistDialog] asks for a new playlist's name.
 */
class FlexDialog private constructor(context: Context, layoutId: Int) {
    /**
     * The dialog gets its content view as soon as the wrapper is built, so the companion can find
     * its views right away.
     */
    private val mDialog = Dialog(context).apply { setContentView(layoutId) }

    fun registerOnDismiss(action: () -> Unit): FlexDialog {
        mDialog.setOnDismissListener { action() }
        return this
    }

    fun show() {
        mDialog.show()
    }

    companion object {
        /** Calls [onCreate] with the name typed, unless it is blank. */
        fun getCreatePlaylistDialog(context: Context, onCreate: ((name: String) -> Unit)? = null): FlexDialog {
            val flexDialog = FlexDialog(context, R.layout.dialog_create_playlist)
            val dialog = flexDialog.mDialog
            dialog.findViewById<View>(R.id.buttonDialogCancel).setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.buttonDialogCreate).setOnClickListener {
                val name = dialog.findViewById<EditText>(R.id.editTextPlaylistName).text.toString().trim()
                // The name is trimmed first; a name of only spaces becomes empty, is ignored, and
                // the dialog stays open. For example, "  Mix " is passed on as "Mix".
                if (name.isNotBlank()) {
                    onCreate?.invoke(name)
                    dialog.dismiss()
                }
            }
            return flexDialog
        }
    }
}

package com.android.apps.components.edittext

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet

/**
 * The app's text field.
 */
class AppEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)

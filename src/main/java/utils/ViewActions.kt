package utils

import android.content.Context
import android.view.View

/** Kotlin forms of ToastHelper's click binding, toast and error log. */
fun View.setOnClick(block: (View) -> Unit) = setOnClickListener { block(it) }

fun showToast(context: Context, message: String) = ToastHelper.showToast(context, message)

/**
 * Unlike ToastHelper.showError, this only logs and shows no toast.
 */
fun showError(message: String) = ToastHelper.log(message)

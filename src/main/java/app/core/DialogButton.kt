package app.core

/** A dialog button: its text and what it does when tapped. */
data class DialogButton(val text: String, val action: () -> Unit)

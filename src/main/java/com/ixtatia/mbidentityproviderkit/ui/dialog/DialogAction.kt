package com.ixtatia.mbidentityproviderkit.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** What a dialog button does; the dialog queue closes the dialog after it. */
fun interface DialogAction {
    fun execute()
}

/** The dialog queue of a screen, kept across recompositions. */
@Composable
internal fun rememberDialogQueue(): DialogQueue = remember { DialogQueue() }

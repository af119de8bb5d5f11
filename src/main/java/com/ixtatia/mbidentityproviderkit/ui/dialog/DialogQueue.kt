/*
 * Holds composable dialogs in the order they were added and exposes only the first one. Each
 * dialog gets a factory that turns an optional callback into a DialogAction, and that action runs
 * the callback and then removes the head so the next dialog becomes current.
 */
package com.ixtatia.mbidentityproviderkit.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember

internal class DialogQueue {

    private val queue = mutableStateListOf<@Composable () -> Unit>()
    /**
     * Null when the queue is empty, and readers recompose whenever the head changes.
     */
    val current by derivedStateOf { queue.firstOrNull() }

    /**
     * Does nothing on an empty queue.
     */
    private fun closeCurrent() {
        if (queue.isNotEmpty()) {
            queue.removeAt(0)
        }
    }

    fun addDialog(
        content: @Composable (
            actionProvider: ((() -> Unit)?) -> DialogAction
        ) -> Unit
    ) {
        queue.add {
            // Wraps an optional action so that the current dialog is closed after it runs.
            val actionProvider: ((() -> Unit)?) -> DialogAction = remember(this) {
                { onOk ->
                    DialogAction {
                        onOk?.invoke()
                        closeCurrent()
                    }
                }
            }
            content(actionProvider)
        }
    }
}

/*
 * Shows a delete snackbar with an Undo action, either for one message or for a list of selected
 * messages, and reports the outcome through optional callbacks. show() builds an MBSnackbar and
 * fills it from whichever of message and selectedMessages is non-null. It then registers a
 * dismissal callback before showing the snackbar. Tapping Undo calls the matching undo callback,
 * and any other dismissal calls the matching dismiss callback, so a deletion ends in one of the
 * two and never both.
 */
package com.ixtatia.mbreachmekit.core.widget

import android.view.View
import com.ixtatia.mbreachmekit.core.utils.extensions.setSelectedDeletedMessagesText
import com.ixtatia.mbreachmekit.domain.model.Message
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar

/**
 * Callers pass message with the single-message callbacks or selectedMessages with the list
 * callbacks, and any callback left null is skipped. If both message and selectedMessages are
 * given, both the undo setup and both dismiss callbacks apply.
 */
class DeleteSnackbar(
    private val view: View,
    private val message: Message? = null,
    private val selectedMessages: List<Message>? = null,
    private val undoMessageAction: ((Message) -> Unit)? = null,
    private val dismissMessageAction: ((Message) -> Unit)? = null,
    private val undoMessagesAction: ((List<Message>) -> Unit)? = null,
    private val dismissMessagesAction: ((List<Message>) -> Unit)? = null

) {
    private fun undoMessage(message: Message, view: View) {
        undoMessageAction?.invoke(message)
    }
    private fun undoMessages(messages: List<Message>, view: View) {
        undoMessagesAction?.invoke(messages)
    }
    /**
     * Each call builds and shows a new snackbar with its own dismissal callback, so nothing is
     * kept between calls.
     */
    fun show() {
        val snackbar = MBSnackbar.make(view)

        if (message != null) {
            snackbar.duration = Snackbar.LENGTH_LONG
            snackbar.setIcon(R.drawable.ic_delete)
            snackbar.setText(com.ixtatia.mbreachmekit.R.string.success_messages__message_deleted)
            snackbar.setAction(snackbar.context.getString(com.ixtatia.mbreachmekit.R.string.actions__undo)) { undoMessage(message, it) }
        }
        // When message is also set, this block runs second, so its duration, icon and Undo action
        // are the ones applied last.
        if (selectedMessages != null) {
            snackbar.duration = Snackbar.LENGTH_LONG
            snackbar.setSelectedDeletedMessagesText(snackbar.context, selectedMessages)
            snackbar.setIcon(R.drawable.ic_delete)
            snackbar.setAction(snackbar.context.getString(com.ixtatia.mbreachmekit.R.string.actions__undo)) { undoMessages(selectedMessages, it) }
        }

        // onDismissed runs the dismiss actions on every dismissal except one caused by
        // tapping Undo.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<MBSnackbar>() {
            override fun onDismissed(transientBottomBar: MBSnackbar, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // The Undo tap has already run the undo callback through setAction, so returning
                // here keeps the dismiss callbacks from also running.
                if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) return
                message?.also { message -> dismissMessageAction?.invoke(message) }
                selectedMessages?.also { messages -> dismissMessagesAction?.invoke(messages) }
            }
        })

        snackbar.show()
    }
}

/*
 * Extension functions that configure an MBSnackbar for this module. One factory only forwards to
 * make, so the result has no text or icon yet. Two setters build count-dependent text for deleted
 * or moved messages but leave showing to the caller. showMessage picks icon, layout, duration and
 * position from a TypeMessage and calls show itself as its last step.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.domain.model.Message
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbarLayoutType
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbarPosition

fun MBSnackbar.Companion.makeZalriDexError(parentView: View): MBSnackbar {
    return make(parentView)
}

fun MBSnackbar.setSelectedDeletedMessagesText(context: Context, selectedMessages: List<Message>) {
    // Exactly one message uses the singular string; any other count, including zero, is passed
    // into the format string, e.g. 3 selected messages give format(3).
    if (selectedMessages.size == 1) {
        setText(text = context.getString(R.string.success_messages__message_deleted))
    } else {
        val deleteXMessages =
            context.getString(R.string.success_messages__bulk_messages_deleted)
        setText(text = deleteXMessages.format(selectedMessages.size))
    }
}

fun MBSnackbar.setSelectedMovedMessagesText(context: Context, selectedMessages: List<Message>) {
    // Both branches read the same string, and formatting with 1 equals formatting with the size
    // here, so one and many messages render alike.
    if (selectedMessages.size == 1) {
        val moveXMessages = context.getString(R.string.edit_mode__moving_messages)
        setText(text = moveXMessages.format(1))
    } else {
        val moveXMessages = context.getString(R.string.edit_mode__moving_messages)
        setText(text = moveXMessages.format(selectedMessages.size))
    }
}

fun MBSnackbar.showMessage(
    message: String,
    typeErrorMessage: TypeMessage
) {
    // Every type other than MESSAGE_DETAIL_SUCCESS, READ and ATTACHMENT_DETAIL included, gets the
    // error icon and the warning color.
    val iconErrorSnackbar = if (typeErrorMessage != TypeMessage.MESSAGE_DETAIL_SUCCESS) {
        com.branovex.mbuidesignkit.R.drawable.ic_error
    } else {
        com.branovex.mbuidesignkit.R.drawable.ic_checkmark_filled
    }

    val colorIcon = if (typeErrorMessage != TypeMessage.MESSAGE_DETAIL_SUCCESS) {
        com.branovex.mbuidesignkit.R.color.status_warning
    } else {
        com.branovex.mbuidesignkit.R.color.status_success
    }

    ContextCompat.getDrawable(
        context,
        iconErrorSnackbar
    )?.apply {
        setTint(
            ContextCompat.getColor(
                context,
                colorIcon
            )
        )
    }

    setIcon(iconErrorSnackbar)
    setLayoutType(MBSnackbarLayoutType.Extended)
    setText(message)

    // Only READ overrides the snackbar's duration; ATTACHMENT_DETAIL is the only type placed at
    // the top, and all others go to the bottom.
    if (typeErrorMessage == TypeMessage.READ) duration = 8000
    if (typeErrorMessage == TypeMessage.ATTACHMENT_DETAIL) setPosition(MBSnackbarPosition.Top)
    else setPosition(MBSnackbarPosition.Bottom)
    show()
}

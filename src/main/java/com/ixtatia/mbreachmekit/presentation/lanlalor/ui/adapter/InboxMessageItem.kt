/*
 * Turns one Message into a list row for data binding: the constructor copies the message's fields
 * into observable fields once, including a formatted time, and the row callbacks pass the held
 * message on to the listener. Equality decides whether the list must rebind a row, and it counts a
 * change in connectivity only while some attachment is still unsuccessful.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter

import android.content.Context
import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixtatia.mbreachmekit.BR
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.extensions.smartTimeFormat
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.Message

class InboxMessageItem(
    val message: Message,
    private val internetStatus: InternetStatus,
    private val listener: MessageActionListener,
    context: Context,
    resources: Resources
) : MBBaseRecyclerItem() {

    val sender: ObservableField<String> = ObservableField()
    val content: ObservableField<String> = ObservableField()
    val title: ObservableField<String> = ObservableField()
    val read: ObservableBoolean = ObservableBoolean()
    val time: ObservableField<String> = ObservableField()
    /**
     * Read only at construction, so a later change to the message's attachments does not update
     * this flag.
     */
    val hasAttachments: ObservableBoolean = ObservableBoolean(message.attachments.isNotEmpty())
    val selected: ObservableBoolean = ObservableBoolean()
    val editMode: ObservableBoolean = ObservableBoolean()
    val favourite: ObservableBoolean = ObservableBoolean()

    val messageKey: String
        get() = message.key

    init {
        sender.set(message.sender)
        content.set(message.content)
        title.set(message.title)
        read.set(message.read)
        time.set(message.smartTimeFormat(context, resources))
        selected.set(message.selected)
        editMode.set(message.editMode)
        favourite.set(message.favourite)
    }

    /**
     * Hands out message.copy() rather than the held instance.
     */
    fun message(): Message = message.copy()

    override fun getLayoutRes(): Int = R.layout.item_inbox_message

    override fun getModelId(): Int = BR.item

    fun onCheckedChanged(isChecked: Boolean) {
        listener.onMessageCheckedChange(message, isChecked)
    }

    fun onLongSelect() {
        listener.onMessageLongSelected(message)
    }

    fun onSelect() {
        listener.onMessageSelected(message)
    }

    /**
     * Items are equal when their messages are equal and either the statuses match, there are no
     * attachments, or every attachment succeeded. For example, the same message with one
     * attachment whose success is false gives false when the statuses differ, so the differ
     * rebinds that row.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null) {
            val item = other as? InboxMessageItem
            if (item != null && message == item.message) {
                val otherStatus = item.internetStatus
                val hasUncachedAttachments = message.attachments.any { !it.success }
                // A changed connectivity only matters while some attachment still has to be downloaded
                if (otherStatus == internetStatus || message.attachments.isEmpty() || !hasUncachedAttachments) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses only the message, which stays consistent with equals because equal items always hold
     * equal messages.
     */
    override fun hashCode(): Int = message.hashCode()
}

/*
 * Owns the inbox adapter and its swipe handler and wires both into a RecyclerView. Callers attach
 * a view first, then push message lists through updateItems, which groups messages by time
 * category into a header row followed by that group's message rows. The listener given here
 * receives row actions, swipe callbacks and scroll positions, and the remaining methods forward
 * folder, action and position queries to the adapter.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbreachmekit.core.utils.extensions.categorizeMessageTime
import com.ixtatia.mbreachmekit.core.widget.LinearLayoutManagerWrapper
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe.SwipeCallback

class MessagesAdapterManager(
    private val context: Context,
    private val listener: MessageActionListener,
    private val resources: Resources
) {

    private val adapter = InboxRecyclerAdapter()
    private val itemTouchHelper = ItemTouchHelper(SwipeCallback(context, adapter, listener))

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Must be set before the scroll listener is added, because that listener casts the layout
        // manager to LinearLayoutManager.
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        setRecyclerViewScrollListener(recyclerView)
        recyclerView.adapter = adapter
    }

    // Reports the last completely visible position once scrolling has come to rest
    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Gives -1 (RecyclerView.NO_POSITION) when no item is completely visible, and that
                // value is passed on unchanged.
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onScrollPosition(lastVisiblePosition)
                }
            }
        })
    }

    fun enableItemTouchHelper(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun disableItemTouchHelper() {
        itemTouchHelper.attachToRecyclerView(null)
    }

    fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    fun updateItems(messages: List<Message>, internetStatus: InternetStatus, recyclerView: RecyclerView) {
        // groupBy keeps keys in order of first appearance and messages in input order, so
        // a(today), b(yesterday), c(today) become header today, a, c, header yesterday, b.
        val groupedMessages = messages.groupBy { it.categorizeMessageTime(context) }
        val items = ArrayList<MBBaseRecyclerItem>()
        for ((date, messagesForDate) in groupedMessages) {
            items.add(InboxHeaderItem(date))
            messagesForDate.forEach { message ->
                items.add(InboxMessageItem(message, internetStatus, listener, context, resources))
            }
        }
        // While the view is laying out or animating, this list is dropped rather than queued, and
        // the adapter keeps its previous list until the next call.
        if (!recyclerView.isComputingLayout && !recyclerView.isAnimating) {
            adapter.updateItems(items)
        }
    }

    fun clearInbox() {
        adapter.clearInbox()
    }

    fun setFolder(folder: FolderFilter) {
        adapter.folder = folder
    }

    fun setAction(action: String, position: Int?) {
        adapter.setAction(action, position)
    }

    fun getAction(): String = adapter.action

    fun getMessagePosition(selectedMessage: Message): Int = adapter.getMessagePosition(selectedMessage)

    /**
     * Gives -1 for an empty list.
     */
    fun getLastItemPosition(): Int = adapter.itemCount - 1

    fun restoreMessage(selectedMessage: Message) {
        // Only rebinds the row at this message's position; the list itself is not changed.
        adapter.notifyItemChanged(getMessagePosition(selectedMessage))
    }
}

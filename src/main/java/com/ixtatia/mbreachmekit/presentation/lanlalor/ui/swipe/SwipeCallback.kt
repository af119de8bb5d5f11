/*
 * Drives swipe gestures on inbox list rows: only message rows can be swiped, left or right, and no
 * row can be dragged. While a row is swiped, onChildDraw records the direction and whether the
 * threshold has been crossed. It then paints a coloured strip behind the row and draws an action
 * button (icon plus title) chosen by layout direction and folder. When a swipe completes, onSwiped
 * maps direction, layout direction and the adapter's folder to a read/unread toggle, a delete or a
 * move, and reports it to the listener. The fields written during drawing are read by later
 * frames, getAnimationDuration and drawButton, so they always reflect the most recent frame drawn.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.HapticFeedbackConstants
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.extensions.getDisplayFloatSize
import com.ixtatia.mbreachmekit.core.utils.extensions.isRightToLeftLayout
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxMessageItem
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxRecyclerAdapter
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.MessageActionListener
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe.SwipeButton.SwipeButtonType.DELETE
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe.SwipeButton.SwipeButtonType.DELETE_PERMANENTLY
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe.SwipeButton.SwipeButtonType.READ
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe.SwipeButton.SwipeButtonType.RECOVER
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe.SwipeButton.SwipeButtonType.UNREAD
import kotlin.math.abs
import swipe.SwipeDirection

/**
 * Both collaborators are optional. With no adapter, getMovementFlags grants no swipe directions
 * and the adapter-dependent drawing and swipe handling are skipped. With no listener, actions that
 * touch the adapter still do so, but nothing is reported.
 */
class SwipeCallback(
    context: Context,
    private val adapter: InboxRecyclerAdapter? = null,
    private val listener: MessageActionListener? = null
) : ItemTouchHelper.Callback() {

    /**
     * Becomes true once the active swipe passes the threshold; the haptic tick fires only on its
     * false-to-true change, and drawButton uses it for full opacity. It is updated only while the
     * user is actively swiping, so after release it keeps its last value.
     */
    private var thresholdReached = false
    /**
     * The isCurrentlyActive value of the previous onChildDraw frame, starting true; it decides
     * which read/unread label the read button shows.
     */
    private var wasActive = true
    /**
     * One reusable button per action; each frame updates their type and position in place instead
     * of creating new buttons.
     */
    private val readButton = SwipeButton(context, READ)
    private val deleteButton = SwipeButton(context, DELETE)
    private val deletePermanentlyButton = SwipeButton(context, DELETE_PERMANENTLY)
    private val recoverButton = SwipeButton(context, RECOVER)
    /**
     * Starts transparent and is replaced in onChildDraw only when an adapter exists; otherwise the
     * strip keeps this paint.
     */
    private var backgroundPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, android.R.color.transparent, null)
    }
    /**
     * Direction of the most recently drawn frame; getAnimationDuration reads it.
     */
    private var swipeDirection = SwipeDirection.IDLE

    // region Background Paints
    private val deleteBackgroundPaint = Paint().apply {
        // Colours are resolved once at construction; onChildDraw picks one of these three paints
        // per frame.
        color = ResourcesCompat.getColor(context.resources, R.color.delete_background_color, null)
    }

    private val readUnreadBackgroundPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.read_unread_background_color, null)
    }

    private val recoverBackgroundPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.recover_background_color, null)
    }
    // endregion

    private fun moveMessage(position: Int) {
        // Used by onSwiped for move swipes. It tags the row with the lowercase action
        // "delete_message", the same tag used for deletes, then reports the message through
        // onMoveMessage. The cast assumes a message row, which getMovementFlags ensures by letting
        // only message rows swipe.
        adapter?.let {
            val message = (adapter.getItem(position) as InboxMessageItem).message()
            adapter.setAction("DELETE_MESSAGE".lowercase(), position)
            listener?.onMoveMessage(message)
        }
    }

    override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
        // A right swipe returns 0 ms, so the row settles without animation; a left or idle
        // direction keeps the default duration.
        return if (swipeDirection == SwipeDirection.RIGHT) 0L
        else super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Moves are always rejected; together with the zero drag flags below, rows cannot be
        // reordered.
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // With a null adapter the is-check on null is false, so the row gets 0 and cannot be
        // swiped.
        val currentPosition = viewHolder.bindingAdapterPosition
        // only message items can be swiped
        val mergedFlags = if (adapter?.getItem(currentPosition) is InboxMessageItem)
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        else
            0 // no swipe for other items
        // Drag flags are 0, so rows are only swipeable.
        return makeMovementFlags(0, mergedFlags)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // dX of exactly 0 gives IDLE, which leaves dX undamped and draws no button.
        swipeDirection = when {
            dX < 0 -> SwipeDirection.LEFT
            dX > 0 -> SwipeDirection.RIGHT
            else -> SwipeDirection.IDLE
        }
        //Check if the item is moved beyond the threshold
        if (isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The pixel threshold is the threshold fraction times the list width. With a fraction
            // of 0.5 and a 1080 px list, passing 540 px ticks once, and falling back to 540 px or
            // less re-arms the tick.
            if (abs(dX) > getSwipeThreshold(viewHolder) * recyclerView.width.toFloat() && !thresholdReached) {
                viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                thresholdReached = true
            } else if (abs(dX) <= getSwipeThreshold(viewHolder) * recyclerView.width.toFloat()) {
                thresholdReached = false
            }
        }

        // The row moves only a third of the finger distance (dX -600 moves it -200), while the
        // strip drawn below uses the full dX.
        val dxModified = when (swipeDirection) {
            SwipeDirection.LEFT,
            SwipeDirection.RIGHT -> dX / 3
            else -> dX
        }

        val rightToLeftLayout = viewHolder.itemView.isRightToLeftLayout()
        adapter?.let {
            // In left-to-right layouts, an inbox swipe left is delete and right is read/unread;
            // right-to-left layouts mirror this. Trash uses recover for dX > 0 and delete
            // otherwise, including dX 0. Any folder other than INBOX and TRASH throws.
            backgroundPaint = if (rightToLeftLayout) {
                when (adapter.folder) {
                    FolderFilter.INBOX -> if (dX < 0) readUnreadBackgroundPaint else deleteBackgroundPaint
                    FolderFilter.TRASH -> if (dX > 0) recoverBackgroundPaint else deleteBackgroundPaint
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                when (adapter.folder) {
                    FolderFilter.INBOX -> if (dX < 0) deleteBackgroundPaint else readUnreadBackgroundPaint
                    FolderFilter.TRASH -> if (dX > 0) recoverBackgroundPaint else deleteBackgroundPaint
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        //Background of the recyclerview item
        if (dX < 0) {
            // Left swipe: the strip runs from right + dX to the right edge, so right 1080 and dX
            // -300 give 780..1080. Top and bottom are inset by getDisplayFloatSize(10f).
            c.drawRect(
                viewHolder.itemView.right + dX,
                viewHolder.itemView.top.toFloat() + viewHolder.itemView.context.getDisplayFloatSize(10f),
                viewHolder.itemView.right.toFloat(),
                viewHolder.itemView.bottom.toFloat() - viewHolder.itemView.context.getDisplayFloatSize(10f),
                backgroundPaint
            )
        } else {
            // Right swipe or dX 0: the strip runs from left to left + dX, so dX 0 gives a
            // zero-width rectangle.
            c.drawRect(
                viewHolder.itemView.left.toFloat(),
                viewHolder.itemView.top.toFloat() + viewHolder.itemView.context.getDisplayFloatSize(10f),
                viewHolder.itemView.left + dX,
                viewHolder.itemView.bottom.toFloat() - viewHolder.itemView.context.getDisplayFloatSize(10f),
                backgroundPaint
            )
        }

        val itemView = viewHolder.itemView
        // Null when the holder has no adapter position (negative) or is not a message row, which
        // skips button drawing; a null adapter also fails the is-check.
        val position = viewHolder.bindingAdapterPosition.takeIf { it >= 0 && adapter?.getItem(it) is InboxMessageItem }

        position?.let { adapterPos ->
            val message = (adapter?.getItem(adapterPos) as InboxMessageItem).message()
            // The button is chosen by the message's own folder type, whereas the strip colour used
            // the adapter's folder filter. Folder types other than INBOX and TRASH draw no button.
            if (viewHolder.itemView.isRightToLeftLayout()) {
                when (swipeDirection) {
                    SwipeDirection.LEFT -> {
                        when (message.folder) {
                            FolderType.INBOX -> {
                                // While the previous frame was active, the button offers the
                                // toggle (a read message shows UNREAD). Once a frame follows an
                                // inactive one, it shows the message's current state instead.
                                readButton.updateType(
                                    when (wasActive) {
                                        true -> if (message.read) UNREAD else READ
                                        false -> if (message.read) READ else UNREAD
                                    }
                                )
                                readButton.updateWithView(itemView)
                                drawButton(readButton, c)
                            }
                            FolderType.TRASH -> {
                                deletePermanentlyButton.updateWithView(itemView)
                                drawButton(deletePermanentlyButton, c)
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    SwipeDirection.RIGHT -> {
                        when (message.folder) {
                            FolderType.INBOX -> {
                                deleteButton.updateWithView(itemView)
                                drawButton(deleteButton, c)
                            }
                            FolderType.TRASH -> {
                                recoverButton.updateWithView(itemView)
                                drawButton(recoverButton, c)
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            } else {
                // Left-to-right mirrors the branch above: left shows delete or delete permanently,
                // right shows read/unread or recover.
                when (swipeDirection) {
                    SwipeDirection.LEFT -> {
                        when (message.folder) {
                            FolderType.INBOX -> {
                                deleteButton.updateWithView(itemView)
                                drawButton(deleteButton, c)
                            }
                            FolderType.TRASH -> {
                                deletePermanentlyButton.updateWithView(itemView)
                                drawButton(deletePermanentlyButton, c)
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    SwipeDirection.RIGHT -> {
                        when (message.folder) {
                            FolderType.INBOX -> {
                                // Same label rule as in the right-to-left branch; here the read
                                // button appears on right swipes.
                                readButton.updateType(
                                    when (wasActive) {
                                        true -> if (message.read) UNREAD else READ
                                        false -> if (message.read) READ else UNREAD
                                    }
                                )
                                readButton.updateWithView(itemView)
                                drawButton(readButton, c)
                            }
                            FolderType.TRASH -> {
                                recoverButton.updateWithView(itemView)
                                drawButton(recoverButton, c)
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        // Stored after the buttons are drawn, so this frame's label used the previous frame's
        // activity state.
        wasActive = isCurrentlyActive
        // The base class translates the row by the damped dxModified, not the raw dX.
        super.onChildDraw(c, recyclerView, viewHolder, dxModified, dY, actionState, isCurrentlyActive)
    }

    /**
     * Called when an item has been dismissed by a swipe.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        adapter?.let {
            // Right-to-left: left toggles read in the inbox and deletes elsewhere; right moves.
            // Left-to-right: left moves in the inbox and deletes elsewhere; right toggles read in
            // the inbox and moves elsewhere.
            if (viewHolder.itemView.isRightToLeftLayout()) {
                when (direction) {
                    ItemTouchHelper.LEFT -> {
                        if (adapter.folder == FolderFilter.INBOX) {
                            // read and unread message
                            val message = (adapter.getItem(position) as InboxMessageItem).message()
                            // A read message is reported as marked unread and vice versa; the
                            // adapter is not touched for a toggle.
                            when (message.read) {
                                true -> listener?.onMessageMarkedAsUnread(message)
                                false -> listener?.onMessageMarkedAsRead(message)
                            }
                        } else {
                            // delete message
                            val message = (adapter.getItem(position) as InboxMessageItem).message()
                            // Tags the row with the same "delete_message" action as moveMessage,
                            // but reports onMessageDeleted instead.
                            adapter.setAction("DELETE_MESSAGE".lowercase(), position)
                            listener?.onMessageDeleted(message)
                        }
                    }
                    ItemTouchHelper.RIGHT -> {
                        moveMessage(position)
                    }
                }
            } else {
                when (direction) {
                    ItemTouchHelper.LEFT -> {
                        if (adapter.folder == FolderFilter.INBOX) {
                            moveMessage(position)
                        } else {
                            // delete message
                            val message = (adapter.getItem(position) as InboxMessageItem).message()
                            adapter.setAction("DELETE_MESSAGE".lowercase(), position)
                            listener?.onMessageDeleted(message)
                        }
                    }
                    ItemTouchHelper.RIGHT -> {
                        // Outside the inbox, such as trash, a right swipe moves the message,
                        // matching the recover strip drawn for trash.
                        if (adapter.folder != FolderFilter.INBOX) {
                            moveMessage(position)
                        } else {
                            // read and unread message
                            val message = (adapter.getItem(position) as InboxMessageItem).message()
                            when (message.read) {
                                true -> listener?.onMessageMarkedAsUnread(message)
                                false -> listener?.onMessageMarkedAsRead(message)
                            }
                        }
                    }
                }
            }
        }
    }

    //Draw Button
    private fun drawButton(button: SwipeButton, canvas: Canvas) {
        // Icon and text are half-transparent (125 of 255) until the threshold is passed, then
        // opaque.
        val alpha = if (thresholdReached) 255 else 125
        // A new Paint per call carries the button's colour, text size and typeface.
        val paint = Paint().apply {
            color = button.color
            isAntiAlias = true
            this.alpha = alpha
            textSize = button.textSize
            typeface = button.typeface
        }
        val iconHeight = button.icon.intrinsicHeight.toFloat()
        val totalContentHeight = iconHeight + button.textSize
        // icon and text are centered vertically as one block
        val iconTopMargin =
            button.rectF.centerY() - (button.textPadding / 2 + totalContentHeight) / 2
        // Example: centerY 100, icon 48 high, textSize 30, textPadding 20. Content is 78, so top =
        // 100 - (10 + 78)/2 = 56, icon bottom 104, text top 114 and baseline 144. The 88-unit
        // block spans 56..144 around 100.
        val iconBottomMargin = iconTopMargin + button.icon.intrinsicHeight
        // Left bound of the icon: centerX minus half the intrinsic width, halved with integer
        // division; the next value is its right bound.
        val iconRightMargin = button.rectF.centerX() - (button.icon.intrinsicWidth / 2)
        val iconLeftMargin = iconRightMargin + button.icon.intrinsicWidth
        button.icon.setBounds(
            iconRightMargin.toInt(),
            iconTopMargin.toInt(),
            iconLeftMargin.toInt(),
            iconBottomMargin.toInt()
        )
        // Bounds are set before drawing because a Drawable paints within its bounds.
        button.icon.alpha = alpha
        button.icon.draw(canvas)
        val textTopMargin = button.textPadding / 2 + iconBottomMargin
        val textBottomMargin = textTopMargin + button.textSize
        // The text is centred by its measured width. drawText's y is the baseline, so the baseline
        // sits one text size below the text top.
        val textXMargin = button.rectF.centerX() - paint.measureText(button.title) / 2
        canvas.drawText(button.title, textXMargin, textBottomMargin, paint)
    }
}

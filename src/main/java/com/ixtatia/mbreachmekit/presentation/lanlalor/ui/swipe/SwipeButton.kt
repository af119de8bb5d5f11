/*
 * Keeps a swipe action's fixed text style, its title and icon loaded from the type's resources,
 * and one reusable rectangle. updateType swaps title and icon when the row's action changes.
 * updateWithView refreshes rectF from a row's current bounds, so it must run again whenever the
 * row moves.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.swipe

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.extensions.getDisplayFloatSize

/**
 * The action shown under a swiped message row: its icon and title, drawn in [rectF], a square at the
 * row's start for read, unread and recover, at its end for the deletes.
 */
class SwipeButton(private val context: Context, private var type: SwipeButtonType) {

    /**
     * RECOVER reuses READ's icon. DELETE and DELETE_PERMANENTLY share one design-kit icon and
     * differ only in title.
     */
    enum class SwipeButtonType(val titleRes: Int, val iconRes: Int, val atStart: Boolean) {
        READ(R.string.actions__mark_as_read, R.drawable.ic_read, true),
        UNREAD(R.string.actions__mark_as_unread, R.drawable.ic_unread, true),
        DELETE(R.string.actions__delete, com.branovex.mbuidesignkit.R.drawable.ic_subscription_delete, false),
        DELETE_PERMANENTLY(R.string.actions__delete_permanently, com.branovex.mbuidesignkit.R.drawable.ic_subscription_delete, false),
        RECOVER(R.string.actions__recover_messages, R.drawable.ic_read, true)
    }

    val color: Int = Color.WHITE
    /**
     * Text size and padding are converted once, at construction, from 12 and 8 by
     * getDisplayFloatSize.
     */
    val textSize: Float = context.getDisplayFloatSize(12f)
    val typeface: Typeface = Typeface.DEFAULT_BOLD
    val textPadding: Float = context.getDisplayFloatSize(8f)
    var title: String = context.getString(type.titleRes)
        private set
    /**
     * The !! throws, here or in updateType, if ContextCompat cannot load the drawable.
     */
    var icon: Drawable = ContextCompat.getDrawable(context, type.iconRes)!!
        private set
    /**
     * A single instance is overwritten in place by updateWithView, so no rectangle is allocated
     * per layout.
     */
    val rectF = RectF()

    fun updateType(newType: SwipeButtonType) {
        // Returns early when the type is unchanged, so repeated calls do not reload the string and
        // drawable.
        if (newType == type) return
        type = newType
        title = context.getString(type.titleRes)
        icon = ContextCompat.getDrawable(context, type.iconRes)!!
    }

    fun updateWithView(itemView: View) {
        // The square's side equals the row height. For example, a row from left 0 to right 1080
        // with height 200 gets 0..200 at the start or 880..1080 at the end.
        val size = itemView.height.toFloat()
        val left = if (type.atStart) itemView.left.toFloat() else itemView.right - size
        rectF.set(left, itemView.top.toFloat(), left + size, itemView.bottom.toFloat())
    }
}

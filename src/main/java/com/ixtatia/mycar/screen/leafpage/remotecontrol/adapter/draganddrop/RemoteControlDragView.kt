/*
 * Builds a vertical view of a remote control icon and caption that can be sized and laid out at a
 * given width without being attached to a window. update styles it for the favorite or the regular
 * list and sets the icon and tint. measure(width) then fixes its size for drawing.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemRemoteControlDragBinding
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

class RemoteControlDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val viewBinding = ItemRemoteControlDragBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    /**
     * The icon is measured first at the exact width, then the whole view is measured at that width
     * with unbounded height and laid out at its measured size. The two-argument measure calls
     * resolve to View.measure, not to this overload.
     */
    fun measure(width: Int) {
        viewBinding.ivRemoteControlIcon.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        layout(0, 0, measuredWidth, measuredHeight)
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    fun update(
        viewState: RemoteControlViewState,
        isFavorite: Boolean
    ) {
        // Favorites get the favorite card background and no caption. Other controls get the
        // default background and the caption string resource from the view state.
        if (isFavorite) {
            viewBinding.ivRemoteControlIcon.setBackgroundResource(R.drawable.bg_default_card_remote_favorite)
            viewBinding.txtCaption.visibility = View.GONE
        } else {
            viewBinding.ivRemoteControlIcon.setBackgroundResource(R.drawable.bg_default_card_remote)
            viewBinding.txtCaption.text = viewBinding.root.context.getString(viewState.caption)
        }
        viewState.iconState.also {
            // The icon drawable is replaced only for IconState.Icon; any other state leaves the
            // current drawable in place.
            if (it is IconState.Icon) {
                viewBinding.ivRemoteControlIcon.setSrcImageDrawable(it.iconRes)
            }
        }
        // The contrast tint is applied in every case, whichever background and icon were chosen.
        viewBinding.ivRemoteControlIcon.setTintColor(R.color.contrast_color)
    }
}

package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter

import android.graphics.Canvas
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import com.ixtatia.mycar.databinding.ItemRemoteControlDragBinding

/**
 * The shadow of a dragged remote control: its icon on the background of the list it comes from, with the caption
 * for a favourite.
 */
class RemoteControlDragShadowView(
    view: View,
    isFavorite: Boolean,
    viewState: RemoteControlViewState
) : View.DragShadowBuilder(view) {

    private val shadow: View = ItemRemoteControlDragBinding.inflate(LayoutInflater.from(view.context)).apply {
        (viewState.iconState as? IconState.Icon)?.let { ivRemoteControlIcon.setImageResource(it.iconRes) }
        txtCaption.setText(viewState.caption)
        txtCaption.visibility = if (isFavorite) View.VISIBLE else View.GONE
        root.setBackgroundResource(RemoteControlItemViewHolder.Background.get(isFavorite).drawableRes)
    }.root.apply {
        measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, view.width, view.height)
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(shadow.width.coerceAtLeast(1), shadow.height.coerceAtLeast(1))
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        shadow.draw(canvas)
    }
}

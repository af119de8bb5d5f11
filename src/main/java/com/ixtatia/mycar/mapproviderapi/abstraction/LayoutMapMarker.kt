/*
 * A map marker whose image comes from an Android view. That view is either the one passed in or
 * one inflated from a layout resource. createBitmap draws the view into a bitmap and then scales
 * it. The view is built once, lazily, and the same view is reused by every createBitmap call.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LayoutMapMarker(
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        layout: Int = 0,
        private val context: Context,
        relativeXAnchor: Float = 0.5f, relativeYAnchor: Float = 0.5f,
        var scale: Float = 1.0f,
        clicked: ((GeoCoordinate) -> Unit)? = null,
        overrideView: View? = null) : MapMarker(
        latitude = latitude,
        longitude = longitude,
        relativeXAnchor = relativeXAnchor,
        relativeYAnchor = relativeYAnchor,
        clicked = clicked
) {

    /**
     * Built on first access. A non-null overrideView wins, so the layout resource is inflated only
     * when no view was given.
     */
    val layoutView: View by lazy {
        overrideView ?: LayoutInflater.from(context).inflate(layout, null)
    }

    fun createBitmap(): Bitmap {
        // The view is temporarily attached to the activity's decor view so it can be measured and drawn
        val activity = if (context is Activity) context else null
        // A decor view is found only when the context is an Activity with a window. For any other
        // context, the view is measured and drawn without being attached.
        val viewGroup = if ((activity?.window !== null)) activity.window?.decorView as? ViewGroup else null
        viewGroup?.addView(layoutView)
        layoutView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val bitmap = Bitmap.createBitmap(layoutView.measuredWidth, layoutView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layoutView.layout(0, 0, layoutView.measuredWidth, layoutView.measuredHeight)
        layoutView.draw(canvas)

        viewGroup?.removeView(layoutView)

        // The scale multiplies the measured size: a 100x40 view at scale 1.5 gives 150x60, and
        // toInt drops any fraction.
        val width = (bitmap.width * scale).toInt()
        val height = (bitmap.height * scale).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        bitmap.recycle()
        return scaledBitmap
    }
}

/*
 * Inflates the PIN-required overlay layout into this ConstraintLayout at construction and exposes
 * its binding so callers can reach the overlay's views.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mycar.databinding.ViewSvhPinRequiredOverlayBinding

class PinRequiredOverlayView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * This view is passed as parent, so the layout is attached as soon as the object is built.
     */
    val binding: ViewSvhPinRequiredOverlayBinding =
        ViewSvhPinRequiredOverlayBinding.inflate(LayoutInflater.from(context), this)
}

/*
 * A horizontal row that shows one bullet-point string.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixtatia.ris.enterprise.shared.databinding.ViewBulletPointViewBinding

class BulletPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's contents straight to this view, and it runs
     * before init because property initialisers and init blocks execute in order.
     */
    val viewBinding: ViewBulletPointViewBinding = ViewBulletPointViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        // Preset so that addView without params, as in BulletPointBindings, gives a full-width,
        // content-high row.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    fun bind(bulletPoint: String) {
        viewBinding.tvBulletPoint.text = bulletPoint
    }
}

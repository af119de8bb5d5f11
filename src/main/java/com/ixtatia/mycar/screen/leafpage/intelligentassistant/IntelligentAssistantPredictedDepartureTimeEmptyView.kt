/*
 * A compound view that shows one text message in place of the predicted departure times. The
 * dialog calls update to set the message and then setHideStatus(false) to show it.
 * setHideStatus(true) hides it again. setHideStatus sets the same visibility on this view and on
 * its inner container, so the two never get out of step.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding

class IntelligentAssistantPredictedDepartureTimeEmptyView @JvmOverloads
constructor(private val ctx: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private var viewBinding: ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding

    init {
        // The layout is inflated into this view, which is why bind(this) right after can resolve
        // the text and container children.
        inflate(context, R.layout.item_intelligent_assistant_predicted_departure_time_empty, this)
        viewBinding = ItemIntelligentAssistantPredictedDepartureTimeEmptyBinding.bind(this)
    }

    fun update(emptyTips: String) {
        viewBinding.txtPredictedDepartureTimeEmpty.text = emptyTips
    }

    fun setHideStatus(isHide: Boolean) {
        visibility = if (isHide) View.GONE else View.VISIBLE
        viewBinding.clPredictedDepartureTimeEmpty.visibility = if (isHide) View.GONE else View.VISIBLE
    }
}

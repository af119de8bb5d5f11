/*
 * A compound view for the assistant's active status: it inflates its layout into itself and shows
 * a switch, an error text and a progress indicator. Callers switch between loading and settled
 * modes with setLoadingStatus and set the switch with updateActiveStatus. setLoadingStatus always
 * hides the error text, so updateError must come after it for the error to stay visible.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemIntelligentAssistantActiveStatusBinding

class IntelligentAssistantActiveStatusView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private var viewBinding: ItemIntelligentAssistantActiveStatusBinding

    init {
        // The layout is attached to this view, so bind(this) can find the children by id; binding
        // before this inflate would fail.
        inflate(context, R.layout.item_intelligent_assistant_active_status, this)
        viewBinding = ItemIntelligentAssistantActiveStatusBinding.bind(this)
    }

    fun setStatusChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        viewBinding.swLeaActiveStatus.setOnCheckedChangeListener(listener)
    }

    fun updateActiveStatus(isActived: Boolean) {
        viewBinding.swLeaActiveStatus.checked = isActived
    }

    fun disabledActiveStatus() {
        // Only clickability changes, and nothing in this view makes the switch clickable again.
        viewBinding.swLeaActiveStatus.isClickable = false
    }

    fun updateError(error: String) {
        viewBinding.txtLeaActiveStatusError.text = error
        viewBinding.txtLeaActiveStatusError.visibility = View.VISIBLE
    }

    fun setLoadingStatus(isLoading: Boolean) {
        viewBinding.txtLeaActiveStatusError.visibility = View.GONE
        // Progress and switch are shown in opposite states, so exactly one of them is visible at a
        // time.
        viewBinding.leaActiveStatusItemProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        viewBinding.swLeaActiveStatus.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}

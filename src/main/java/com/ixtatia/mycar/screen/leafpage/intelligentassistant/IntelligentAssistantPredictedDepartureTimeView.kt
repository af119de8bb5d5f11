/*
 * Hosts a list of predicted departure rows and a tappable explanation area.
 * updatePredictedNextTime rebuilds the list on each call, adding one
 * IntelligentAssistantPredictedDepartureTimeItemView per Profile in list order. The info listener
 * is attached to the explanation area. setHideStatus shows or hides the whole view together with
 * both parts.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemIntelligentAssistantPredictedDepartureTimeViewBinding

class IntelligentAssistantPredictedDepartureTimeView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    private val viewBinding: ItemIntelligentAssistantPredictedDepartureTimeViewBinding
    init {
        View.inflate(
            context,
            R.layout.item_intelligent_assistant_predicted_departure_time_view,
            this
        )
        viewBinding = ItemIntelligentAssistantPredictedDepartureTimeViewBinding.bind(this)
    }

    fun updatePredictedNextTime(profiles: List<Profile>) {
        // Clearing first keeps repeated calls from stacking rows. An empty list leaves the
        // container empty.
        viewBinding.llLeaPredictedDepartureTime.removeAllViews()
        profiles.forEach { profile ->
            viewBinding.llLeaPredictedDepartureTime.addView(
                 IntelligentAssistantPredictedDepartureTimeItemView(ctx).apply {
                    update(profile)
                }
            )
        }
    }

    fun setPredictedDepartureTimeInfoListener(listener: OnClickListener) {
        viewBinding.clLeaExplainPredict.setOnClickListener(listener)
    }

    fun setHideStatus(isHide: Boolean) {
        // isVisible false makes views GONE, so hidden parts take no layout space.
        this.isVisible = !isHide
        viewBinding.llLeaPredictedDepartureTime.isVisible = !isHide
        viewBinding.clLeaExplainPredict.isVisible = !isHide
    }
}

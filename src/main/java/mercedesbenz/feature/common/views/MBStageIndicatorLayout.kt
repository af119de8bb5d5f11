/*
 * Shows a stage indicator driven by a single StageConfig: each assignment to stageConfig rebinds
 * the stage view, headline and subtitle, and a null config hides the whole layout. Each child's
 * visibility follows its own part of the config, so blank texts and hidden stages collapse instead
 * of leaving empty space.
 */
package mercedesbenz.feature.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout
import mercedesbenz.feature.common.databinding.ViewStageIndicatorBinding
import mercedesbenz.feature.common.vehiclestage.StageConfig

class MBStageIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MBElevatedConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The initial null does not run the setter, so applyConfig never touches binding before it is
     * inflated below.
     */
    var stageConfig: StageConfig? = null
        set(value) {
            field = value
            applyConfig(value)
        }

    private val binding: ViewStageIndicatorBinding =
        ViewStageIndicatorBinding.inflate(LayoutInflater.from(context), this)

    private fun applyConfig(stageConfig: StageConfig?) {
        if (stageConfig == null) {
            setGone()
            return
        }

        // Visibility is restored here because an earlier null config may have left the layout
        // GONE.
        visibility = View.VISIBLE

        with(binding.viewStages) {
            visibility = if (stageConfig.stagesVisible) View.VISIBLE else View.GONE
            selectedStage = stageConfig.selectedStage
            stages = stageConfig.stages
        }

        with(binding.tvHeadline) {
            // Whitespace-only text also hides the headline, though the text is still assigned.
            visibility =
                if (stageConfig.stageText.isNullOrBlank()) View.GONE else View.VISIBLE
            text = stageConfig.stageText
        }

        with(binding.tvSubtitle) {
            visibility =
                if (stageConfig.stageSubText.isNullOrBlank()) View.GONE else View.VISIBLE
            text = stageConfig.stageSubText
        }
    }

    private fun setGone() {
        visibility = View.GONE
    }
}

package mercedesbenz.feature.common.vehiclestage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a stage indicator shows: [stages] steps of which [selectedStage] is the current one (the
 * steps only when [stagesVisible]), with a headline and a subtitle; blank texts are hidden.
 */
@Parcelize
data class StageConfig(
    val stages: Int,
    val selectedStage: Int,
    val stagesVisible: Boolean,
    val stageText: String? = null,
    val stageSubText: String? = null
) : Parcelable {
    companion object {
        val EMPTY = StageConfig(stages = 0, selectedStage = 0, stagesVisible = false)
    }
}

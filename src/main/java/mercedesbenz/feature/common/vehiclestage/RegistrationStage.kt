package mercedesbenz.feature.common.vehiclestage

import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * The steps of the registration: the user's ID, the vehicle, its services and the summary. Each
 * gives the [StageConfig] that the stage indicator of its screen shows.
 */
sealed class RegistrationStage(private val stage: Int) {

    open fun stageText(): String? = null

    class MeId(private val stringProvider: StringProvider) : RegistrationStage(1) {
        override fun stageText(): String = stringProvider.getString(R.string.registration_stage_me_id)
    }

    class VehicleAssignment(private val stringProvider: StringProvider) : RegistrationStage(2) {
        override fun stageText(): String = stringProvider.getString(R.string.registration_stage_vehicle_assignment)
    }

    class ServiceActivation(val shouldShowPreActivationScreen: Boolean = true) : RegistrationStage(3)

    class Summary : RegistrationStage(STAGES)

    fun toStageConfig(): StageConfig = StageConfig(
        stages = STAGES,
        selectedStage = stage,
        stagesVisible = true,
        stageText = stageText()
    )

    private companion object {
        const val STAGES = 4
    }
}

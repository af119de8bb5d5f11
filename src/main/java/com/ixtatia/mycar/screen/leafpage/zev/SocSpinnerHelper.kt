package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig

/**
 * The values offered by a state-of-charge picker (max or min SoC), in steps of 10 % between the
 * limits the vehicle reports; without valid limits the usual range of the type is offered.
 */
class SocSpinnerHelper {

    enum class SocType { MIN, MAX }

    var spinnerValues: List<Int> = emptyList()
        private set

    fun updateSpinnerValues(status: VehicleStatus, socType: SocType) {
        val zev = status.zev
        val lower = if (socType == SocType.MAX) zev.maxSocLowerLimit else zev.minSocLowerLimit
        val upper = if (socType == SocType.MAX) zev.maxSocUpperLimit else zev.minSocUpperLimit
        val from = lower.value?.takeIf { lower.isValid } ?: if (socType == SocType.MAX) MAX_SOC_FROM else MIN_SOC_FROM
        val to = upper.value?.takeIf { upper.isValid } ?: if (socType == SocType.MAX) MAX_SOC_TO else MIN_SOC_TO
        spinnerValues = if (from <= to) (from..to step STEP).toList() else emptyList()
    }

    /**
     * The index of the offered value nearest to the given SoC (0 without values or SoC).
     */
    fun calcCurrentIndex(soc: Int?): Int {
        if (soc == null || spinnerValues.isEmpty()) return 0
        return spinnerValues.indices.minByOrNull { kotlin.math.abs(spinnerValues[it] - soc) } ?: 0
    }

    fun getPickerConfig(
        title: String,
        negativeLabel: String,
        positiveLabel: String,
        format: (Int) -> String
    ) = PickerDialogConfig(
        title = title,
        buttonNegativeLabel = negativeLabel,
        buttonPositiveLabel = positiveLabel,
        displayedValues = spinnerValues.map(format).toTypedArray()
    )

    private companion object {
        const val STEP = 10
        const val MAX_SOC_FROM = 50
        const val MAX_SOC_TO = 100
        const val MIN_SOC_FROM = 0
        const val MIN_SOC_TO = 50
    }
}

/*
 * Builds the tire pressure page's view state from a car status and hands each part to an injected
 * factory. createViewState reads the nested vehicle status and asks the helper once for a pressure
 * status. It then reuses that status's blocking and warning flags and its twin-tire flag for the
 * top view, all six tire labels and the status line, so these parts cannot disagree. When no
 * vehicle status can be reached, it logs a warning and returns a default state instead of failing.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.TirePressureStatus
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderTypeEvaluator
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class TirePressureViewService(
    private val leafPageHeaderTypeEvaluator: LeafPageHeaderTypeEvaluator,
    private val tireImportantInfoFactory: TireImportantInfoFactory,
    private val tireStatusLineFactory: TireStatusLineFactory,
    private val tireTopViewStateFactory: TireTopViewStateFactory,
    private val tireLabelFactory: TireLabelFactory,
    private val tirePressureHelper: TirePressureHelper
) {

    /**
     * The caller passes isSubLeafPage only to choose the header type; all other fields come from
     * carStatus.
     */
    fun createViewState(
            carStatus: CarStatus?,
            isSubLeafPage: Boolean
    ): TirePressureViewState {
        // The safe-call chain gives null if carStatus, its vehicleStatus wrapper or the inner
        // vehicleStatus is null, and any of these selects the default branch below.
        val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
        return if (vehicleStatus != null) {
            // This is computed once and shared, so every label and the top view use the same
            // blocking and warning decision.
            val tirePressureStatus = tirePressureHelper.getTirePressureStatus(vehicleStatus)

            // When this is true, every label is built disabled and the top view factory returns a
            // default config with no tire marked.
            val overallTireHasBlockingCondition =
                    tirePressureStatus.overallTireStatus.blocking
            val tires = vehicleStatus.tires
            val twinTire = tirePressureStatus.hasTwinTire
            // The inner rear labels are created even when twinTire is false; isTwinTire is what
            // tells the view whether to show them. Every label gets the same overall warning flag,
            // not a warning for its own tire.
            TirePressureViewState(
                    leafPageHeaderType = leafPageHeaderTypeEvaluator.evaluateHeaderType(isSubLeafPage),
                    vin = carStatus.vehicleStatus.finOrVin,
                    topState = tireTopViewStateFactory.create(
                            overallTireHasBlockingCondition, twinTire, tires
                    ),
                    tireFrontLeft = tireLabelFactory.create(
                            tire = tires.frontLeft,
                            disabled = overallTireHasBlockingCondition,
                            isWarning = tirePressureStatus.overallTireStatus.warning
                    ),
                    tireFrontRight = tireLabelFactory.create(
                            tire = tires.frontRight,
                            disabled = overallTireHasBlockingCondition,
                            isWarning = tirePressureStatus.overallTireStatus.warning
                    ),
                    tireRearLeft = tireLabelFactory.create(
                            tire = tires.rearLeft,
                            disabled = overallTireHasBlockingCondition,
                            isWarning = tirePressureStatus.overallTireStatus.warning
                    ),
                    tireRearRight = tireLabelFactory.create(
                            tire = tires.rearRight,
                            disabled = overallTireHasBlockingCondition,
                            isWarning = tirePressureStatus.overallTireStatus.warning
                    ),
                    tireRearInnerLeft = tireLabelFactory.create(
                            tire = tires.innerRearLeft,
                            disabled = overallTireHasBlockingCondition,
                            isWarning = tirePressureStatus.overallTireStatus.warning,
                    ),
                    tireRearInnerRight = tireLabelFactory.create(
                            tire = tires.innerRearRight,
                            disabled = overallTireHasBlockingCondition,
                            isWarning = tirePressureStatus.overallTireStatus.warning
                    ),
                    isTwinTire = twinTire,
                    importantInfo = tireImportantInfoFactory.create(carStatus),
                    statusLineConfig = tireStatusLineFactory.create(tirePressureStatus)
            )
        } else {
            // The default state has a close-button header, an empty vin, null labels and a null
            // status line.
            MyStarLogger.w("Returning default TirePressureViewState as vehicleStatus is null", TAG)
            TirePressureViewState()
        }
    }

    companion object {
        private const val TAG = "TirePressureViewService"
    }
}

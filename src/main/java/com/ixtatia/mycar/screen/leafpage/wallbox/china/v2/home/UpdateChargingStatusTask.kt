/*
 * Copies one ChargingDetail into the view model's charging view state, or resets the charging
 * status when there is no detail. run is the only entry point, and it reads and writes the view
 * model's state directly.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home

import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxChargingViewState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit

class UpdateChargingStatusTask(
    private val chargingDetail: ChargingDetail?,
    private val viewModel: NewChinaWallBoxViewModel
) {

    fun run() {
        if (chargingDetail == null) {
            viewModel.resetChargingStatus()
        } else {
            // copy keeps every other field of the current state. If chargingViewState holds null,
            // the ?. leaves the value null.
            viewModel.chargingViewState.value = viewModel.chargingViewState.value?.copy(
                totalCharged = String.format("%.2f", chargingDetail.energy)
                    .let {
                        // Energy is first formatted to two decimals in the default locale, so
                        // 3.456 becomes "3.46", and then it is tagged with the kWh unit.
                        viewModel.viewMapper.mapValueWithUnit(
                            it,
                            MyCarPowerUnit.KWH
                        )
                    },
                chargingPower = if (chargingDetail.power > 0.0) {
                    // Only a strictly positive power gets a number, so 7.0 becomes "7.00" with the
                    // kilowatt unit. Zero or negative power falls through to the unknown text.
                    viewModel.viewMapper.mapValueWithUnit(
                        String.format("%.2f", chargingDetail.power),
                        MyCarPowerUnit.KILOWATT
                    )
                } else {
                    viewModel.viewMapper.mapTextUnknown()
                },
                startTime = chargingDetail.startTime,
                chargingDuration = viewModel.viewMapper.mapToDurationDisplayValue(
                    chargingDetail.duration
                )
            )
        }
    }

}

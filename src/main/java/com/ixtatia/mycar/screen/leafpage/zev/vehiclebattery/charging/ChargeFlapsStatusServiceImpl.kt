/*
 * Reduces a vehicle status to a single charge-flap state and reports when the flap data was last
 * stamped. getChargeFlapsStatus maps the per-flap list attribute first. It falls back to the
 * separate AC and DC flap attributes only when that list mapping yields null. Both mappers
 * classify their attribute the same way and report an open flap as FLAP_OPEN_CHARGING while a
 * cable is plugged. The mapped states are then ranked so that the most significant one wins.
 * timeStamp independently picks the newest timestamp among the three flap attributes.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlap
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapPositionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargeFlapsStatusService
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargeFlapStatus
import com.ixtatia.mycar.shared.extension.isCablePlugged
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class ChargeFlapsStatusServiceImpl : ChargeFlapsStatusService {
    override fun getChargeFlapsStatus(status: VehicleStatus?): ChargeFlapStatus? {
        if (status == null) {
            return null
        }

        // Computed once so that the list mapping and the AC/DC fallback both use the same plug
        // state.
        val cablePlugged = status.zev.isCablePlugged()

        // The fallback runs only when mapChargeFlaps returns null. A NoValue list yields [UNKNOWN]
        // and an empty valid list yields [], and both of these suppress the fallback.
        // listOfNotNull drops an AC or DC attribute that mapped to null.
        val flaps: List<ChargeFlapStatus?> = status.zev.run {
            mapChargeFlaps(cablePlugged, chargeFlaps)
                ?: listOfNotNull(
                    mapChargeFlapStatus(cablePlugged, chargeFlapACStatus),
                    mapChargeFlapStatus(cablePlugged, chargeFlapDCStatus)
                )
        }

        // Priority is OPEN, FLAP_OPEN_CHARGING, FLAP_PRESSED, CLOSED, UNKNOWN. For example,
        // [CLOSED, OPEN] gives OPEN and [UNKNOWN, CLOSED] gives CLOSED. An empty list gives null.
        return when {
            flaps.contains(ChargeFlapStatus.OPEN) -> ChargeFlapStatus.OPEN
            flaps.contains(ChargeFlapStatus.FLAP_OPEN_CHARGING) -> ChargeFlapStatus.FLAP_OPEN_CHARGING
            flaps.contains(ChargeFlapStatus.FLAP_PRESSED) -> ChargeFlapStatus.FLAP_PRESSED
            flaps.contains(ChargeFlapStatus.CLOSED) -> ChargeFlapStatus.CLOSED
            flaps.contains(ChargeFlapStatus.UNKNOWN) -> ChargeFlapStatus.UNKNOWN
            else -> null
        }
    }

    override fun timeStamp(status: VehicleStatus?): Long {
        // A null status reports 0. An invalid attribute, or a valid one without a timestamp, also
        // counts as 0, so the result is 0 when none of the three attributes has a usable
        // timestamp.
        if (status == null) return 0

        // Takes the maximum of the three entries: AC stamped 100, DC invalid and the list stamped
        // 250 give 250. The list always holds three entries, so maxBy never sees an empty list.
        return status.run {
            listOf(
                zev.run { chargeFlapACStatus.run { if (isValid) timestamp() ?: 0L else 0L } },
                zev.run { chargeFlapDCStatus.run { if (isValid) timestamp() ?: 0L else 0L } },
                zev.run { chargeFlaps.run { if (isValid) timestamp() ?: 0L else 0L } },
            )
        }.maxBy { it }
    }


    /**
     * Returns null for an attribute classified as Invalid or ValidWithUnit. Returns [UNKNOWN] when
     * the attribute reports no value. Otherwise returns one status per flap, in list order.
     */
    private fun mapChargeFlaps(isCablePlugged: Boolean, chargeFlaps: VehicleAttribute<List<ChargeFlap>, NoUnit>): List<ChargeFlapStatus?>? {
        // Classify the attribute; only a valid value without unit gets mapped
        val vEx: VehicleProperty<List<ChargeFlap>, NoUnit> = if (chargeFlaps.isValid) {
            if (chargeFlaps.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(chargeFlaps.value!!)
            } else if (chargeFlaps.value != null && chargeFlaps.unit != null) {
                VehicleProperty.ValidWithUnit(chargeFlaps.value!!, chargeFlaps.unit!!)
            } else {
                // A valid attribute whose value is null lands here and so maps to null, which
                // triggers the AC/DC fallback.
                VehicleProperty.Invalid()
            }
        } else if (chargeFlaps.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (vEx) {
            is VehicleProperty.ValidWithUnit, is VehicleProperty.Invalid -> null
            is VehicleProperty.NoValue -> listOf(ChargeFlapStatus.UNKNOWN)
            is VehicleProperty.ValidNoUnit -> {
                (vEx as VehicleProperty.ValidNoUnit<List<ChargeFlap>, *>).value.map {
                    when (it.positionState) {
                        // While a cable is plugged, an open flap becomes FLAP_OPEN_CHARGING, which
                        // ranks below a plain OPEN from another flap in getChargeFlapsStatus.
                        ChargeFlapPositionState.OPEN -> if (isCablePlugged) ChargeFlapStatus.FLAP_OPEN_CHARGING else ChargeFlapStatus.OPEN
                        ChargeFlapPositionState.CLOSED -> ChargeFlapStatus.CLOSED
                        ChargeFlapPositionState.FLAP_PRESSED -> ChargeFlapStatus.FLAP_PRESSED
                        // DEFAULT is folded into UNKNOWN, so it ranks lowest of all mapped states.
                        ChargeFlapPositionState.UNKNOWN, ChargeFlapPositionState.DEFAULT -> ChargeFlapStatus.UNKNOWN
                    }
                }
            }
        }
    }

    /**
     * Uses the same classification as mapChargeFlaps, applied to a single AC or DC attribute. It
     * returns null for Invalid or ValidWithUnit, and UNKNOWN when there is no value.
     */
    private fun mapChargeFlapStatus(
        isCablePlugged: Boolean,
        st: VehicleAttribute<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus, NoUnit>
    ): ChargeFlapStatus? {
        // Classify the attribute; only a valid value without unit gets mapped
        val vEx: VehicleProperty<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus, NoUnit> = if (st.isValid) {
            if (st.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(st.value!!)
            } else if (st.value != null && st.unit != null) {
                VehicleProperty.ValidWithUnit(st.value!!, st.unit!!)
            } else {
                // As with the list attribute, a valid attribute with a null value ends up here and
                // is dropped by listOfNotNull.
                VehicleProperty.Invalid()
            }
        } else if (st.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (vEx) {
            is VehicleProperty.ValidWithUnit, is VehicleProperty.Invalid -> null
            is VehicleProperty.NoValue -> ChargeFlapStatus.UNKNOWN
            is VehicleProperty.ValidNoUnit -> {
                when ((vEx as VehicleProperty.ValidNoUnit<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus, *>).value) {
                    // A plain OPEN is promoted to FLAP_OPEN_CHARGING when a cable is plugged. The
                    // SDK's own FLAP_OPEN_CHARGING value passes through unchanged.
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus.OPEN -> if (isCablePlugged) ChargeFlapStatus.FLAP_OPEN_CHARGING else ChargeFlapStatus.OPEN
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus.CLOSED -> ChargeFlapStatus.CLOSED
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus.FLAP_PRESSED -> ChargeFlapStatus.FLAP_PRESSED
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus.FLAP_OPEN_CHARGING -> ChargeFlapStatus.FLAP_OPEN_CHARGING
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus.UNKNOWN -> ChargeFlapStatus.UNKNOWN
                }
            }
        }
    }
}

/*
 * Turns onboarding state and the vehicle's key line property into the handover widget's status
 * text and validity flag. The mapper and the repository are passed in on each call instead of
 * being held as state.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.keyLineActivationProperty
import com.ixtatia.mycar.shared.extension.mapToKeylineActivationInvalid
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class DigitalKeyHandoverWidgetHelper {
    fun evaluateValues(
        status: VehicleStatus,
        viewMapper: WidgetViewMapper,
        digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository
    ): String {
        // Until the deactivate-key instructions have been shown, the setup-now text is returned
        // whatever the vehicle reports.
        return if (!digitalKeyHandoverSharedPrefsRepository.wasDeactivateKeyInstructionsShown()) {
            viewMapper.mapToDigitalKeyHandoverSetupNow()
        } else {
            // Each of the four keyline states maps to its own text. A property with no value shows
            // the placeholder, while a property with a unit or an invalid one shows the
            // empty-string resource.
            when (val prop = status.keyLineActivationProperty) {
                is VehicleProperty.ValidNoUnit -> when (prop.value.state) {
                    KeylineActivationState.UNKNOWN -> viewMapper.mapToDigitalKeyHandoverKeyUnknown()
                    KeylineActivationState.ALL_ACTIVE -> viewMapper.mapToDigitalKeyHandoverKeyActive()
                    KeylineActivationState.SELECTIVE_DEACTIVATED -> viewMapper.mapToDigitalKeyHandoverKeyInactive()
                    KeylineActivationState.ALL_DEACTIVATED -> viewMapper.mapToDigitalKeyHandoverAllKeysInactive()
                }
                is VehicleProperty.NoValue -> viewMapper.getString(R.string.placeholder_value)
                is VehicleProperty.ValidWithUnit,
                is VehicleProperty.Invalid -> viewMapper.getString(R.string.empty_string)
            }
        }
    }

    /**
     * Returns the negation of mapToKeylineActivationInvalid; the factory uses it as one of its
     * three visibility conditions.
     */
    fun isKeyLineValid(vehicleStatus: VehicleStatus) = !vehicleStatus.mapToKeylineActivationInvalid()

}

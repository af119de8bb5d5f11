/*
 * Turns the key-line activation property of a VehicleStatus into what the emergency key
 * deactivation widget needs: a validity flag for the visibility check, the text and warning flag,
 * and an icon that depends on the architecture. The factory uses isStateInvalid to hide the widget
 * and evaluateValues to fill it.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.keyLineActivationProperty
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class EmergencyKeyDeactivationWidgetHelper {

    fun isStateInvalid(vehicleStatus: VehicleStatus): Boolean {
        return isKeyDeactivationHide(vehicleStatus)
    }

    private fun isKeyDeactivationHide(vehicleStatus: VehicleStatus): Boolean {
        return vehicleStatus.keyLineActivationProperty.isNotValidProperty
    }

    fun getRemoteKeyDeactivationIcon(vehicleCapabilitiesProvider: VehicleCapabilitiesProvider): Int {
        // Star3-or-higher architectures get the star3 icon, and every other vehicle gets the
        // pre_ntg7 shortcut icon.
        return if (vehicleCapabilitiesProvider.isStar3OrHigherArchitecture) {
            R.drawable.ic_remotekey_star3
        } else {
            R.drawable.ic_shortcut_remote_key_deactivation_pre_ntg7
        }
    }

    @Suppress("ComplexMethod", "ComplexCondition")
    fun evaluateValues(
        status: VehicleStatus,
        viewMapper: WidgetViewMapper
    ): WidgetContent {
        val keyLineActivationProperty = status.keyLineActivationProperty
        // isValid also drives the warning below: any property that is not ValidNoUnit always
        // produces a warning.
        val isValid = keyLineActivationProperty is VehicleProperty.ValidNoUnit<KeylineActivation, *>
        val value = when (keyLineActivationProperty) {
            is VehicleProperty.ValidNoUnit<KeylineActivation, *> -> {
                when (keyLineActivationProperty.value.state) {
                    KeylineActivationState.ALL_DEACTIVATED -> viewMapper.getString(R.string.mystar_home_widget_remotekey_deactive_text)
                    // Exactly one active keyline picks the one_key_activated string. Any other
                    // count, including zero, picks the one_key_deactivated string.
                    KeylineActivationState.SELECTIVE_DEACTIVATED -> {
                       viewMapper.getString(
                            if (keyLineActivationProperty.value.activeKeylines.size == 1) R.string.mystar_home_widget_remotekey_selectivekey_one_key_activated
                            else R.string.mystar_home_widget_remotekey_selectivekey_one_key_deactivated
                        )
                    }
                    KeylineActivationState.ALL_ACTIVE -> viewMapper.getString(R.string.mystar_home_widget_remotekey_active_text)
                    KeylineActivationState.UNKNOWN -> viewMapper.getString(R.string.placeholder_value)
                    else -> viewMapper.getString(R.string.placeholder_value)
                }
            }

            else -> viewMapper.placeholderString()
        }
        // The state is read only when isValid is true, because || short-circuits. For example,
        // ALL_DEACTIVATED gives the deactive text with a warning, ALL_ACTIVE gives no warning, and
        // an invalid property gives the placeholder with a warning.
        val warningActive = isValid.not() || keyLineActivationProperty.value.state in listOf(
            KeylineActivationState.UNKNOWN,
            KeylineActivationState.ALL_DEACTIVATED
        )
        return WidgetContent(value, warningActive)
    }

}

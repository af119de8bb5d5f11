/*
 * Describes what the digital key handover screen is told to show, one subclass per UI element: the
 * icon, per-component safety controls, an alert, the vehicle location icon, the waves animation,
 * lock status, the deactivation instructions and the help button. Two data-less objects stand for
 * navigation and click events. Config defaults are null and show flags default to false, so a
 * state built without arguments carries no config and show false.
 */
package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

sealed class DigitalKeyHandoverViewState {

    /**
     * icon holds a drawable resource id and defaults to the pre-ntg7 handover drawable.
     */
    class SetIcon(
        val icon: Int = R.drawable.ic_digital_key_handover_pre_ntg7
    ) : DigitalKeyHandoverViewState()

    /**
     * Any component that is not supplied stays null, meaning no config for that part of the
     * vehicle.
     */
    class SafetyViews(
        val windows: AdditionalControlConfig? = null,
        val sunroof: AdditionalControlConfig? = null,
        val doors: AdditionalControlConfig? = null,
        val trunk: AdditionalControlConfig? = null,
        val engineHoodStatus: AdditionalControlConfig? = null,
        val fuelFlap: AdditionalControlConfig? = null,
        val chargeFlap: AdditionalControlConfig? = null,
        val rooftop: AdditionalControlConfig? = null,
        val starterBattery: AdditionalControlConfig? = null,
        val chargingStatus: AdditionalControlConfig? = null
    ) : DigitalKeyHandoverViewState()

    /**
     * showLinkToLockStatus has no default, so every caller must decide whether the alert links to
     * the lock status.
     */
    class LoadAlertWrapperData(
        val show: Boolean = false,
        val title: String? = null,
        val description: String? = null,
        val showLinkToLockStatus: Boolean,
    ) : DigitalKeyHandoverViewState()

    /**
     * The callback is nullable, so a state with show true can still have no click action.
     */
    class SetupVehicleLocationIcon(
        val show: Boolean = false,
        val onVehicleLocationClicked: (() -> Unit)? = null
    ) : DigitalKeyHandoverViewState()

    class ShowWavesAnimation(val show: Boolean = false) : DigitalKeyHandoverViewState()

    class SetLockStatusControlConfig(
        val showLockStatus: Boolean = false,
        val configLockStatus: AdditionalControlConfig? = null,
        val showAlternativeUnlockOption: Boolean = false,
        val configAlternativeUnlockOption: AdditionalControlConfig? = null
    ) : DigitalKeyHandoverViewState()

    class SetDeactivateKeyInstructionsControlConfig(
        val show: Boolean = false,
        val config: AdditionalControlConfig? = null
    ) : DigitalKeyHandoverViewState()

    /**
     * openedFrom is required and carries a caller-supplied string naming where the tutorial was
     * opened from.
     */
    class ShowDeactivateKeyInstructionsTutorial(
        val openedFrom: String
    ) : DigitalKeyHandoverViewState()

    class HelpButton(val showHelpButton: Boolean) : DigitalKeyHandoverViewState()

    /**
     * These singleton objects carry no data, so every emission of one is the same instance.
     */
    object GoToServicesPage : DigitalKeyHandoverViewState()

    object DeactivateKeyClicked : DigitalKeyHandoverViewState()
}

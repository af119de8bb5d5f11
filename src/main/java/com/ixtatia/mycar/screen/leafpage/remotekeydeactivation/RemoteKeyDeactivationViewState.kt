/*
 * Holds the immutable UI state of the remote key deactivation screen: the key state, warning
 * flags, two action buttons, an optional alternative unlocking control and the low battery
 * activation instruction.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * The icon default is computed from state only at construction: UNKNOWN gives the unknown status
 * icon, and every other state gives the deactivation shortcut icon. copy(state = ...) keeps the
 * old icon unless icon is passed too. Both buttons default to activate or deactivate labels with
 * false flags and a no-op click.
 */
data class RemoteKeyDeactivationViewState(
    val state: RemoteKeyState,
    val icon: Int = if (state == RemoteKeyState.UNKNOWN) R.drawable.ic_unknown_status else R.drawable.ic_shortcut_remote_key_deactivation_pre_ntg7,
    val hasCarAlarmEnabled: Boolean = false,
    val isIgnitionOn: Boolean = false,
    val isBatteryLow: Boolean = false,
    val isUrbanGuardEnabled: Boolean = false,
    val topActionButtonState: ActionButtonState = ActionButtonState(
        R.string.mystar_leafpage_selectivekey_actionbutton_activate_keys,
        false,
        {},
        false,
        false),
    val bottomActionButtonState: ActionButtonState? = ActionButtonState(
        R.string.mystar_leafpage_selectivekey_actionbutton_deactivate_keys,
        false,
        {},
        false,
        false),
    val additionalControlAlternativeUnlockingOptions: AdditionalControlConfig? = null,
    val displayBeforeActivationEntryPoint: Boolean = false,
    val lowBatteryKeyActivationInstruction: KeyActivationInstruction = KeyActivationInstruction.NOT_NEEDED
)

/*
 * Maps each AndroidCarKeyState to the three visible parts of the car key leaf page: an info card,
 * the action bar and the status line. Each method depends only on the state passed in and keeps
 * nothing between calls, so they can run in any order. Text comes from the held Context, except
 * for the status line, which uses the Resources the caller supplies. The results have the same
 * types as the infoCard, buttonState and statusLineConfig fields of AndroidCarKeyViewState.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

import android.content.Context
import android.content.res.Resources

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.GeneralError
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.NotSupportedOSVersion
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.NotSupportedPhone
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.PairingActive
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.PairingNotPossible
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.PermissionMissing
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState.ReadyForPairing
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

class AndroidCarKeyViewService(private val context: Context) {

    /**
     * PairingActive is checked before the when and gets a card with an empty title and content, so
     * InfoCard.shouldShow returns false and no card is drawn. Any state without its own branch
     * falls to else and gets the no-information card. This includes NotSupportedOSVersion and
     * Loading.
     */
    fun createInfoCardForKeyState(androidCarKeyState: AndroidCarKeyState): InfoCard =
        if (androidCarKeyState is PairingActive) InfoCard("", "")
        else when (androidCarKeyState) {
            is ReadyForPairing -> InfoCard(
                context.getString(R.string.mystar_leafpage_android_digital_car_key_inactive_visualization_card_title),
                context.getString(R.string.mystar_leafpage_android_digital_car_key_inactive_visualization_card_description)
            )
            is PairingNotPossible -> InfoCard(
                context.getString(R.string.mystar_leafpage_android_digital_car_key_pairing_not_possible_visualization_card_title),
                context.getString(R.string.mystar_leafpage_android_digital_car_key_pairing_not_possible_visualization_card_description)
            )
            is PermissionMissing -> InfoCard(
                context.getString(R.string.mystar_leafpage_android_digital_car_key_permission_missing_visualization_card_title),
                context.getString(R.string.mystar_leafpage_android_digital_car_key_permission_missing_visualization_card_description)
            )
            // This branch matches by equality rather than by type. It is the only card given a
            // link, so hasLink is true only for unsupported phones.
            NotSupportedPhone -> InfoCard(
                context.getString(R.string.mystar_leafpage_android_digital_car_key_phone_not_supported_visualization_card_title),
                context.getString(R.string.mystar_leafpage_android_digital_car_key_phone_not_supported_visualization_card_description),
                "https://dck-compatibility.example/"
            )
            else -> InfoCard(
                context.getString(R.string.mystar_leafpage_android_digital_car_key_no_information_available_visualization_card_title),
                context.getString(R.string.mystar_leafpage_android_digital_car_key_no_information_available_visualization_card_description)
            )
        }


    /**
     * This always builds exactly one single-tap button. It reads open-in-wallet once pairing is
     * active and set-up-key for every other state, including loading and errors.
     */
    fun createActionBarConfigForState(androidCarKeyState: AndroidCarKeyState) =
        ActionBarConfig(
            listOf(
                ActionButtonConfig(
                    if (androidCarKeyState is PairingActive) R.string.mystar_leafpage_android_digital_car_key_actionbutton_open_in_wallet
                    else R.string.mystar_leafpage_android_digital_car_key_actionbutton_setup_key
                )
            ), type = ButtonType.SINGLE_TAP
        )

    /**
     * The state may be null. Null, like any state not listed, reaches else and gets the warning
     * no-information line, whose info action carries GeneralError instead of the actual state.
     */
    fun createStatusLineForState(state: AndroidCarKeyState?, resources: Resources) =
        when (state) {
            is PairingActive -> StatusLineConfig(
                textPrimary = resources.getString(
                    R.string.mystar_leafpage_android_digital_car_key_statusline_pairing_active,
                    state.ownerKeyName
                ),
                action = StatusLineConfig.Action.Info(state, "")

            )
            is ReadyForPairing -> StatusLineConfig(R.string.mystar_leafpage_android_digital_car_key_statusline_ready_for_setup)
            is NotSupportedPhone -> StatusLineConfig(R.string.mystar_leafpage_android_digital_car_key_statusline_not_compatible)
            is NotSupportedOSVersion -> StatusLineConfig(R.string.mystar_leafpage_android_digital_car_key_statusline_not_compatible)
            is PermissionMissing -> StatusLineConfig(
                R.string.mystar_leafpage_android_digital_car_key_statusline_permission_missing,
                action = StatusLineConfig.Action.Info(state, "")
            )
            is PairingNotPossible -> StatusLineConfig(
                R.string.mystar_leafpage_android_digital_car_key_statusline_pairing_not_possible,
                isWarning = true,
                action = StatusLineConfig.Action.Info(PairingNotPossible, "")
            )
            else -> StatusLineConfig(
                R.string.mystar_leafpage_android_digital_car_key_statusline_no_information_available,
                isWarning = true,
                action = StatusLineConfig.Action.Info(GeneralError, "")
            )
        }
}

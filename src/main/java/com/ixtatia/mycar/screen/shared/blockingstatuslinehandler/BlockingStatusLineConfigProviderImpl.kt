/*
 * Builds the warning status line shown for a BlockingState: a title resource, a subtitle resource
 * and an optional tap action. get always marks the line as a warning and combines three per-state
 * lookups. For info-type states, the action reuses the popup title and message produced by the
 * injected BlockingPopupFactory. The car-unlocked state instead forwards taps to the callback
 * supplied by the caller.
 */
package com.ixtatia.mycar.screen.shared.blockingstatuslinehandler

import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopupFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.leafpage.shared.BlockingStatusLineConfigProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

class BlockingStatusLineConfigProviderImpl(
    private val blockingPopupFactory: BlockingPopupFactory
) : BlockingStatusLineConfigProvider {

    /**
     * carUnlockedAction is not called here; it only runs when the Next action of a CAR_UNLOCKED
     * line is triggered.
     */
    override fun get(
        blockingState: BlockingState,
        carUnlockedAction: () -> Unit
    ) =
        StatusLineConfig(
            getTitleForStatusLine(blockingState),
            getSubTitleForStatusLine(blockingState),
            isWarning = true,
            action = getActionForStatusLine(blockingState, carUnlockedAction)
        )

    /**
     * This when has no else branch, so it must cover every BlockingState constant; adding a
     * constant without a branch here stops the code from compiling.
     */
    private fun getTitleForStatusLine(message: BlockingState): Int {
        return when (message) {
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED,
            BlockingState.STARTER_BATTERY_CRITICAL ->
                R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title
            BlockingState.IGNITION_ON ->
                R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title
            BlockingState.IGNITION_ACCESSORY ->
                R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionaccessory_title
            BlockingState.CAR_UNLOCKED ->
                R.string.mycar_leafpage_general_statusline_blockingcondition_carunlocked_title
            BlockingState.ENGINE_HOOD_OPEN ->
                R.string.mystar_leafpage_general_statusline_blockingcondition_enginehood_open_title
            BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD,
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE ->
                R.string.mystar_leafpage_general_statusline_blockingcondition_range_assist_active_title
            BlockingState.DOOR_OPEN ->
                R.string.mystar_leafpage_general_statusline_blockingcondition_doors_open_title
            BlockingState.NOTIFICATIONS_DISABLED ->
                R.string.mystar_leafpage_general_statusline_blockingcondition_notifications_disabled_title
        }
    }

    /**
     * Only NOTIFICATIONS_DISABLED gets its own subtitle; every other state shares the
     * remote-control-disabled subtitle.
     */
    private fun getSubTitleForStatusLine(message: BlockingState): Int {
        return when (message) {
            BlockingState.NOTIFICATIONS_DISABLED ->
                R.string.mystar_leafpage_valet_protect_statusline_inactive_subtitle
            else ->
                R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle
        }
    }

    private fun getActionForStatusLine(
        blockingState: BlockingState,
        carUnlockedAction: () -> Unit
    ): StatusLineConfig.Action? {
        // The popup is created up front for every state, but only the Info branch reads its title
        // and message.
        val popup = blockingPopupFactory.create(blockingState)
        return when (blockingState) {
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED,
            BlockingState.STARTER_BATTERY_CRITICAL,
            BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD,
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE,
            BlockingState.NOTIFICATIONS_DISABLED ->
                StatusLineConfig.Action.Info(
                    popup.title,
                    popup.message
                )
            // CAR_UNLOCKED gets a Next action wrapping the callback instead of a popup;
            // IGNITION_ON, IGNITION_ACCESSORY, ENGINE_HOOD_OPEN and DOOR_OPEN fall to else and get
            // no action.
            BlockingState.CAR_UNLOCKED ->
                StatusLineConfig.Action.Next { carUnlockedAction() }
            else -> null
        }
    }
}

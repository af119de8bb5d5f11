package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.shared.blocking.BlockingHelper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig.Action
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig.Action.Info
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Base view model for dialogs that resolves the [BlockingState] from [VehicleStatus] updates,
 * stores it in [blockingState] and sets up the status line for it.
 *
 * @see BaseDialogFragment
 * @see BaseViewModel
 * @see BaseNoStatusBarDialog
 *
 * @constructor constructs default implementation of [BaseDialogViewModel] with given [MyCarProvider]
 * @param myCarProvider
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of composition with LeafPageDialogFragment. There is not a direct replacement  for this class, but the functionality can be achieved by a concrete view model explicitly declaring its dependencies and using them",
    replaceWith = ReplaceWith(""),
    level = DeprecationLevel.WARNING
)
abstract class BaseDialogViewModel(private val myCarProvider: MyCarProvider) : BaseViewModel(myCarProvider) {

    /**
     * Status line configurations to show; a list holding null hides the status line.
     */
    val statusLineConfig: MutableLiveData<List<StatusLineConfig?>> = MutableLiveData()

    /**
     * Event tracked when navigating to the vehicle lock screen from the status line.
     */
    open val navigateToVehicleLockTrackingEvent: MyStarEvent? = null

    /**
     * Replaced on each vehicle status update and null while nothing blocks. In
     * BaseNbsDialogViewModel it stays null after updates.
     */
    var blockingState: BlockingState? = null

    /**
     * When true, blockingState is still resolved, but onVehicleStatusUpdate never changes the
     * status line.
     */
    open val ignoreBlockingStateStatusLine: Boolean = false

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The state is stored on every update, even when the status line is ignored; only a
        // non-null state that is not ignored updates the status line. A null result leaves the
        // status line as it was.
        blockingState = checkBlockingState(status)
        blockingState?.takeIf { !ignoreBlockingStateStatusLine }
            ?.let { setupStatusLine(getBlockingStateStatusLineConfig(it)) }
    }

    /**
     * The icon is always yellow for blocking states. Title, subtitle and action come from the
     * state.
     */
    protected fun getBlockingStateStatusLineConfig(blockingState: BlockingState): StatusLineConfig =
        StatusLineConfig(
            textPrimary = getTitleForStatusLine(blockingState),
            textSecondary = getSubTitleForStatusLine(blockingState),
            isWarning = true,
            action = getActionForStatusLine(blockingState)
        )

    /**
     * Shows the status line with the given [config].
     */
    fun setupStatusLine(config: StatusLineConfig) {
        setupStatusLine(listOf(config))
    }

    /**
     * Shows the status line with the given [configList].
     */
    fun setupStatusLine(configList: List<StatusLineConfig>) {
        // LiveData.setValue must run on the main thread.
        statusLineConfig.value = configList
    }

    open fun hideStatusLine() {
        // A list holding one null, not an empty list, is what hides the status line.
        statusLineConfig.value = listOf(null)
    }

    /**
     * Subclasses override this to change which ignition values BlockingHelper treats as active.
     */
    open fun ignitionActiveStates(): List<IgnitionComponent> = DEFAULT_IGNITION_ACTIVE_STATES

    /**
     * Subclasses override this to change which ignition values BlockingHelper treats as
     * accessory-on.
     */
    open fun ignitionAccessoryOnStates(): List<IgnitionComponent> = DEFAULT_IGNITION_ACCESSORY_ON_STATES

    /**
     * Resolves the current [BlockingState] from the given vehicle status.
     *
     * @return the blocking state, or null if nothing blocks
     * @see [ignitionActiveStates]
     * @see [ignitionAccessoryOnStates]
     */
    open fun checkBlockingState(status: VehicleStatus): BlockingState? =
        BlockingHelper.checkBlockingState(
            status,
            shouldBlockAccessoryOn(),
            shouldBlockOnIgnitionOn(),
            ignitionActiveStates(),
            ignitionAccessoryOnStates()
        )

    /**
     * @param message -> the blocking state
     * @return a string resource with specific message depending on the blocking state
     */
    private fun getTitleForStatusLine(message: BlockingState): Int {
        // This when has no else branch, so every new BlockingState value must be mapped here
        // before the code compiles.
        return when (message) {
            // Both starter battery states share one title. Their popups differ in
            // getActionForStatusLine.
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED, BlockingState.STARTER_BATTERY_CRITICAL -> R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title
            BlockingState.IGNITION_ACCESSORY -> R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionaccessory_title
            BlockingState.IGNITION_ON -> R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title
            BlockingState.CAR_UNLOCKED -> R.string.mycar_leafpage_general_statusline_blockingcondition_carunlocked_title
            BlockingState.ENGINE_HOOD_OPEN -> R.string.mystar_leafpage_general_statusline_blockingcondition_enginehood_open_title
            BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD,
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE ->
                R.string.mystar_leafpage_general_statusline_blockingcondition_range_assist_active_title
            BlockingState.DOOR_OPEN -> R.string.mystar_leafpage_general_statusline_blockingcondition_doors_open_title
            BlockingState.NOTIFICATIONS_DISABLED -> R.string.mystar_leafpage_general_statusline_blockingcondition_notifications_disabled_title
        }
    }

    private fun getSubTitleForStatusLine(message: BlockingState) =
        when (message) {
            // Only NOTIFICATIONS_DISABLED has its own subtitle. Every other state shows the same
            // remote-control subtitle.
            BlockingState.NOTIFICATIONS_DISABLED -> R.string.mystar_leafpage_valet_protect_statusline_inactive_subtitle
            else -> R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle
        }

    /**
     * @param blockingState -> the blockingstate of the car. States are defined in [BlockingState].
     * @return the status line [Action] for the blocking state, or null if there is none
     *
     * For example, if the [blockingState] is [BlockingState.CAR_UNLOCKED], it returns an action that navigates to vehicle lock.
     */
    private fun getActionForStatusLine(blockingState: BlockingState): Action? =
        when (blockingState) {
            BlockingState.STARTER_BATTERY_SERVICE_DISABLED -> getDisabledBatteryActionInfo()
            BlockingState.STARTER_BATTERY_CRITICAL -> getLowBatteryActionInfo()
            // The optional tracking event fires before the navigation command is queued.
            BlockingState.CAR_UNLOCKED ->
                Action.Next {
                    navigateToVehicleLockTrackingEvent?.trackEvent()
                    commandQueue.send(Command.Navigation.LeafPage.VehicleLock(asSubLeafPage = true))
                }
            // Both range assist states share a title but use different popup texts.
            BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD ->
                Info(
                    title = R.string.mystar_leafpage_general_infopopup_error_instant_mode_title,
                    content = R.string.mystar_leafpage_general_infopopup_default_error_instant_mode_text
                )
            BlockingState.RANGE_ASSIST_ACTIVATED_ROUTE_GUIDANCE ->
                Info(
                    title = R.string.mystar_leafpage_general_infopopup_error_instant_mode_title,
                    content = R.string.mystar_leafpage_general_infopopup_error_instant_mode_text
                )
            BlockingState.NOTIFICATIONS_DISABLED ->
                Info(
                    title = R.string.mystar_leafpage_general_notification_disabled_popup_title,
                    content = R.string.mystar_leafpage_general_notification_disabled_popup_android_message
                )
            else -> null
        }

    /**
     * The popup text depends on whether the vehicle has a high voltage battery.
     */
    private fun getDisabledBatteryActionInfo(): Info =
        Info(
            title = R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_title,
            content =
                if (myCarProvider.vehicleCapabilitiesProvider.isHighVoltageBattery) {
                    R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_zev_text
                } else {
                    R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_text
                }
        )

    /**
     * As with the disabled battery popup, the text switches on isHighVoltageBattery.
     */
    private fun getLowBatteryActionInfo(): Info =
        Info(
            title = R.string.mycar_leafpage_general_infopopup_starterbatterylow_title,
            content =
                if (myCarProvider.vehicleCapabilitiesProvider.isHighVoltageBattery) {
                    R.string.mycar_leafpage_general_infopopup_starterbatterylow_high_voltage_battery_text
                } else {
                    R.string.mycar_leafpage_general_infopopup_starterbatterylow_text
                }
        )

    /**
     * By overriding this method it is possible to block the accessory state.
     *
     * @return Boolean value if ignition accessory should be blocked (false by default)
     */
    open fun shouldBlockAccessoryOn(): Boolean = false

    /**
     * By overriding this method it is possible to not block ignition ON.
     *
     * @return Boolean value if ignition ON should be blocked (true by default)
     */
    open fun shouldBlockOnIgnitionOn(): Boolean = true

    companion object {
        /**
         * ACCESSORY appears both here and in DEFAULT_IGNITION_ACTIVE_STATES. These lists are only
         * defaults, passed in through the overridable functions.
         */
        val DEFAULT_IGNITION_ACCESSORY_ON_STATES =
            listOf(IgnitionComponent.ACCESSORY, IgnitionComponent.OFF)

        val DEFAULT_IGNITION_ACTIVE_STATES =
            listOf(
                IgnitionComponent.ACCESSORY,
                IgnitionComponent.ON,
                IgnitionComponent.START
            )

        /**
         * Blocking states caused by the ignition.
         */
        val COMBINED_IGNITION_BLOCKING_STATES =
            listOf(BlockingState.IGNITION_ACCESSORY, BlockingState.IGNITION_ON)
    }

}

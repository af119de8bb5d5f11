/*
 * Publishes snack bar messages through one shared flow and handles taps on their actions.
 * showSnackBar and showSnackBarAfterClose emit into snackBarFlow from coroutines launched in the
 * held scope, so neither call blocks its caller. getFlow gives each caller its own flow that
 * re-emits everything snackBarFlow emits while the caller's scope lives. Taps come back through
 * onSnackBarClicked, which reads booking details from the Bundle payload under the companion keys.
 */
package com.ixtatia.mycar.aftersales.ui.utils.snackbar

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.aftersales.data.utils.addServiceAppointmentToCalendar
import com.ixtatia.mycar.core.ui.contract.snackbar.GetSnackBarInteractor
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * An interactor that manages showing aftersales [SnackBarInfo].
 */
class AftersalesSnackBarInteractor(
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val flowFactory: () -> MutableSharedFlow<SnackBarInfo> = { MutableSharedFlow() },
    private val snackBarFlow: MutableSharedFlow<SnackBarInfo> = MutableSharedFlow()
) : GetSnackBarInteractor, AftersalesSnackBarManager {
    companion object {
        const val TAG = "AftersalesSnackBarInteractor"
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_PARTNER_NAME =
            "booking_scheduled_snack_bar_action_param_partner_name"
        /**
         * onSnackBarClicked compares the action id against this value; the PARAM constants are
         * keys it reads from the payload Bundle.
         */
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_ID = "booking_scheduled_snack_bar_action"
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_END_DATE =
            "booking_scheduled_snack_bar_action_param_end_date"
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_PARTNER_ADDRESS =
            "booking_scheduled_snack_bar_action_param_partner_address"
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_START_DATE =
            "booking_scheduled_snack_bar_action_param_start_date"
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_SERVICES_BOOKED =
            "booking_scheduled_snack_bar_action_param_services_booked"
        const val BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_ADDITIONAL_COMMENTS =
            "booking_scheduled_snack_bar_action_param_additional_comments"
    }

    // Exposes the same instance as snackBarFlow, read-only, so its collectors see the same
    // emissions that getFlow forwards.
    override val aftersalesSnackBarStatusFlow: SharedFlow<SnackBarInfo> = snackBarFlow

    /**
     * Emit a snackbar info data to the snack bar shared flow.
     */
    fun showSnackBar(snackBarInfo: SnackBarInfo) {
        // With the default MutableSharedFlow(), which has no replay or buffer, an emission made
        // while nothing collects is dropped, and emit suspends until active collectors take the
        // value.
        coroutineScope.launch {
            snackBarFlow.emit(snackBarInfo)
        }
    }

    /**
     * Emit a snackbar info data to the snack bar shared flow after a 500 ms delay.
     */
    fun showSnackBarAfterClose(snackBarInfo: SnackBarInfo) {
        coroutineScope.launch {
            // The wait runs inside the launched coroutine, so the caller returns at once and the
            // message arrives 500 ms later.
            delay(500)
            snackBarFlow.emit(snackBarInfo)
        }
    }

    override fun getFlow(
        coroutineScope: CoroutineScope
    ): MutableSharedFlow<SnackBarInfo> {
        // Each call builds a fresh flow and a fresh collector, so two calls give two separate
        // forwarding flows; cancelling the given scope stops that one's forwarding.
        return flowFactory().apply {
            snackBarFlow.onEach {
                this.emit(it)
            }.launchIn(coroutineScope + dispatcher)
        }
    }

    override fun onSnackBarClicked(snackBarActionId: String, payload: Bundle?, activity: FragmentActivity) {
        if(snackBarActionId == BOOKING_SCHEDULED_SNACK_BAR_ACTION_ID){
            MyStarLogger.w("Opening calendar to add appointment", TAG)
            // With a null payload every argument is null, but a payload missing the start date key
            // yields 0 from getLong rather than null.
            activity.addServiceAppointmentToCalendar(
                payload?.getString(BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_PARTNER_NAME),
                payload?.getString(BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_PARTNER_ADDRESS),
                payload?.getLong(BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_START_DATE),
                bookedServices = payload?.getStringArrayList(BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_SERVICES_BOOKED),
                additionalComments = payload?.getString(BOOKING_SCHEDULED_SNACK_BAR_ACTION_PARAM_ADDITIONAL_COMMENTS)

            )
        } else {
            // Any other id only logs; nothing is opened.
            MyStarLogger.w("Unknown snackbar action ID: $snackBarActionId", TAG)
        }
    }
}

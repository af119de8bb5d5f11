/*
 * Turns one send-to-car error into the texts and flags an error screen binds to, and turns its
 * button actions into events on the shared SendToCarEvents channels. All four observable values
 * are computed once at construction from the given error, so they never change afterwards. The two
 * private lookups map each listed error to a matching title resource and message resource.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error

import androidx.lifecycle.ViewModel

import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError.LOCATION
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError.NETWORK
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError.NO_INTERNET
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError.NO_VEHICLES
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError.SESSION
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarEvents
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

import mercedesbenz.feature.common.business.provider.StringProvider

internal class SendToCarErrorViewModel(
    private val stringProvider: StringProvider,
    private val error: SendToCarError
) : ViewModel() {

    val title = NonNullableLiveData(getTitleText())
    val errorText = NonNullableLiveData(getErrorTextText())
    /**
     * The link shows only for SESSION and NO_VEHICLES; LOCATION, for example, gets neither a link
     * nor a retry.
     */
    val hasLink = NonNullableLiveData(error in listOf(SESSION, NO_VEHICLES))
    /**
     * A retry is offered only for NETWORK failures.
     */
    val hasTryAgain = NonNullableLiveData(error == NETWORK)

    /**
     * Resolved through StringProvider, with the resource chosen by the error alone; NO_INTERNET
     * uses the general error strings and the other errors use share-sheet strings.
     */
    private fun getTitleText(): String =
        stringProvider.getString(
            when (error) {
                NO_INTERNET -> R.string.mystar_general_error_no_internet_title
                NETWORK -> R.string.mystar_share_sheet_error_fetch_vehicles_title
                SESSION -> R.string.mystar_share_sheet_error_not_logged_in_title
                LOCATION -> R.string.mystar_share_sheet_error_location_not_found_title
                NO_VEHICLES -> R.string.mystar_share_sheet_error_no_vehicle_linked_title
            }
        )

    private fun getErrorTextText(): String =
        stringProvider.getString(
            when (error) {
                NO_INTERNET -> R.string.mystar_general_error_no_internet_message
                NETWORK -> R.string.mystar_share_sheet_error_fetch_vehicles_text
                SESSION -> R.string.mystar_share_sheet_error_not_logged_in_text
                LOCATION -> R.string.mystar_share_sheet_error_location_not_found_text
                NO_VEHICLES -> R.string.mystar_share_sheet_error_no_vehicle_linked_text
            }
        )

    /**
     * Each action sends Unit on its own event; closing the screen or reacting in other ways is up
     * to whoever observes SendToCarEvents.
     */
    fun close() {
        SendToCarEvents.onCloseEvent.sendEvent(Unit)
    }

    fun tryAgain() {
        SendToCarEvents.onTryAgainEvent.sendEvent(Unit)
    }

    fun goToApp() {
        SendToCarEvents.onOpenAppEvent.sendEvent(Unit)
    }
}

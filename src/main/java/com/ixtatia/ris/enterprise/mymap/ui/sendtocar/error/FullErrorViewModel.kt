/*
 * Turns one send-to-car error into what the full-screen error shows: a title, a message, and
 * whether a link to the app and a retry button appear. Its action methods do no work of their own;
 * they only send events on the shared SendToCarEvents object, which the rest of the feature
 * observes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error

import androidx.lifecycle.ViewModel
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarEvents
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * ViewModel for the [FullErrorFragment].
 */
class FullErrorViewModel(
    private val stringProvider: StringProvider,
    private val error: SendToCarError,
) : ViewModel() {
    /**
     * Built once at construction. The constructor properties are set before these initializers
     * run, so the getters can read error and stringProvider.
     */
    val title = NonNullableLiveData(getTitle())
    val errorText = NonNullableLiveData(getErrorMessage())
    /**
     * Only SESSION and NO_VEHICLES offer the link to the app, and only NETWORK offers a retry.
     */
    val hasLink = NonNullableLiveData(listOf(SendToCarError.SESSION, SendToCarError.NO_VEHICLES).contains(error))
    val hasTryAgain = NonNullableLiveData(error == SendToCarError.NETWORK)

    private fun getTitle(): String {
        return stringProvider.getString(
            when (error) {
                SendToCarError.NO_INTERNET -> R.string.mystar_general_error_no_internet_title
                SendToCarError.NETWORK -> R.string.mystar_share_sheet_error_fetch_vehicles_title
                SendToCarError.SESSION -> R.string.mystar_share_sheet_error_not_logged_in_title
                SendToCarError.LOCATION -> R.string.mystar_share_sheet_error_location_not_found_title
                SendToCarError.NO_VEHICLES -> R.string.mystar_share_sheet_error_no_vehicle_linked_title
            },
        )
    }

    private fun getErrorMessage(): String {
        return stringProvider.getString(
            when (error) {
                SendToCarError.NO_INTERNET -> R.string.mystar_general_error_no_internet_message
                SendToCarError.NETWORK -> R.string.mystar_share_sheet_error_fetch_vehicles_text
                SendToCarError.SESSION -> R.string.mystar_share_sheet_error_not_logged_in_text
                SendToCarError.LOCATION -> R.string.mystar_share_sheet_error_location_not_found_text
                SendToCarError.NO_VEHICLES -> R.string.mystar_share_sheet_error_no_vehicle_linked_text
            },
        )
    }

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

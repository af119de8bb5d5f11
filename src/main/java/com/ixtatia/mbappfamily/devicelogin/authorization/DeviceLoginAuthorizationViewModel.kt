/*
 * Holds the text, image and user code shown for one device-login request, and sends the user's
 * confirmation to DeviceLoginInteractor. init chooses the headline, description and drawable from
 * the request's UserAuthVariation, and every branch copies the same userCode. authorize runs the
 * confirmation in viewModelScope. It turns the result into either successEvent or errorEvent, with
 * the message built by ErrorMessageProvider. decline only emits declineClickedEvent and makes no
 * request; the fragment observes all three events and passes them on.
 */
package com.ixtatia.mbappfamily.devicelogin.authorization

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.utils.provider.DrawableProvider
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful

class DeviceLoginAuthorizationViewModel(
    private val deviceLoginData: DeviceLoginData,
    private val deviceLoginInteractor: DeviceLoginInteractor,
    stringProvider: StringProvider,
    drawableProvider: DrawableProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    val headline: MutableLiveData<String> = MutableLiveData()

    val description: MutableLiveData<String> = MutableLiveData()

    val image: MutableLiveData<Drawable> = MutableLiveData()

    val userCode: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts at false so bindings have a defined value before authorize is ever called.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val declineClickedEvent = MutableLiveUnitEvent()

    val successEvent = MutableLiveUnitEvent()

    /**
     * Carries the display text produced by errorMessageProvider, not the raw failure.
     */
    val errorEvent = MutableLiveEvent<String>()

    init {
        // Vehicle is matched by type, so any instance of it takes this branch, while Wearable and
        // Retail are matched as single values; each branch fills all four fields, so the screen
        // never shows a partial set.
        when (deviceLoginData.variation) {
            is UserAuthVariation.Vehicle -> {
                headline.value =
                    stringProvider.getString(R.string.device_login_authorization_headline).withBidiCompatibility()
                description.value =
                    stringProvider.getString(R.string.device_login_authorization_description)
                        .withBidiCompatibility()
                image.value = drawableProvider.getDrawable(R.drawable.ic_vehicle_front)
                userCode.value = deviceLoginData.userCode
            }
            UserAuthVariation.Wearable -> {
                headline.value =
                    stringProvider.getString(R.string.device_login_authorization_watch_headline)
                        .withBidiCompatibility()
                description.value =
                    stringProvider.getString(R.string.device_login_authorization_watch_description)
                        .withBidiCompatibility()

                image.value = drawableProvider.getDrawable(R.drawable.ic_wearable_front)
                userCode.value = deviceLoginData.userCode
            }
            UserAuthVariation.Retail -> {
                headline.value =
                    stringProvider.getString(R.string.device_login_authorization_retail_headline)
                        .withBidiCompatibility()
                description.value =
                    stringProvider.getString(R.string.device_login_authorization_retail_description)
                        .withBidiCompatibility()

                image.value = drawableProvider.getDrawable(R.drawable.ic_retail_authorization_front)
                userCode.value = deviceLoginData.userCode
            }
        }
    }

    fun decline() {
        declineClickedEvent.sendEvent()
    }

    /**
     * loading is handed to launchStateful together with the block, and the block itself never
     * writes it.
     */
    fun authorize() {
        viewModelScope.launchStateful(loading) {
            // Sends the userCode shown on screen together with the variation that chose the text,
            // so the confirmation refers to the same request the user saw.
            deviceLoginInteractor.confirmDeviceCodeFlow(
                deviceLoginData.userCode,
                deviceLoginData.variation
            ).onSuccess {
                successEvent.sendEvent()
            }.onFailure {
                // The failure value is turned into a user-facing string here, so observers only
                // ever receive text.
                errorEvent.sendEvent(
                    errorMessageProvider.defaultErrorMessage(it)
                )
            }
        }
    }
}

/*
 * Holds the headline, description and image for the device-login success screen. All three are
 * chosen once in init from the authorization variation: vehicle, wearable and retail each map to
 * their own strings and drawable. Both strings pass through withBidiCompatibility before they are
 * published. The values are set during construction, so observers that attach later get them as
 * the current LiveData value. Finishing is signalled through a separate event object that the
 * fragment observes.
 */
package com.ixtatia.mbappfamily.devicelogin.success

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.utils.provider.DrawableProvider
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * The constructor parameters are not kept as properties; they are read only inside init.
 */
class DeviceLoginSuccessViewModel(
    vehicleAuthorizationVariation: UserAuthVariation,
    stringProvider: StringProvider,
    drawableProvider: DrawableProvider
) : ViewModel() {

    val onFinishClickedEvent = MutableLiveUnitEvent()
    val headline = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val image = MutableLiveData<Drawable>()

    /**
     * This only sends the event; the fragment turns it into the host's onFinish callback.
     */
    fun onFinishClicked() {
        onFinishClickedEvent.sendEvent()
    }

    /**
     * This init must stay below the property declarations, because initializers run in order and
     * the LiveData fields would otherwise still be null here.
     */
    init {
        // Vehicle is matched by type, so any instance qualifies whatever it holds; Wearable and
        // Retail are matched as single values.
        when (vehicleAuthorizationVariation) {
            is UserAuthVariation.Vehicle -> {
                headline.value = stringProvider.getString(R.string.device_login_authorization_success_headline)
                    .withBidiCompatibility()
                description.value = stringProvider.getString(R.string.device_login_authorization_success_description)
                    .withBidiCompatibility()
                image.value = drawableProvider.getDrawable(R.drawable.ic_car_checkmark)
            }
            UserAuthVariation.Wearable -> {
                headline.value = stringProvider.getString(R.string.device_login_authorization_watch_success_headline)
                    .withBidiCompatibility()
                description.value = stringProvider.getString(R.string.device_login_authorization_watch_success_description)
                    .withBidiCompatibility()
                image.value = drawableProvider.getDrawable(R.drawable.ic_wearable_front)
            }
            UserAuthVariation.Retail -> {
                headline.value = stringProvider.getString(R.string.device_login_authorization_retail_success_headline)
                    .withBidiCompatibility()
                description.value = stringProvider.getString(R.string.device_login_authorization_retail_success_description)
                    .withBidiCompatibility()
                image.value = drawableProvider.getDrawable(R.drawable.ic_retail_authorization_front)
            }
        }

    }
}

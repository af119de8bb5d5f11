package com.ixtatia.mbmobilesdk.interactor.devicelogin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which kind of device a device-code login is confirmed for. */
sealed class UserAuthVariation : Parcelable {

    /** A vehicle; [expectedId] is the user the vehicle expects, if it names one. */
    @Parcelize
    data class Vehicle(val expectedId: String?) : UserAuthVariation()

    @Parcelize
    data object Wearable : UserAuthVariation()

    @Parcelize
    data object Retail : UserAuthVariation()
}

package com.ixtatia.mbappfamily.devicelogin.model

import android.os.Parcelable
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import kotlinx.parcelize.Parcelize

/**
 * The sign-in of a device that the device login screen authorizes: the code the device shows and
 * what kind of device it is.
 */
@Parcelize
data class DeviceLoginData(
    val userCode: String,
    val variation: UserAuthVariation
) : Parcelable

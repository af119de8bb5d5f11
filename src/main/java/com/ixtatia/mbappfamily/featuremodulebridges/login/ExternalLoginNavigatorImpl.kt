/*
 * Builds the device login screen's intent without starting it: the user code and variation are
 * wrapped together in DeviceLoginData, and the caller launches the intent.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.login

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.devicelogin.DeviceLoginActivity
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import mercedesbenz.feature.common.bridge.devicelogin.ExternalLoginNavigator

/**
 * Starts the app family's device login with the code that the device shows.
 */
internal object ExternalLoginNavigatorImpl : ExternalLoginNavigator {

    /**
     * The user code is passed on unchecked, so an empty code reaches DeviceLoginActivity as it is.
     */
    override fun getDeviceLoginActivityIntent(context: Context, userCode: String, variation: UserAuthVariation): Intent =
        DeviceLoginActivity.getStartIntent(context, DeviceLoginData(userCode, variation))
}

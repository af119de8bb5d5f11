/*
 * Returns UserPinActivity's start intent for the shared PIN bridge; the caller starts it.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.pin

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.pin.UserPinActivity
import mercedesbenz.feature.common.bridge.userpin.ExternalUserPinNavigator
import mercedesbenz.feature.common.user.pin.PinCategory

/**
 * Starts the app family's user PIN screen for the features.
 */
internal object ExternalUserPinNavigatorImpl : ExternalUserPinNavigator {

    /**
     * All four arguments pass through unchanged, and a null isCloseable is left to
     * UserPinActivity.
     */
    override fun getUserPinActivityIntent(context: Context, pinCategory: PinCategory, isCloseable: Boolean?, singleTop: Boolean): Intent =
        UserPinActivity.getStartIntent(context, pinCategory, isCloseable, singleTop)
}

/*
 * Builds a non-null Intent for the PIN screen of a PinCategory. isCloseable is nullable, so
 * implementers must also handle null besides its false default.
 */
package mercedesbenz.feature.common.bridge.userpin

import android.content.Context
import android.content.Intent

import mercedesbenz.feature.common.user.pin.PinCategory

interface ExternalUserPinNavigator {

    fun getUserPinActivityIntent(context: Context, pinCategory: PinCategory, isCloseable: Boolean? = false, singleTop: Boolean = false): Intent
}

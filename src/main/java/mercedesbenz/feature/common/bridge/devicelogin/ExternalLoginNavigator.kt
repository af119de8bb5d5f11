package mercedesbenz.feature.common.bridge.devicelogin

import android.content.Context
import android.content.Intent
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation

/**
 * Opens the app's screen that signs a device (a vehicle, a wearable, a retail device) in with the
 * code that it shows.
 */
interface ExternalLoginNavigator {
    fun getDeviceLoginActivityIntent(context: Context, userCode: String, variation: UserAuthVariation): Intent
}

package mercedesbenz.feature.settings

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.MBFeatureCommon

/**
 * The settings feature's shared handlers, on the user settings and PIN cache that the app hands
 * feature common and the SDK's PIN service.
 */
object SettingsManager {

    fun biometricsSettingsHandler(): BiometricsSettingsHandler =
        BiometricsSettingsHandler(
            MBFeatureCommon.userSettings,
            MBFeatureCommon.userPinCache,
            MBIngressKit.userPinRepository()
        )
}

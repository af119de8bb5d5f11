package mercedesbenz.feature.common

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.app.DealerSearchGeocoder
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.biometric.BiometricAuthenticator
import mercedesbenz.feature.common.biometric.pincache.PinCache
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.logic.UserProvider
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.user.UserSettings

/**
 * What the app hands the feature modules through [MBFeatureCommon.initConfigData].
 */
data class ConfigData(
    val appVersion: String,
    val appVersionCode: String,
    val customAppLabel: String,
    val appIdentifier: String,
    val userProvider: UserProvider,
    val userSettings: UserSettings,
    val userPinCache: PinCache,
    val biometrics: BiometricAuthenticator,
    val destroyAfterLogout: () -> Unit,
    val ldssoParameters: LdssoParameters,
    val userLocaleProvider: UserLocaleProvider,
    val userLocaleAwait: suspend () -> UserLocale,
    val jumioSettings: IdentityVerificationSettings,
    val dealerSearchGeocoder: DealerSearchGeocoder?,
    val pendingAgreementsStorage: PendingAgreementsStorage
)

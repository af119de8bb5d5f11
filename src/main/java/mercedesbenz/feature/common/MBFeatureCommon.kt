package mercedesbenz.feature.common

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.app.DealerSearchGeocoder
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.biometric.BiometricAuthenticator
import mercedesbenz.feature.common.biometric.pincache.PinCache
import mercedesbenz.feature.common.bridge.accountlinkage.ExternalAccountLinkageNavigator
import mercedesbenz.feature.common.bridge.devicelogin.ExternalLoginNavigator
import mercedesbenz.feature.common.bridge.digitalextras.DigitalExtrasNavigator
import mercedesbenz.feature.common.bridge.identityprovider.ExternalIdentityProviderNavigator
import mercedesbenz.feature.common.bridge.legal.ExternalLegalNavigator
import mercedesbenz.feature.common.bridge.usermanagement.ExternalUserManagementNavigator
import mercedesbenz.feature.common.bridge.userpin.ExternalUserPinNavigator
import mercedesbenz.feature.common.bridge.vehicleassignment.ExternalAssignVehicleNavigator
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.logic.UserProvider
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.support.SupportModuleInteractor
import mercedesbenz.feature.common.user.UserSettings

/**
 * Stores features shared data between various screens like user login data
 */
public object MBFeatureCommon {

  /** Identifies the app.
   */
  public lateinit var appIdentifier: String

  /**
   * Provides access for session information of current user.
   */
  public lateinit var userProvider: UserProvider

  /**
   * Provides locale attributes of the current user.
   */
  public lateinit var userLocaleProvider: UserLocaleProvider

  /**
   * Provides access for persisting user data in the application.
   */
  public lateinit var userSettings: UserSettings

  /**
   * Provides the user locale as a suspending function.
   */
  public lateinit var userLocaleAwait: suspend () -> UserLocale

  /**
   * Provides access for persisting user pin.
   */
  public lateinit var userPinCache: PinCache

  /**
   * The version of the app.
   */
  public lateinit var appVersion: String

  /**
   * The version code of the app.
   */
  public lateinit var appVersionCode: String

  /**
   *  A customized app label for the app.
   */
  public lateinit var customAppLabel: String

  /**
   * Provides biometrics authentication
   */
  public lateinit var biometrics: BiometricAuthenticator

  /**
   * Provides jumio identity verification settings
   */
  public lateinit var jumioSettings: IdentityVerificationSettings

  /**
   * Provides LDSSO parameters
   */
  public lateinit var ldssoParameters: LdssoParameters

  /**
   * Provides Navigation to various screens of Legal Feature
   */
  public lateinit var externalLegalNavigator: ExternalLegalNavigator

  /**
   * Provides Navigation to various screens of Digital Extras Feature
   */
  public lateinit var externalDigitalExtrasNavigator: DigitalExtrasNavigator

  /**
   * Provides Navigation to various screens of Account Linkage Feature
   */
  public lateinit var externalAccountLinkageNavigator: ExternalAccountLinkageNavigator

  /**
   * Provides Navigation to various screens of IdentityProvider Feature
   */
  public lateinit var externalIdentityProviderNavigator: ExternalIdentityProviderNavigator

  /**
   * Provides destroy after logout
   */
  public lateinit var destroyAfterLogout: () -> Unit

  /**
   * Provides Navigation to various screens of Login feature.
   */
  public lateinit var externalLoginNavigator: ExternalLoginNavigator

  /**
   * Provides Navigation to various screens of Assign Vehicle feature.
   */
  public lateinit var externalAssignVehicleNavigator: ExternalAssignVehicleNavigator

  /**
   * Provides Navigation to various screens of User Management feature.
   */
  public lateinit var externalUserManagementNavigator: ExternalUserManagementNavigator

  /**
   * Provides Navigation to various screens of User Pin feature.
   */
  public lateinit var externalUserPinNavigator: ExternalUserPinNavigator

  /**
   * Storage for pending agreements
   */
  public lateinit var pendingAgreementsStorage: PendingAgreementsStorage

  /**
   * Nullable with a null default, unlike the lateinit members, so reading it before any setup
   * gives null instead of throwing; callers must handle its absence.
   */
  public var dealerSearchGeocoder: DealerSearchGeocoder? = null

  /**
   * Exposes functions for the support module interface.
   */
  public var supportModuleInteractor: SupportModuleInteractor? = null

  /**
   * Override the values in this object with the given [configData]
   */
  public fun initConfigData(configData: ConfigData) {
    // Each lateinit member set here throws UninitializedPropertyAccessException if read before
    // this method runs. Calling it again replaces every value from the new ConfigData. The
    // assignments are independent, so their order does not matter, but there is no locking, so
    // another thread can see a partly updated set.
    appVersion = configData.appVersion
    appVersionCode = configData.appVersionCode
    customAppLabel = configData.customAppLabel
    userProvider = configData.userProvider
    userSettings = configData.userSettings
    userPinCache = configData.userPinCache
    biometrics = configData.biometrics
    appIdentifier = configData.appIdentifier
    jumioSettings = configData.jumioSettings
    userLocaleAwait = configData.userLocaleAwait
    ldssoParameters = configData.ldssoParameters
    userLocaleProvider = configData.userLocaleProvider
    destroyAfterLogout = configData.destroyAfterLogout
    // Always overwritten, so a null in ConfigData clears a geocoder set by an earlier call.
    dealerSearchGeocoder = configData.dealerSearchGeocoder
    pendingAgreementsStorage = configData.pendingAgreementsStorage
  }

  /**
   * Override the external navigators in this object with the given external navigator classes
   */
  public fun registerExternalNavigators(
    legalNavigator: ExternalLegalNavigator,
    digitalExtrasNavigator: DigitalExtrasNavigator,
    accountLinkageNavigator: ExternalAccountLinkageNavigator,
    identityProviderNavigator: ExternalIdentityProviderNavigator,
    loginNavigator: ExternalLoginNavigator,
    assignVehicleNavigator: ExternalAssignVehicleNavigator,
    userManagementNavigator: ExternalUserManagementNavigator,
    userPinNavigator: ExternalUserPinNavigator
  ) {
    // The navigators are set only here, not by initConfigData, so both methods must run before any
    // screen reads these members. A second call replaces all eight at once.
    this.externalLegalNavigator = legalNavigator
    this.externalDigitalExtrasNavigator = digitalExtrasNavigator
    this.externalAccountLinkageNavigator = accountLinkageNavigator
    this.externalIdentityProviderNavigator = identityProviderNavigator
    this.externalLoginNavigator = loginNavigator
    this.externalAssignVehicleNavigator = assignVehicleNavigator
    this.externalUserManagementNavigator = userManagementNavigator
    this.externalUserPinNavigator = userPinNavigator
  }

  /**
   * supportModuleInteractor is set only through this method; initConfigData and
   * registerExternalNavigators leave it unchanged.
   */
  public fun registerSupportModuleInteractor(supportModuleInteractor: SupportModuleInteractor?) {
    // Passing null clears any interactor registered before, and readers then see null again.
    this.supportModuleInteractor = supportModuleInteractor
  }
}

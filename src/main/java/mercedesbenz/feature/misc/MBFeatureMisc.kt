/*
 * Keeps the Misc feature's process-wide setup in one singleton: the Application, an
 * endpoint-selection flag, and optional coordinators, interactors and providers that the host app
 * registers. initConfigData must run first. It stores the application and flag, then builds the
 * universal-link handlers and hands each one to UniversalLinkRegistry, passing the flag as it
 * stood at that moment. The lazily built deep-link preferences read application, so they too
 * depend on that first call. The register methods only overwrite nullable internal fields, and the
 * two factory methods return a new interactor over the shared preferences on each call.
 */
package mercedesbenz.feature.misc

import android.annotation.SuppressLint
import android.app.Application

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.common.vehicleassignment.AssignVehicleQrCoordinator
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor
import mercedesbenz.feature.misc.summary.SummaryScreenCoordinator
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLinkInteractor
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLinkInteractorImpl
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLinkScanner
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerConnectTermsOfUse
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerDeviceLogin
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerLogin
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerQrCodeFullAccess
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerQrCodeRestrictedAccess
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerRetailLogin
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerServiceActivation
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerSetPin
import mercedesbenz.feature.misc.universaldeeplink.handler.UniversalLinkHandlerUserManagementUpgradeUserFromAnyUser
import mercedesbenz.feature.misc.universaldeeplink.navigation.UniversalDeepLinkNavigatorImpl
import mercedesbenz.feature.misc.universaldeeplink.preferences.DeepLinkPreferences
import mercedesbenz.feature.misc.universaldeeplink.preferences.DeepLinkSettings
import mercedesbenz.feature.misc.universaldeeplink.provider.CurrentEndpointProvider

/**
 * Entry point for the Misc feature.
 */
@SuppressLint("StaticFieldLeak")
object MBFeatureMisc {
    /**
     * Set only by initConfigData; reading it earlier throws UninitializedPropertyAccessException,
     * which also covers the first access of deeplinkPreferences.
     */
    lateinit var application: Application

    /**
     * Built on first access, which happens inside universalDeepLinkInteractor or
     * universalDeepLinkScanner, so those must not be called before initConfigData; afterwards this
     * one instance is reused by every interactor created here.
     */
    private val deeplinkPreferences: DeepLinkPreferences by lazy {
        DeepLinkPreferences(application)
    }

    /**
     * Stays false until initConfigData; handlers receive a copy of the Boolean at construction, so
     * assigning it later does not reach handlers already registered.
     */
    internal var endpointSelectionEnabled: Boolean = false
    /**
     * These slots stay null until the matching register method is called, and a second
     * registration replaces the earlier value.
     */
    internal var summaryScreenCoordinatorDefault: SummaryScreenCoordinator? = null
    internal var summaryScreenCoordinatorCompletion: SummaryScreenCoordinator? = null
    internal var qrAssignmentInteractor: QRAssignmentInteractor? = null
    internal var assignVehicleQrCoordinatorDefault: AssignVehicleQrCoordinator? = null
    internal var assignVehicleQrCoordinatorCompletion: AssignVehicleQrCoordinator? = null
    internal var currentEndpointProvider: CurrentEndpointProvider? = null

    /**
     * The assignments must precede initUniversalLinkHandlers, because the handler constructors
     * read endpointSelectionEnabled and the lazy preferences read application; swapping the order
     * would give handlers the stale default of false.
     */
    fun initConfigData(
        application: Application,
        endpointSelectionEnabled: Boolean
    ) {
        this.application = application
        this.endpointSelectionEnabled = endpointSelectionEnabled
        initUniversalLinkHandlers()
    }

    /**
     * No handler built in initUniversalLinkHandlers is given this provider, so registering before
     * or after initConfigData makes no difference to them.
     */
    fun registerCurrentEndpointProvider(currentEndpointProvider: CurrentEndpointProvider) {
        this.currentEndpointProvider = currentEndpointProvider
    }

    /**
     * Creates a fresh UniversalDeepLinkInteractorImpl each time; separate instances still share
     * the single lazily built preferences object, viewed through the DeepLinkSettings type.
     */
    fun universalDeepLinkInteractor(): UniversalDeepLinkInteractor =
        UniversalDeepLinkInteractorImpl(deeplinkPreferences as DeepLinkSettings)

    /**
     * Returns the same concrete class as universalDeepLinkInteractor under the scanner interface,
     * so a caller needing both roles gets two distinct objects that share one preferences store.
     */
    fun universalDeepLinkScanner(): UniversalDeepLinkScanner =
        UniversalDeepLinkInteractorImpl(deeplinkPreferences as DeepLinkSettings)

    /**
     * Register the coordinator for the default summary screen.
     * @param summaryScreenCoordinator the [SummaryScreenCoordinator] implementation.
     */
    fun registerSummaryScreenCoordinatorDefault(summaryScreenCoordinator: SummaryScreenCoordinator) {
        this.summaryScreenCoordinatorDefault = summaryScreenCoordinator
    }

    /**
     * Register the coordinator for the completion summary screen.
     * @param summaryScreenCoordinator the [SummaryScreenCoordinator] implementation.
     */
    fun registerSummaryScreenCoordinatorCompletion(summaryScreenCoordinator: SummaryScreenCoordinator) {
        this.summaryScreenCoordinatorCompletion = summaryScreenCoordinator
    }

    /**
     * Register the QRAssignmentInteractor.
     * @param qrAssignmentInteractor the [QRAssignmentInteractor] implementation.
     */
    fun registerQRAssignmentInteractor(qrAssignmentInteractor: QRAssignmentInteractor) {
        this.qrAssignmentInteractor = qrAssignmentInteractor
    }

    /**
     * Register the coordinator for the default assign vehicle qr screen.
     * @param assignVehicleQrCoordinator the [AssignVehicleQrCoordinator] implementation.
     */
    fun registerAssignVehicleQrCoordinatorDefault(assignVehicleQrCoordinator: AssignVehicleQrCoordinator) {
        this.assignVehicleQrCoordinatorDefault = assignVehicleQrCoordinator
    }

    /**
     * Register the coordinator for the completion assign vehicle qr screen.
     * @param assignVehicleQrCoordinator the [AssignVehicleQrCoordinator] implementation.
     */
    fun registerAssignVehicleQrCoordinatorCompletion(assignVehicleQrCoordinator: AssignVehicleQrCoordinator) {
        this.assignVehicleQrCoordinatorCompletion = assignVehicleQrCoordinator
    }

    /**
     * One navigator instance is shared by every handler that takes one; the kit accessors are
     * called right here, so MBCarKit, MBIngressKit, MBFeatureCommon and MBFeatureToggling must
     * already be usable when initConfigData runs.
     */
    private fun initUniversalLinkHandlers() {
        val universalDeepLinkNavigator: UniversalDeepLinkNavigator = UniversalDeepLinkNavigatorImpl()

        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerServiceActivation(
                endpointSelectionEnabled,
                MBCarKit.vehicleSelectionInteractor(),
                MBCarKit.vehicleInfoInteractor(),
                MBCarKit.vehicleServiceInteractor(),
                universalDeepLinkNavigator
            )
        )

        // Alone among the handlers, this one also receives the feature toggle service, fetched
        // once at registration time.
        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerQrCodeFullAccess(
                endpointSelectionEnabled,
                MBFeatureCommon.userLocaleProvider,
                MBFeatureToggling.featureToggleService(),
                universalDeepLinkNavigator
            )
        )

        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerQrCodeRestrictedAccess(
                endpointSelectionEnabled,
                MBFeatureCommon.userLocaleProvider,
                universalDeepLinkNavigator
            )
        )

        // Argument order differs from its neighbours: the user data repository comes first and the
        // flag second.
        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerSetPin(
                MBIngressKit.userDataRepository(),
                endpointSelectionEnabled,
                universalDeepLinkNavigator
            )
        )

        // Takes the widest set of dependencies, drawing on both MBCarKit and MBIngressKit along
        // with the shared navigator.
        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerUserManagementUpgradeUserFromAnyUser(
                endpointSelectionEnabled,
                MBCarKit.vehicleSelectionInteractor(),
                MBCarKit.vehicleInfoInteractor(),
                MBCarKit.userManagementRepository(),
                MBIngressKit.userDataRepository(),
                universalDeepLinkNavigator
            )
        )

        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerDeviceLogin(
                endpointSelectionEnabled,
                universalDeepLinkNavigator
            )
        )

        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerConnectTermsOfUse(
                endpointSelectionEnabled,
                universalDeepLinkNavigator
            )
        )

        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerRetailLogin(
                endpointSelectionEnabled,
                universalDeepLinkNavigator
            )
        )

        // The only handler built without the shared navigator; it gets just the user data
        // repository and the flag.
        UniversalLinkRegistry.registerUniversalLinkHandler(
            UniversalLinkHandlerLogin(
                MBIngressKit.userDataRepository(),
                endpointSelectionEnabled
            )
        )
    }
}

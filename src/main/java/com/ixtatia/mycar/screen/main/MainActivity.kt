/*
 * Hosts the app's main screen: an activity whose content fragment comes from an injected provider,
 * with every collaborator resolved through Koin. onCreate wires the theme, lifecycle observers,
 * toolbar and command-feedback collectors, and coroutines tied to the lifecycle: menu entries and
 * privacy data are collected while resumed, and the selected vehicle and vehicle info are watched
 * while created. onResume refreshes data and replays any deep link the resolver has stored. Most
 * HomeTabNavigator requests are forwarded to a fragment that implements the same interface. Logout
 * clears several caches and all notifications, then starts the login screen and finishes this
 * activity.
 */
package com.ixtatia.mycar.screen.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.vehicleassignment.MBAssignVehicleActivity
import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider
import com.ixtatia.mbreachmekit.core.utils.listeners.UrlCallback
import com.ixtatia.mbreachmekit.core.utils.listeners.UrlOpener
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMePreferenceStorage
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.app.MPayProviderImpl
import com.ixtatia.mycar.app.ecom.expiring.ExpiringServiceProvider
import com.ixtatia.mycar.app.fuel.drasazo.RealAssetFetcher
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import com.ixtatia.mycar.dynamicbackground.toolbar.ToolbarImageService
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutHandler
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.CommandFeedbackViewDisplay
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.exithandler.BackPressHandler
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.AppliveryService
import com.ixtatia.mycar.shared.extension.postDelayed
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.OnKeyDownInterceptor
import com.ixtatia.mycar.shared.helper.sundown.SundownHelper
import com.ixtatia.mycar.shared.menu.MenuEntriesManager
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.tracking.adjust.contract.AdjustDeeplinks
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.mymap.NavigatorStationType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelNPayActivityManager
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEvent
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEventHub
import com.ixtatia.ris.enterprise.mymap.utils.GlobalScreenTouchState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.tracking.BaseTrackingProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.drasazo.android.DrasaZo
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.legal.tou.MBAgreementsActivity
import mercedesbenz.feature.settings.SettingsMenuHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * Besides being the main screen, the activity acts as the HomeTabNavigator, the URL callback and
 * the dialog restorer for its fragments and for UrlOpener.
 */
class MainActivity : MBAppFamilyActivity(), HomeTabNavigator, UrlCallback, DialogRestorer, KoinComponent {

    private val mHelper: MHelper by inject()
    internal val myCarProvider: MyCarProvider by inject()
    private val stolenVehicleRepository: StolenVehicleHelpRepository by inject()
    private val myMapNavigation: MapNavigator by inject()
    private val familyPanels: FamilyPanels by inject()
    private val sendToCarRepository: SendToCarRepository by inject()

    /**
     * The manager is created with this activity as its parameter, so it is bound to this instance;
     * createMenuProvider hands the same object to the superclass.
     */
    internal val menuItemsManager: MenuEntriesManager by inject { parametersOf(this) }
    private val onKeyDownInterceptor: OnKeyDownInterceptor by inject()
    private val geofencingHelper: GeofencingHelper by inject()
    /**
     * Resolved eagerly when the activity is constructed, and null when no TrackingProvider binding
     * exists; in that case logout skips the tracking call.
     */
    private val trackingProvider: TrackingProvider? = getKoin().getOrNull()
    private val appPreferences: AppPreferences by inject()
    private val launchDarklyRepository: LaunchDarklyRepository by inject()
    private val aftersalesRepository: AftersalesRepository by inject()
    internal val vehicleInfoManager: VehicleInfoManager by inject()
    private val shortcutCreateHelper: QuickActionShortcutHandler by inject()
    private val homeNavigationPageFragmentProvider: HomeNavigationPageFragmentProvider by inject()
    private val mainActivityHandler: MainActivityHandler by inject()
    private val fuelNPayActivityManager: FuelNPayActivityManager by inject()
    private val backPressHandler: BackPressHandler by inject()
    private val deepLinkResolver: DeepLinkRawResolver by inject()
    private val sundownHelper: SundownHelper by inject()
    private val bookingAppointmentsPreferenceStorage: BookingRemindMePreferenceStorage by inject()
    private val appliveryService: AppliveryService by inject()
    internal val featureHighlightsRepository: FeatureHighlightsRepository by inject()
    private val adjustDeeplinks: AdjustDeeplinks by inject()
    private val expiringServiceProvider: ExpiringServiceProvider by inject()

    /**
     * Built on first use and then reused, so the fueling start in onCreate and later vehicle
     * changes share one fetcher instance.
     */
    private val assetFetcher: RealAssetFetcher by lazy {
        RealAssetFetcher(DrasaZo(MPayProviderImpl.baseUri), applicationContext, MPayProviderImpl.baseUri)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. Acceptance needs both RESULT_OK and a true
     * mandatory-accepted extra; a missing intent or a missing extra counts as false.
     */
    private val openTermsOfUse = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val mandatoryAccepted = result.data?.getBooleanExtra("arg.result.agreements.mandatory.accepted", false) ?: false
        if (result.resultCode == Activity.RESULT_OK && mandatoryAccepted) {
            onTermsOfUseClosed(true)
        } else {
            onTermsOfUseClosed(false)
        }
    }

    /**
     * Set by openTermsOfUse just before the agreements screen is launched; reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var onTermsOfUseClosed: (Boolean) -> Unit

    private val dynamicThemeManager: DynamicThemeManager by inject()
    private val toolbarImageService: ToolbarImageService by inject()
    private val commandSuccessSnackBarDisplay: CommandFeedbackViewDisplay by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate inflates any views.
        setTheme(R.style.MBTheme_Default)
        // Installed before super.onCreate so that fragments restored from saved state are created
        // through Koin's fragment factory.
        setupKoinFragmentFactory()
        // Saved state is passed on only when the family panels are already initialized; otherwise
        // super receives null and no saved fragments or views are restored.
        super.onCreate(savedInstanceState.takeIf { familyPanels.isInitialized })
        lifecycleScope.launch {
            myCarProvider.notifyCarCommandObservers()
        }
        MBUIDesignKit.configure(MBTheme.DEFAULT)
        // Guarded so the panels are initialized at most once, no matter how often the activity is
        // created.
        if (!familyPanels.isInitialized) {
            familyPanels.initialize()
        }
        shortcutCreateHelper.bindLifecycle(provideLifecycleOwner().lifecycle)

        // Both steps run in order inside one coroutine, so the vehicle fetch is started only after
        // the fueling manager's start call has returned.
        lifecycle.coroutineScope.launch {
            fuelNPayActivityManager.onStart(assetFetcher)
            vehicleInfoManager.fetchVehicles()
        }

        // The handler's observer, like the dynamic theme manager below, receives lifecycle events
        // from the owner returned by provideLifecycleOwner.
        provideLifecycleOwner().lifecycle.addObserver(mainActivityHandler.provideLifeCycleObserver(this))
        (application as? App)?.setThemeLayoutInflater(this)
        mainActivityHandler.setupTopBar(binding, viewModel)
        provideLifecycleOwner().lifecycle.addObserver(dynamicThemeManager)
        toolbarImageService.collectToolbarImage(lifecycle, toolbar())
        // The success collector needs the view binding, while the error collector needs the
        // fragment manager, presumably to show error UI as fragments.
        commandSuccessSnackBarDisplay.collectCommandSuccessEventsIfEnabled(this, binding)
        commandSuccessSnackBarDisplay.collectCommandErrorEventsIfEnabled(this.lifecycle, supportFragmentManager)

        // Collects only while resumed, so not while the activity is in the back stack.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectMenuEntries()
            }
        }
        // Starts a second collector that is also limited to the RESUMED state.
        updatePrivacyCenter()

        // Pairs with unregisterCallback in onDestroy; while registered, URLs are delivered to
        // openUrl.
        UrlOpener.registerCallback(this)

        lifecycleScope.launch {
            // A CREATED-scoped block keeps running while the activity is stopped in the background
            // and is cancelled only when the activity is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeSelectedVehicle()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeVehicleInfo()
            }
        }
    }

    /**
     * URLs that the deep-link helper recognises as its own are resolved by that helper; every
     * other URL goes to the general resolver, which may store it for
     * navigateFromDeepLinkIfPossible.
     */
    override fun openUrl(url: Uri) {
        if (adjustDeeplinks.isAdjustDeeplink(url)) {
            adjustDeeplinks.resolveAdjustDeeplink(url)
        } else {
            deepLinkResolver.resolveDeepLinkIfPossible(url)
        }
    }

    override fun onSettingsMenuOptions(handler: SettingsMenuHandler) {
        super.onSettingsMenuOptions(handler)
        mainActivityHandler.onSettingsMenuOptions(handler)
    }

    /**
     * The four coroutines run independently in lifecycleScope, so they are not cancelled on pause,
     * only on destroy; deep-link navigation and the sundown check run synchronously afterwards.
     */
    override fun onResume() {
        super.onResume()
        launchDarklyRepository.update()
        mHelper.showActivity(this)
        lifecycleScope.launch {
            resumeRefreshOne()
        }

        lifecycleScope.launch {
            resumeRefreshTwo()
        }

        lifecycleScope.launch {
            myCarProvider.notifyCarCommandObservers()
        }

        lifecycleScope.launch {
            appliveryService.bindUser()
        }

        navigateFromDeepLinkIfPossible()
        sundownHelper.sundown(this)
    }

    override fun restoreDialog(dialogTag: String): Boolean {
        super.restoreDialog(dialogTag)
        // Every dialog is reported as restored.
        return true
    }

    private fun updatePrivacyCenter() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectPrivacyCenter()
            }
        }
    }

    /**
     * Observation of remote configuration is started here and stopped in onStop, so it runs only
     * while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        launchDarklyRepository.startObserving()
        // Uses the default loading mode; onSelectedVehicleChanged passes true instead when the
        // vehicle changes.
        sendToCarRepository.loadCapabilities(scope = lifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents delivered to an already running instance reach this check; onCreate does
        // not inspect the launch intent for a parking extra.
        handleParkingTransactionIntent(intent)
    }

    override fun onStop() {
        super.onStop()
        launchDarklyRepository.stopObserving()
    }

    override fun onDestroy() {
        super.onDestroy()
        UrlOpener.unregisterCallback()
    }

    /**
     * An empty reference skips resolution, but navigation still runs, so a previously stored deep
     * link can be replayed.
     */
    override fun onRedirectToDeepLink(deepLinkReference: String) {
        if (deepLinkReference.isNotEmpty()) {
            deepLinkResolver.resolveDeepLinkIfPossible(Uri.parse(deepLinkReference))
        }
        navigateFromDeepLinkIfPossible()
    }

    override fun getContentFragment(): Fragment = homeNavigationPageFragmentProvider.newInstance()

    /**
     * Local state is cleared before the login screen is started, and finish removes this activity
     * so back navigation cannot return to it.
     */
    override fun onLogout(success: Boolean) {
        MyStarLogger.i("onLogout $success", TAG)
        mainActivityHandler.handleOnLogout(this)
        // Resets the stored last car brand to a fixed value, as onSelectedVehicleChanged also
        // does.
        appPreferences.putLastCarBrand(Brand.MERCEDES)
        stolenVehicleRepository.clear()
        launchDarklyRepository.clear()
        aftersalesRepository.clearCache()
        bookingAppointmentsPreferenceStorage.clear()

        (trackingProvider as? BaseTrackingProvider)?.onUserLogout()

        clearAllNotifications()

        startActivity(
            Intent(applicationContext, LoginActivity::class.java)
        )
        finish()
    }

    override fun handleMenuItemClick(item: MBMenuItem, alreadySelected: Boolean): Boolean {
        return super.handleMenuItemClick(item, alreadySelected)
    }

    /**
     * Enabled dispatcher callbacks, for example those registered by fragments, take priority;
     * otherwise the back-press handler decides, and it can fall back to the default behaviour
     * through the super call in the lambda.
     */
    override fun onBackPressed() {
        when {
            onBackPressedDispatcher.hasEnabledCallbacks() -> onBackPressedDispatcher.onBackPressed()
            else -> backPressHandler.handleBackPressed(this, myMapNavigation) {
                super.onBackPressed()
            }
        }
    }

    /**
     * This method and the next two ask only the current content fragment, whereas the methods that
     * use getHomeNavigator search every fragment in the manager.
     */
    override fun openGeofencing(navigateToViolationList: Boolean) {
        (currentContentFragment() as? HomeTabNavigator)?.openGeofencing(navigateToViolationList)
    }

    override fun openVehicleLocation(coordinate: GeoCoordinate?) {
        (currentContentFragment() as? HomeTabNavigator)?.openVehicleLocation(coordinate)
    }

    override fun openAppointmentPoiDetail(nameOfAppointment: String, coordinate: GeoCoordinate) {
        (currentContentFragment() as? HomeTabNavigator)?.openAppointmentPoiDetail(nameOfAppointment, coordinate)
    }

    /**
     * Like the forwarders below, this does nothing when no fragment in the support fragment
     * manager implements HomeTabNavigator.
     */
    override fun openStationSearch(stationType: NavigatorStationType, aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        getHomeNavigator()?.openStationSearch(stationType, aroundPoi, withZoomLevel)
    }

    override fun openPoiDetail(parkingDetailData: ParkingDetailData) {
        getHomeNavigator()?.openPoiDetail(parkingDetailData)
    }

    override fun openParkingOnBoarding(type: OnBoardingTypes, showCloseButton: Boolean?) {
        getHomeNavigator()?.openParkingOnBoarding(type, showCloseButton)
    }

    override fun openMapTab() {
        getHomeNavigator()?.openMapTab()
    }

    override fun openStoreTab() {
        getHomeNavigator()?.openStoreTab()
    }

    override fun openMapSettings() {
        getHomeNavigator()?.openMapSettings()
    }

    override fun openMyChargingStations() {
        getHomeNavigator()?.openMyChargingStations()
    }

    override fun openHomeTab() {
        getHomeNavigator()?.openHomeTab()
    }

    override fun openVehicleTab() {
        getHomeNavigator()?.openVehicleTab()
    }
    /**
     * Only the most recent callback is kept, so a second call before the first result arrives
     * means the earlier caller is never notified.
     */
    override fun openTermsOfUse(onTermsOfUseClosed: (Boolean) -> Unit) {
        this.onTermsOfUseClosed = onTermsOfUseClosed
        openTermsOfUse.launch(MBAgreementsActivity.getStartIntent(this, AgreementActivityType.CODO))
    }

    /**
     * COMPLETION mode is used to finish the setup of an existing vehicle; addNewVehicle uses
     * DEFAULT mode for a new assignment.
     */
    override fun openIncompleteConfigFlow(finOrVin: String) {
        startActivity(
            MBAssignVehicleActivity.getStartIntent(
                context = this,
                assignmentMode = AssignmentMode.COMPLETION,
                finOrVin = finOrVin
            )
        )
    }

    /**
     * Does nothing unless the current content fragment is a HomeNavigationPageFragment; a null
     * type is passed through unchanged.
     */
    fun updateHomeItemStatus(homeItemType: HomeItemType?) {
        (currentContentFragment() as? HomeNavigationPageFragment)?.updateHomeItemStatus(homeItemType)
    }

    /**
     * The delay is in milliseconds and the runnable is posted on the main looper, so the snackbar
     * goes to whichever leaf page is current when the delay ends, not when the call was made.
     */
    fun showSnackBarOnLeafPageAfterDelay(snackBarAfterLeafPageClosed: Command.PopUp.SnackBarAfterLeafPageClosed, delay: Long) {
        val run = Runnable {
            LeafPageNavigator.showSnackBarOnCurrentLeafPage(this, snackBarAfterLeafPageClosed)
        }
        run.postDelayed(delay, Looper.getMainLooper())
    }

    /**
     * Uses the deep link the resolver last stored through openUrl or onRedirectToDeepLink; when
     * none is stored the call does nothing, and otherwise the suspending overload runs in the
     * lifecycle scope with this activity.
     */
    override fun navigateFromDeepLinkIfPossible() {
        val task = deepLinkResolver.lastDeepLink
        if (task != null) {
            lifecycle.coroutineScope.launch {
                navigateFromDeepLinkIfPossible(task, this@MainActivity)
            }
        }
    }

    /**
     * Only direct fragments of the support fragment manager are scanned, in list order, and the
     * first one implementing HomeTabNavigator is returned; child fragments are not searched.
     */
    internal fun getHomeNavigator(): HomeTabNavigator? {
        return supportFragmentManager.fragments
            .firstNotNullOfOrNull { fragment -> fragment as? HomeTabNavigator }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        onKeyDownInterceptor.isIntercepted(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Started with the application context rather than the activity.
     */
    internal fun addNewVehicle(vin: String) {
        startActivity(
            MBAssignVehicleActivity.getStartIntent(
                context = applicationContext,
                assignmentMode = AssignmentMode.DEFAULT,
                finOrVin = vin,
            )
        )
    }

    /**
     * Checks only the length: any 17-character string passes, whatever its characters, while a
     * 16-character string or null fails.
     */
    internal fun isValidVin(vin: String?) = vin != null && vin.length == NUM_DIGITS_OF_VALID_VIN

    override fun createMenuProvider(): MenuProvider = menuItemsManager

    /**
     * Every touch event updates the global touch state before normal dispatch, so it is recorded
     * even when a child view later consumes the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        GlobalScreenTouchState.setStateByMotionEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The back stack is popped whenever the extra is present, even when its value cannot be read
     * as ParkingDetailData; a POI navigation event is sent only for a non-null value.
     */
    private fun handleParkingTransactionIntent(intent: Intent) {
        if (intent.hasExtra("PARKING_POI")) {
            closeProfile()
            // API 33 added the type-safe getParcelableExtra overload; older releases need the
            // untyped call and a cast that yields null on a type mismatch.
            val parkingDetailData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("PARKING_POI", ParkingDetailData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("PARKING_POI") as? ParkingDetailData
            }
            parkingDetailData?.let {
                NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.PoiNavigationEvent(it))
            }
        }
    }

    private fun closeProfile() {
        // Passing null together with POP_BACK_STACK_INCLUSIVE pops every back-stack entry; the pop
        // is asynchronous and runs when the fragment manager next executes pending transactions.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun clearAllNotifications() {
        // Cancels every notification this app has posted, so none remain from the logged-out user.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    companion object {
        /**
         * Expected length of a vehicle identification number, used only by isValidVin.
         */
        private const val NUM_DIGITS_OF_VALID_VIN = 17
        private const val TAG = "MainActivity"
    }

    /**
     * Delegates to the garage screen provided by the superclass.
     */
    override fun openGarage() {
        showGarage()
    }

    /**
     * Forwarded to the first fragment that implements HomeTabNavigator, like the map settings
     * request below.
     */
    override fun continueFuelingFlow() {
        getHomeNavigator()?.continueFuelingFlow()
    }

    override fun openOverSizedNavigationMapSettings(ovnSettings: OverSizedNavigationSettings?, skipMapSettings: Boolean) {
        getHomeNavigator()?.openOverSizedNavigationMapSettings(ovnSettings, skipMapSettings)
    }

    /**
     * The superclass handles the change first, then the handler adjusts the binding for the new
     * fragment.
     */
    override fun onFragmentChange(fragment: Fragment, name: String?) {
        super.onFragmentChange(fragment, name)
        mainActivityHandler.onFragmentChange(fragment, name, binding)
    }

    /**
     * The superclass reaction runs before the handler's own handling.
     */
    override fun onNotAuthorized() {
        super.onNotAuthorized()
        mainActivityHandler.onNotAuthorized()
    }

    /**
     * On a vehicle change the capabilities are force-reloaded and the geofencing and aftersales
     * caches are cleared, so data from the previous vehicle is not shown.
     */
    internal fun onSelectedVehicleChanged(vehicle: VehicleInfo) {
        MyStarLogger.i("Vehicle selected changed to $vehicle", TAG)
        appPreferences.putLastCarBrand(Brand.MERCEDES)
        mHelper.showActivity(this)

        sendToCarRepository.loadCapabilities(true, lifecycleScope)
        geofencingHelper.clear()
        aftersalesRepository.clearCache()

        // The fueling manager is given the vehicle mapped by mapVehicleInfo and the same lazily
        // built fetcher used in onCreate.
        lifecycle.coroutineScope.launch {
            fuelNPayActivityManager.newVehicleSelected(assetFetcher, vehicle.mapVehicleInfo())
        }

        // Reloading expiring services comes last and is called directly rather than from a
        // coroutine.
        expiringServiceProvider.load()
    }

    override fun notifyUserLogin(userName: String) {
    }

    override fun openMyTransactions() {
    }
}

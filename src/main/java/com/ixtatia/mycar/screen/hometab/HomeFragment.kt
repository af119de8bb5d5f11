/*
 * Runs the home tab screen. It binds the layout, builds an adapter over the view model's visible
 * home items, and switches between a loading panel, two no-vehicle panels and the item list as
 * view states arrive. A scroll listener and a global-layout listener keep the brand background,
 * the top color band, the warning indicator and the store promotion lined up with the scrolling
 * list. calculateBackgroundOffset works out the background shift from the bottom of the vehicle
 * image view and the current BackgroundMetaInfo. Feature flag changes, permission results, deep
 * link conditions and command queue events are passed on to the view model, and onDestroyView
 * resets the measured offsets so a recreated view starts fresh.
 */
package com.ixtatia.mycar.screen.hometab

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapVehicleSegment
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbappfamily.vehicleassignment.MBAssignVehicleActivity
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.R
import com.ixtatia.mycar.dynamicbackground.MyStarDynamicTheme
import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.screen.hometab.header.vehicleImage.VehicleImageItem
import com.ixtatia.mycar.screen.hometab.items.appointments.AppointmentsItem
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.HomeViewState
import com.ixtatia.mycar.screen.hometab.shared.dynamicbackground.BackgroundMetaInfo
import com.ixtatia.mycar.screen.leafpage.shared.customview.HomeStorePromotionHandler
import com.ixtatia.mycar.screen.leafpage.shared.customview.HomeWarningIndicatorHandler
import com.ixtatia.mycar.screen.main.Reselectable
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkValidatorResult
import com.ixtatia.ris.enterprise.shared.ui.BackgroundPatternContainer
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import mercedesbenz.feature.common.utils.toBrand
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel
import com.ixtatia.mycar.databinding.FragmentHomeTabBinding
import com.ixtatia.mycar.screen.hometab.provider.UserAppointmentProvider
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import com.ixtatia.mycar.screen.main.snackbar.SnackbarDisplay

/**
 * Serves as BackgroundPatternContainer through setBackgroundBrandPattern, as
 * OnFeatureChangedListener through onFeatureChanged and as Reselectable through onReselected.
 */
class HomeFragment :
    BaseFragment<HomeViewModel>(),
    BackgroundPatternContainer,
    OnFeatureChangedListener,
    Reselectable {

    private lateinit var viewBinding: FragmentHomeTabBinding
    private var warningIndicatorHandler: HomeWarningIndicatorHandler? = null
    private var storePromotionHandler: HomeStorePromotionHandler? = null
    /**
     * Wraps the navigation block in navigateFromDeepLinkIfPossible, so triggers that come close
     * together from onCreate and from vehicle status events pass through one Debounce built with
     * 300L.
     */
    private val debounceDeepLinkNavigation = Debounce(300L)
    private var itemAdapter: HomeAdapter<BaseHomeItem>? = null
    /**
     * Vertical translation for the brand background, set by calculateBackgroundOffset; the scroll
     * listener subtracts scrollY from it, so the background moves with the content.
     */
    private var backgroundOffset = 0
    /**
     * Last measured bottom of the vehicle image view; 0 means not measured yet, and
     * calculateBackgroundOffset returns right after adjusting padding while it is 0.
     */
    private var currentVehicleImageOffset = 0
    private var currentListHeight = 0
    private val featureVisibilityChecker: FeatureVisibilityChecker by inject()
    private val myCarProvider by inject<MyCarProvider>()
    private val permissionPromptService by inject<PermissionPromptService>()
    private val userAppointmentProvider by inject<UserAppointmentProvider>()
    private val inAppRatingDialogCreator by inject<InAppRatingDialogCreator>()
    private val appPreferences by inject<AppPreferences>()
    /**
     * The fragment itself is passed as a Koin parameter when the loader is resolved; onViewCreated
     * hands it the image URLs supplied by the view model.
     */
    private val imageLoader by inject<ImageLoader> { parametersOf(this) }
    private val resourcesMapper: HomeResourcesViewMapper by inject()
    private val dynamicThemeHandler by inject<DynamicThemeManager>()
    private val remoteControlDeeplinkHandler: RemoteControlDeeplinkHandler by inject()

    /**
     * Set when a deep link cannot be handled yet; onCreate and every vehicle status update check
     * it and retry, and only a navigation run inside the debounced block clears it.
     */
    private var waitingForDeepLinkConditions = false

    /**
     * The same array is used to register in onViewCreated and to unregister in onDestroyView, so
     * the two calls match; onFeatureChanged reacts to five of these keys and ignores the rest.
     */
    private val featureKeys = arrayOf(
        "ris-mystar-dynamic-background-url",
        "ris-mycar-home-appointments",
        "ris-mystar-general-wallbox",
        "ris-mystar-wallbox-home-secreen-add-wallbox-button",
        "ris-mystar-whatsnew-home-entry-point",
        "ris-mystar-whats-new-s2c",
        "ris-mystar-individual-recommendation-card",
        "ris-mystar-new-home-linkouts"
    )
    internal val snackBarDisplayer: SnackbarDisplay by inject()
    internal val navigator: UICommandNavigator by inject()
    internal val healthDataServiceManager: HealthDataServiceManager by inject()
    private val healthDataPermissionHelper: HealthDataPermissionHelper by inject()

    /**
     * Read by the global layout listener whenever the vehicle image bottom changes; internal, so
     * other code in the module can replace it before the next recalculation.
     */
    internal var currentBackgroundMetaInfo = BackgroundMetaInfo.createByDynamicMetaInfo()

    /**
     * Resolves the view model through Koin against the fragment's own viewModelStore and Koin
     * scope, so the same instance outlives view recreation while the fragment exists.
     */
    override fun createViewModel(): HomeViewModel = resolveViewModel(
        HomeViewModel::class,
        viewModelStore,
        null,
        defaultViewModelCreationExtras,
        null,
        getKoinScope(),
        null
    )

    override fun getLayoutRes(): Int = R.layout.fragment_home_tab

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {
        MyStarLogger.v("HomeFragment onCreateView", TAG)
        viewBinding = FragmentHomeTabBinding.bind(it)
        // Runs before onViewCreated, so the adapter, the scroll listener and the view state
        // observer are in place as soon as the binding exists.
        setupLayoutObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyStarLogger.v("HomeFragment onViewCreated", TAG)
        viewModel.onViewCreated { imageUrl ->
            imageLoader.load(imageUrl)
        }

        refreshBrandBackground()

        if (mHelper.ch()) {
            mHelper.iom(activity)
        }

        setupItemObserver()
        registerForFeatureKeys(this, *featureKeys)
        checkAppointmentsPermissions()
        checkHealthPermissions()

        val homeBrandBackgroundView = viewBinding.homeBrandBackgroundView
        homeBrandBackgroundView.brand = appPreferences.getLastCarBrand()
        homeBrandBackgroundView.bottomColor = MBBrandBackgroundView.ColorOption.Custom1

        // In this branch the foreground image is hidden and the theme value held right now is
        // applied at once, without waiting for the collector below to emit.
        if (!mHelper.isMockEnabled() || mHelper.idbse()) {
            homeBrandBackgroundView.findViewById<View>(R.id.foreground_image)?.isVisible = false
            setOrRemoveDynamicTheme(dynamicThemeHandler.dynamicThemeFlow.value)
        }
        // Collected in the view's lifecycleScope, so it ends with this view and each new view
        // starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            dynamicThemeHandler.dynamicThemeFlow.collect { theme ->
                setOrRemoveDynamicTheme(theme)
            }
        }

        // Fires after every layout pass. The indicator and promotion positions are refreshed each
        // time, but the background is recalculated only when the bottom of the child tagged with a
        // VehicleImageItem changes; for example, a move from 0 to 840 triggers a recalculation,
        // and later passes that still measure 840 skip it.
        viewBinding.homeItems.viewTreeObserver.addOnGlobalLayoutListener {
            tryUpdateWarningIndicator()
            tryToUpdateStorePromotion()
            val vehicleImageView =
                viewBinding.homeItems.children.find { it.tag is VehicleImageItem }
            vehicleImageView?.let {
                val newVehicleImageOffset =
                    viewModel.mainActivityHandler.getVehicleImageItemBottom(it)
                if (newVehicleImageOffset != currentVehicleImageOffset) {
                    currentVehicleImageOffset = newVehicleImageOffset
                    calculateBackgroundOffset(currentBackgroundMetaInfo)
                }
            }
        }

        // A vehicle status update is the condition a pending deep link waits for, so each update
        // retries navigation while the flag is set.
        viewModel.onVehicleStatusUpdateEvent.observe(viewLifecycleOwner) {
            if (waitingForDeepLinkConditions) {
                navigateFromDeepLinkIfPossible()
            }
        }
        viewModel.onParkingServiceInActiveEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showActivateParkingServiceDialog()
            }
        }
        viewModel.onDeepLinkErrorDialogEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showDeeplinkError(it)
            }
        }

        setUpRemoteControlDeeplinkHandler()
        collectSnackBarUpdates()
    }

    /**
     * repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts it
     * on the next start. Null messages are skipped, and each message gets a new
     * SnackBarUpdateCollector bound to this fragment.
     */
    private fun collectSnackBarUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.snackBarFlow.collect { message ->
                    message?.let { SnackBarUpdateCollector(this@HomeFragment).emit(it) }
                }
            }
        }
    }

    /**
     * Only Command.RemoteControl entries are handled here; the handler also receives the command
     * queue and the child fragment manager, so it can act on both.
     */
    private fun setUpRemoteControlDeeplinkHandler() {
        viewModel.commandQueue.observe(viewLifecycleOwner) { command ->
            if (command is Command.RemoteControl) {
                remoteControlDeeplinkHandler.handleDeeplink(
                    command,
                    childFragmentManager,
                    viewModel.commandQueue
                )
            }
        }
    }

    /**
     * A null theme removes any dynamic theme from the background view; a non-null theme is mapped
     * with mapToSdkTheme before it is applied.
     */
    private fun setOrRemoveDynamicTheme(theme: MyStarDynamicTheme?) {
        viewBinding.homeBrandBackgroundView.apply {
            if (theme != null) {
                setDynamicTheme(theme.mapToSdkTheme())
            } else {
                removeDynamicTheme()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MyStarLogger.v("HomeFragment onResume", TAG)
        // Appointments are reloaded on every resume, not only once, so changes made while the
        // screen was away show up.
        tryLoadAppointments()
        inAppRatingDialogCreator.showInAppRatingIfPossible(activity, parentFragmentManager) {
            // The feedback callback casts activity to FragmentActivity and is handed to the rating
            // creator to invoke.
            MBSupportKit.showFeedbackScreen(activity as FragmentActivity, parentFragmentManager)
        }
        // Builds a new promotion handler on each resume, replacing the one created in
        // setupLayoutObserver.
        setupStoreIndicator()
    }

    override fun onDestroyView() {
        MyStarLogger.v("HomeFragment onDestroyView", TAG)
        // Teardown runs before super.onDestroyView, while viewLifecycleOwner can still be read.
        viewModel.onDestroy(viewLifecycleOwner)
        unregisterForFeatureKeys(this, *featureKeys)
        // Reset so the next view starts measuring its list height and image offset from zero.
        currentListHeight = 0
        currentVehicleImageOffset = 0
        super.onDestroyView()
    }

    override fun setBackgroundBrandPattern(brand: Brand) {
        // The isInitialized check lets callers invoke this before onCreateView without a crash;
        // comparing brands first avoids writing an unchanged brand to preferences.
        if (::viewBinding.isInitialized && viewBinding.homeBrandBackgroundView.brand != brand) {
            viewBinding.homeBrandBackgroundView.brand = brand
            appPreferences.putLastCarBrand(brand)
        }
    }

    /**
     * Both wallbox keys refresh the wallbox state, two keys refresh a single home item type each,
     * and the appointments key re-runs the permission check; any other key is ignored.
     */
    override fun onFeatureChanged(key: String) {
        when (key) {
            "ris-mystar-general-wallbox", "ris-mystar-wallbox-home-secreen-add-wallbox-button" -> viewModel.updateWallboxState()
            "ris-mystar-new-home-linkouts" -> viewModel.updateHomeItemStatus(HomeItemType.CAR_IMAGE_GALLERY)
            "ris-mycar-home-appointments" -> checkAppointmentsPermissions()
            "ris-mystar-individual-recommendation-card" -> viewModel.updateHomeItemStatus(HomeItemType.SERVICE_RECOMMENDATION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyStarLogger.v("HomeFragment onCreate", TAG)
        // Retries a deep link that was left pending; navigateFromDeepLinkIfPossible re-checks the
        // conditions itself.
        if (waitingForDeepLinkConditions) {
            navigateFromDeepLinkIfPossible()
        }
    }

    override fun onReselected() {
        if (::viewBinding.isInitialized) {
            viewBinding.scrollContainer.smoothScrollTo(0, 0)
        }
    }

    /**
     * Navigates only when the fragment is added and either a cached vehicle status exists or the
     * link is Valid without a car. Otherwise it sets waitingForDeepLinkConditions, and the next
     * vehicle status event calls this again.
     */
    fun navigateFromDeepLinkIfPossible() {
        if (isAdded && (
            viewModel.getCachedVehicleStatus() != null ||
                viewModel.canHandleDeepLinkWithoutCar() == DeepLinkValidatorResult.Valid
            )
        ) {
            debounceDeepLinkNavigation.attempt {
                MyStarLogger.v(
                    "HomeFragment navigateFromDeepLinkIfPossible try to hande deep link",
                    TAG
                )
                viewModel.navigateFromDeepLinkIfPossible()
                waitingForDeepLinkConditions = false
            }
        } else {
            waitingForDeepLinkConditions = true
            MyStarLogger.v(
                "HomeFragment navigateFromDeepLinkIfPossible. can not handle without car data. waiting for vehicle status update",
                TAG
            )
        }
    }

    private fun setupLayoutObserver() {
        val homeItems = viewModel.homeItemProvider.visibleItems
        itemAdapter =
            HomeAdapter(viewLifecycleOwner, homeItems, viewBinding.homeItems, viewModel)
        // Both views move against scrolling. For example, with backgroundOffset -120 and scrollY
        // 200 the background sits at -320 and the top band at -200.
        viewBinding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            MyStarLogger.v("setOnScrollChangeListener scrollY:$scrollY", TAG)
            viewBinding.homeBrandBackgroundView.translationY = (backgroundOffset - scrollY).toFloat()
            viewBinding.topBackgroundColor.translationY = (-scrollY).toFloat()

            // The indicator refreshes are posted to the container's queue rather than run inside
            // the scroll callback.
            viewBinding.scrollContainer.post {
                tryToUpdateStorePromotion()
                tryUpdateWarningIndicator()
            }
        }
        setupWarningIndicator()
        setupStoreIndicator()
        // Each HomeViewState maps to exactly one panel arrangement; observeFilterNotNull keeps
        // null states away from this block.
        viewModel.homeViewStateLiveData.observeFilterNotNull(viewLifecycleOwner) { state ->
            when (state) {
                is HomeViewState.Loading -> displayNoVehicleLoading()
                is HomeViewState.NoVehicleState -> displayNoVehicleState()
                is HomeViewState.AddWallboxWithNoVehicleState -> displayAddWallboxNoVehicleState()
                is HomeViewState.VehicleState -> hideNoVehicleStates()
            }
        }
    }

    /**
     * Title, message and positive text always come from the error's resources, while the negative
     * button is added only when negativeTextRes is set. The dialog is shown on the activity's
     * fragment manager under a fixed tag.
     */
    private fun showDeeplinkError(errorDialog: DeepLinkValidatorResult.ErrorDialog) {
        val mBDialogFragmentBuider = MBDialogFragment.Builder()
            .withTitle(getString(errorDialog.titleRes))
            .withMessage(getString(errorDialog.messageRes))
            .withPositiveButton(getString(errorDialog.positiveTextRes)) {
                errorDialog.positiveClick?.invoke()
            }

        errorDialog.negativeTextRes?.let {
            val negativeText = getString(it)
            mBDialogFragmentBuider.withNegativeButton(negativeText)
        }
        mBDialogFragmentBuider
            .build().show(requireActivity().supportFragmentManager, "tag.dialog.generic")
    }

    /**
     * Loading reuses the wallbox no-vehicle panel, with the spinner shown and the loadingHide view
     * hidden.
     */
    private fun displayNoVehicleLoading() {
        MyStarLogger.v("displayNoVehicleLoading", TAG)
        viewBinding.homeContentLayout.isVisible = false
        viewBinding.layoutHomeNoVehicleWallbox.homeNoConnectedVehicleAndWallbox.isVisible =
            true
        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicle.isVisible = false
        viewBinding.layoutHomeNoVehicleWallbox.loadingHide.isVisible = false
        viewBinding.layoutHomeNoVehicleWallbox.loadingSpinner.isVisible = true
    }

    /**
     * Subtitle text and the visibility of the add-vehicle button both come from
     * homeNoVehicleSelectedTextProvider.
     */
    private fun displayNoVehicleState() {
        MyStarLogger.v("displayNoVehicleState", TAG)
        viewBinding.homeContentLayout.isVisible = false
        viewBinding.layoutHomeNoVehicleWallbox.homeNoConnectedVehicleAndWallbox.isVisible =
            false
        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicle.isVisible = true
        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicleButton.setOnClickListener {
            context?.let {
                startActivity(
                    MBAssignVehicleActivity.getStartIntent(
                        context = it,
                        assignmentMode = AssignmentMode.DEFAULT
                    )
                )
            }
        }

        viewBinding.layoutHomeNoVehicle.txtSubtitle.setText(viewModel.homeNoVehicleSelectedTextProvider.subtitle)
        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicleButton.isVisible =
            viewModel.homeNoVehicleSelectedTextProvider.shouldShowAddVehicleButton()

        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicle.apply {
            // Assumes the panel sits in a FrameLayout. When shouldShowTabOnNoVehicle is false, the
            // bottom margin becomes the negative bottom navigation height; otherwise it is 0.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = if (!viewModel.mainActivityHandler.shouldShowTabOnNoVehicle()) {
                    this@HomeFragment.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height_negative)
                } else {
                    0
                }
            }
        }
    }

    /**
     * Same panel as the loading state, but with the spinner hidden and loadingHide shown, plus
     * listeners for adding a vehicle or a wallbox.
     */
    private fun displayAddWallboxNoVehicleState() {
        MyStarLogger.v("displayAddWallboxNoVehicleState", TAG)
        viewBinding.homeContentLayout.isVisible = false
        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicle.isVisible = false
        viewBinding.layoutHomeNoVehicleWallbox.homeNoConnectedVehicleAndWallbox.isVisible = true
        viewBinding.layoutHomeNoVehicleWallbox.loadingHide.isVisible = true
        viewBinding.layoutHomeNoVehicleWallbox.loadingSpinner.isVisible = false
        viewBinding.layoutHomeNoVehicleWallbox.btnAddVehicle.setOnClickListener {
            context?.let {
                startActivity(
                    MBAssignVehicleActivity.getStartIntent(
                        context = it,
                        assignmentMode = AssignmentMode.DEFAULT
                    )
                )
            }
        }

        viewBinding.layoutHomeNoVehicleWallbox.btnAddWallbox.setOnClickListener {
            leafPageNavigator.navigateToWallboxPreLoadingScreen()
        }
    }

    /**
     * Shows the item list and hides both no-vehicle panels.
     */
    private fun hideNoVehicleStates() {
        viewBinding.homeContentLayout.isVisible = true
        viewBinding.layoutHomeNoVehicleWallbox.homeNoConnectedVehicleAndWallbox.isVisible =
            false
        viewBinding.layoutHomeNoVehicle.homeNoConnectedVehicle.isVisible = false
    }

    /**
     * With no selected FIN or VIN the indicator is hidden rather than updated; both calls do
     * nothing before setupWarningIndicator has run.
     */
    private fun tryUpdateWarningIndicator() {
        if (myCarProvider.selectedFinOrVin == null) {
            warningIndicatorHandler?.hideWarningIndicator()
        } else {
            warningIndicatorHandler?.updateWarningIndicator()
        }
    }

    private fun tryToUpdateStorePromotion() {
        storePromotionHandler?.updatePromotionView()
    }

    /**
     * Both indicator handlers get the same offset and default margin from resourcesMapper and
     * track the same list, content layout and scroll container.
     */
    private fun setupWarningIndicator() {
        warningIndicatorHandler = HomeWarningIndicatorHandler(
            viewBinding.warningIndicator,
            viewBinding.homeItems,
            viewBinding.homeContentLayout,
            viewBinding.scrollContainer,
            resourcesMapper.warningIndicatorOffset,
            resourcesMapper.warningDefaultMargin
        )
    }

    private fun setupStoreIndicator() {
        storePromotionHandler = HomeStorePromotionHandler(
            appPreferences = appPreferences,
            viewBinding.homeItems,
            viewBinding.homeContentLayout,
            viewBinding.scrollContainer,
            resourcesMapper.warningIndicatorOffset,
            resourcesMapper.warningDefaultMargin
        )
    }

    private fun setupItemObserver() {
        // The queue is cleared before a new observer attaches, so the new view starts from an
        // empty queue; every command is then forwarded to the view model's commandQueue.
        viewModel.homeItemProvider.commandQueue.clear()
        viewModel.homeItemProvider.commandQueue.observe(
            viewLifecycleOwner
        ) {
            viewModel.commandQueue.send(it)
        }
        viewModel.homeItemProvider.connectLifecycleOwner(viewLifecycleOwner)
        viewModel.homeItemProvider.updateInfoItem(viewLifecycleOwner)
        viewModel.homeItemProvider.observeRemoteControlItemNavigation(viewLifecycleOwner)
    }

    /**
     * Loads the selected car on the IO dispatcher, then posts back through the view, which does
     * nothing if the view is gone. With no car the brand falls back to Brand's default constant,
     * while a car whose segment maps to no brand leaves the pattern unchanged.
     */
    private fun refreshBrandBackground() {
        // Launched in the fragment's lifecycle scope, not the view's, so the load is not tied to
        // the current view.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val car = myCarProvider.loadSelectedCar()
            view?.post {
                car?.apply {
                    vehicleSegment?.mapVehicleSegment()?.toBrand().also {
                        it?.let { brand ->
                            this@HomeFragment.setBackgroundBrandPattern(
                                brand
                            )
                        }
                    }
                } ?: this@HomeFragment.setBackgroundBrandPattern(Brand.MERCEDES)
            }
        }
    }

    /**
     * Asks for permissions only while the appointments feature is visible, and loads appointments
     * once they are granted; the helper is stored in permissionRequestHelper, replacing whatever
     * that field held.
     */
    private fun checkAppointmentsPermissions() {
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-home-appointments")) {
            PermissionRequestHelper(
                fragment = this,
                requestedSystemPermissions = userAppointmentProvider.getRequiredPermissions(),
                permissionPromptService = permissionPromptService
            ).apply {
                requestAll { granted, _ ->
                    if (granted) {
                        tryLoadAppointments()
                    }
                }
                permissionRequestHelper = this
            }
        }
    }

    /**
     * Asks for permissions only when canCacheData is true. On grant it schedules or cancels the
     * cache work request in lifecycleScope; on denial it only logs. This helper also replaces the
     * value in permissionRequestHelper.
     */
    private fun checkHealthPermissions() {
        if (healthDataServiceManager.canCacheData()) {
            PermissionRequestHelper(
                fragment = this,
                requestedSystemPermissions = healthDataPermissionHelper.getRequiredPermissions(),
                permissionPromptService = permissionPromptService
            ).apply {
                requestAll { granted, _ ->
                    if (granted) {
                        MyStarLogger.d(
                            "Permission is granted for health data aggregate data",
                            "HealthDataServiceManager"
                        )
                        lifecycleScope.launch {
                            healthDataServiceManager.healthDataCacheWorkHandler.scheduleOrCancelWorkRequest()
                        }
                    } else {
                        MyStarLogger.d(
                            "Permission is not granted for health data",
                            "HealthDataServiceManager"
                        )
                    }
                }
                permissionRequestHelper = this
            }
        } else {
            MyStarLogger.d(
                "Don't ask for health permissions since healthDataServiceManager.canCacheData() is false",
                "HealthDataServiceManager"
            )
        }
    }

    /**
     * Looks through allItems, not just the visible ones, and loads appointments for the first
     * AppointmentsItem; if there is none, nothing happens.
     */
    private fun tryLoadAppointments() {
        lifecycleScope.launch {
            viewModel.homeItemProvider.allItems
                .filterIsInstance<AppointmentsItem>()
                .firstOrNull()
                ?.loadUserAppointments()
        }
    }

    /**
     * The positive button opens the app's system settings from lifecycleScope; the negative button
     * only closes the dialog.
     */
    private fun showActivateParkingServiceDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_parking_service_activation_popup_title))
            .withMessage(resourcesMapper.getParkingServiceMessage(627))
            .withPositiveButton(getString(R.string.mystar_parking_service_activation_popup_open_settings_button_title)) {
                lifecycleScope.launch {
                    leafPageNavigator.navigateToAppSystemSettings()
                }
            }
            .withNegativeButton(getString(R.string.mystar_generic_close))
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * Updates the status of the given home item type
     */
    fun updateHomeItemStatus(homeItemType: HomeItemType?) {
        viewModel.updateHomeItemStatus(homeItemType)
    }

    /**
     * Worked example: width 1080 and height 1920 give a ratio of 0.5625; with
     * backgroundAspectRatio 0.75 the height branch applies, and a horizon position of 0.6 gives
     * upperToShift = 1920 * 0.1 = 192. bottomToShift is 960. With an image bottom of 900,
     * headerOffset 100 and paddingTop 50, horizontalMargin is 750, so backgroundOffset = -(192 +
     * 960 - 750) = -402.
     */
    internal fun calculateBackgroundOffset(metaInfo: BackgroundMetaInfo) {
        // Padding is adjusted first, even when the image offset is still 0 and the method returns
        // early.
        adjustRootViewPadding()

        if (currentVehicleImageOffset == 0) return
        val width = viewBinding.homeBrandBackgroundView.width
        val height: Int = viewBinding.homeBrandBackgroundView.height
        val ratio = width / height.toFloat()

        val verticalMargin = currentVehicleImageOffset - resourcesMapper.headerOffset
        val horizontalMargin = verticalMargin - viewBinding.homeItems.paddingTop

        // A view wider than the background's aspect ratio scales the image by width, so the shift
        // uses the scaled height, width / backgroundAspectRatio; otherwise it uses the view
        // height.
        val upperToShift = if (ratio > metaInfo.backgroundAspectRatio) {
            width / metaInfo.backgroundAspectRatio
        } else {
            height.toFloat()
        } * (metaInfo.relativeHorizonPosition - RELATIVE_CENTER)

        val bottomToShift = height * RELATIVE_CENTER

        backgroundOffset = (-(upperToShift + bottomToShift - horizontalMargin)).toInt()

        // Colors given as strings in the meta info are parsed with Color.parseColor; if a color is
        // absent, the default resource is used.
        viewBinding.topBackgroundColor.apply {
            metaInfo.colorTop?.let {
                setBackgroundColor(Color.parseColor(it))
            } ?: run {
                setBackgroundResource(metaInfo.defaultColorTop)
            }
        }
        viewBinding.homeContentLayout.apply {
            metaInfo.colorBottom?.let {
                setBackgroundColor(Color.parseColor(it))
            } ?: run {
                setBackgroundResource(metaInfo.defaultcolorBottom)
            }
        }
        // Reapplies the translation with the current scroll position, so the background does not
        // jump while it waits for the next scroll event.
        val currentScrollY = viewBinding.scrollContainer.scrollY
        viewBinding.homeBrandBackgroundView.apply {
            translationY = (backgroundOffset - currentScrollY).toFloat()
        }
    }

    /**
     * If the root's window y is at least the action bar height, it is already below the toolbar
     * and gets no top padding; otherwise the top padding equals the action bar height. For
     * example, a 168px bar with the root at y 0 gives 168px of padding, and the root at y 210
     * gives 0.
     */
    private fun adjustRootViewPadding() {
        val location = intArrayOf(0, 0)
        viewBinding.root.apply {
            getLocationInWindow(location)

            val tv = TypedValue()
            requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, this@HomeFragment.resources.displayMetrics)

            val currentRootViewYPos = location[Y_ARRAY_POS]
            MyStarLogger.v(
                "fixAdjustPadding currentRootViewYPos:$currentRootViewYPos, actionBarHeight:$actionBarHeight",
                TAG
            )
            if (currentRootViewYPos >= actionBarHeight) {
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                MyStarLogger.d(
                    "Setting home root view padding to zero as content is not being displayed under toolbar",
                    TAG
                )
            } else {
                MyStarLogger.v(
                    "Setting home root view padding top to the same size as action bar as it is being displayed under it",
                    TAG
                )
                setPadding(paddingLeft, actionBarHeight, paddingRight, paddingBottom)
            }
        }
    }

    internal fun updateCommandProgress(
        @StringRes statusRes: Int,
        progressState: CommandProgressViewState?,
        navigateToPage: () -> Unit
    ) {
        // The empty string resource is the signal to hide the indicator; any other status shows it
        // with the shared animation listener.
        if (statusRes == R.string.empty_string) {
            viewBinding.commandProgressIndicator.isVisible = false
        } else {
            viewBinding.commandProgressIndicator.apply {
                isVisible = true
                displayProgress(
                    getString(statusRes),
                    progressState,
                    action = navigateToPage,
                    listener = myCarProvider.commandProgressViewService.commandAnimationHelper.listener
                )
            }
        }
    }

    /**
     * Hides the indicator and calls displayProgress with no arguments.
     */
    internal fun hideCommandProgress() {
        viewBinding.commandProgressIndicator.isVisible = false
        viewBinding.commandProgressIndicator.displayProgress()
    }

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * Index of the y coordinate in the array filled by getLocationInWindow.
         */
        private const val Y_ARRAY_POS = 1
        /**
         * Half-way point used both to center the horizon shift and to place the background's
         * bottom half.
         */
        private const val RELATIVE_CENTER = 0.5f
        private const val LOCATION_WINDOW_ARRAY_SIZE = 2
    }
}

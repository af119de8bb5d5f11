/*
 * Hosts a bottom navigation bar and a view pager of four child fragments (home, vehicle, map,
 * store) and keeps the selected menu item and the visible page in step. A tap on the bar goes
 * through loadTabContent to the view model's navigateToTab, and the observed viewState's
 * TabItemNavigation state is what moves the pager, through changeCurrentItem. The companion
 * tabItems table maps each tab name to a menu id and a pager position, and lookups go by name
 * through getTabItem. Map requests from HomeTabNavigator select the map tab and then hand the map
 * page, cast to MapInteractor, to a block. The activity's content container is stretched to the
 * parent edges when the view is created and anchored below the toolbar again when it is destroyed.
 */
package com.ixtatia.mycar.screen.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyHomeFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.EComVisibility
import com.ixtatia.mycar.app.ecom.ui.EComStoreTabFragment
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.databinding.LayoutHomeNavigationPageBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.hometab.HomeFragment
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.screen.vehicle.VehicleFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mbappfamily.utils.postToMainThread
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.mymap.MapInteractor
import com.ixtatia.ris.enterprise.mymap.NavigatorStationType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEvent
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEventHub
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenCallback
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.InitialZoomHandler
import com.ixtatia.ris.enterprise.shared.tracking.home.BottomNavigationEvent
import com.ixtatia.ris.enterprise.shared.ui.BackgroundPatternContainer
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.material.badge.BadgeDrawable
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Open, so a subclass can override members such as obtainMapInteractor to supply the map page
 * differently.
 */
open class HomeNavigationPageFragment : BaseFragment<HomeNavigationPageViewModel>(), MBAppFamilyHomeFragment,
    HomeTabNavigator,
    FullscreenCallback,
    OnFeatureChangedListener,
    HomeTabItemController {

    /**
     * Injected with Koin and read by toggleMapTabVisibility to decide whether the map menu item is
     * shown.
     */
    val featureVisibilityChecker: FeatureVisibilityChecker by inject()

    private val screenViewTracker: ScreenViewAnalytics by inject()

    /**
     * Supplies the store tab visibility flow that collectStoreTabVisibility collects while the
     * view is resumed.
     */
    internal val eComVisibility: EComVisibility by inject()

    /**
     * Built on first access in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter and page fragments until onDestroy clears the list.
     */
    private val pageAdapter: PageAdapter by lazy { createPageAdapter() }

    override fun getLayoutRes() = R.layout.layout_home_navigation_page

    /**
     * Every instance returns the same companion list, so menu ids and positions are shared by all
     * of them.
     */
    public override val tabItemList: List<TabItem>
        get() = HomeNavigationPageFragment.tabItems

    /**
     * Returns the first item with that exact name. For example "MAP" gives the item with
     * R.id.id_map_tab and position 2, while an unknown name falls back to a new TabItem().
     */
    override fun getTabItem(tabName: String): TabItem {
        return this.tabItemList.firstOrNull { it.tabName == tabName } ?: TabItem()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPageAdapter(): PageAdapter {
        // Reuses a page fragment that childFragmentManager already holds, for example after state
        // restoration, so the pager gets no duplicate; the exact class comparison keeps a subclass
        // instance from being taken for the page.
        val homeFragment = childFragmentManager.fragments.firstOrNull {
            it is HomeFragment && it::class.java == HomeFragment::class.java
        } ?: HomeFragment::class.java.getDeclaredConstructor().newInstance()

        val vehicleFragment = childFragmentManager.fragments.firstOrNull {
            it is VehicleFragment && it::class.java == VehicleFragment::class.java
        } ?: VehicleFragment::class.java.getDeclaredConstructor().newInstance()

        val mapFragment = childFragmentManager.fragments.firstOrNull {
            it is MapFragment && it::class.java == MapFragment::class.java
        } ?: MapFragment::class.java.getDeclaredConstructor().newInstance()

        val storeFragment = childFragmentManager.fragments.firstOrNull {
            it is EComStoreTabFragment && it::class.java == EComStoreTabFragment::class.java
        } ?: EComStoreTabFragment::class.java.getDeclaredConstructor().newInstance()

        // The order here sets the pager positions 0 to 3 and must match the positions in tabItems,
        // because every getItem(getTabItem(...).position) call relies on it.
        return PageAdapter(arrayListOf(homeFragment, vehicleFragment, mapFragment, storeFragment))
    }

    /**
     * Resolved through Koin's getViewModel, scoped to this fragment.
     */
    override fun createViewModel(): HomeNavigationPageViewModel {
        return getViewModel<HomeNavigationPageViewModel>()
    }

    /**
     * Assigned in onViewCreated; onDestroy checks isInitialized because it can run when no view
     * was ever created.
     */
    lateinit var viewBinding: LayoutHomeNavigationPageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = LayoutHomeNavigationPageBinding.bind(view)
        // The menu must be inflated first, or the findItem calls in setupBottomNavigation return
        // null and the default selection in setupScreenPager has no item to select.
        setMenuLayout()
        setupBottomNavigation()
        setupScreenPager()
        (pageAdapter.getItem(getTabItem("MAP").position) as? MapFragment)?.run {
            fullscreenHandler = FullscreenHandler(
                this@HomeNavigationPageFragment,
                this@HomeNavigationPageFragment.viewBinding.viewShadow,
                this@HomeNavigationPageFragment.viewBinding.viewBottomNavigation
            )
        }
        // Stretches the content container to all parent edges while this page is shown;
        // onDestroyView undoes it.
        prepareContainerForFullscreen()
        subscribeToNavigationHub()
        collectStoreTabVisibility()

        // Null states are filtered out. Each state carries one legacy state and a list of badge
        // infos, and the badges are refreshed after every state whichever branch ran.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { homePageStates ->
            when (val legacyViewState = homePageStates.legacyViewState) {
                is LegacyHomeNavigationPageViewState.DisplayCarBrandBackgroundPattern -> {
                    // Applies the brand pattern to every page that implements
                    // BackgroundPatternContainer and silently skips the others.
                    for (position in 0 until pageAdapter.count) {
                        (pageAdapter.getItem(position) as? BackgroundPatternContainer)?.apply {
                            setBackgroundBrandPattern(legacyViewState.brand)
                        }
                    }
                }
                is LegacyHomeNavigationPageViewState.DisplayVehicleAvailability -> {
                    // The bar and its shadow are hidden or shown together, so without an available
                    // vehicle no tab can be chosen from the bar.
                    viewBinding.viewBottomNavigation.isVisible = legacyViewState.isVehicleAvailable
                    viewBinding.viewShadow.isVisible = legacyViewState.isVehicleAvailable
                }
                is LegacyHomeNavigationPageViewState.TabItemNavigation -> {
                    setMenuContentFragment(legacyViewState.tabItem)
                }
                is LegacyHomeNavigationPageViewState.VehicleTabVisibility -> {
                    // findItem returns null when the menu lacks the vehicle id, and then the
                    // assignment is skipped.
                    viewBinding.viewBottomNavigation.menu.findItem(R.id.id_vehicle_services_tab)?.isVisible =
                        legacyViewState.isVehicleTabVisible
                }
                else -> {
                    MyStarLogger.w("Unknown home navigation state $legacyViewState}", TAG)
                }
            }
            // Runs for every emitted state, including an unknown legacy state that only gets
            // logged.
            updateBottomNavigationInfo(homePageStates.bottomNavigationInfo)
        }

        // Registers this fragment as OnFeatureChangedListener for three keys; onDestroy
        // unregisters the same three, and onFeatureChanged reacts only to the map key.
        registerForFeatureKeys(this,
            "ris-mycar-map",
            "ris-mystar-show-zalridex-inbox",
            "ris-mystar-inbox-message-cn-entry")
    }

    /**
     * repeatOnLifecycle starts a new collection each time the view lifecycle reaches RESUMED and
     * cancels it when it drops below, so the store menu item is only updated while the page is in
     * front; the view lifecycle scope ends it when the view is destroyed.
     */
    private fun collectStoreTabVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eComVisibility.getStoreTabVisibilityFlow(this)
                    .collect { isVisible -> toggleStoreTabVisibility(isVisible) }
            }
        }
    }

    /**
     * For each info, the badge is looked up by menu id; getOrCreateBadge creates it on first use
     * and returns the same badge afterwards.
     */
    private fun updateBottomNavigationInfo(bottomNavigationInfos: List<BottomNavigationInfo>) {
        bottomNavigationInfos.forEach { bottomNavigationInfo ->
            val badge: BadgeDrawable? =
                viewBinding.viewBottomNavigation.menu.findItem(bottomNavigationInfo.menuId)?.let {
                    viewBinding.viewBottomNavigation.getOrCreateBadge(it.itemId)
                }

            if (badge == null) {
                MyStarLogger.w("Not able to update bottom navigation info for $bottomNavigationInfo", TAG)
                // Skips only this entry; the remaining infos are still applied.
                return@forEach
            }

            // The same offset and colour are applied on every update. Only visibility depends on
            // dotIndicatorVisible.
            badge.verticalOffset = resources.getDimension(R.dimen.badge_vertical_offset).toInt()
            badge.backgroundColor = resources.getColor(R.color.accent_secondary, requireContext().theme)
            badge.isVisible = bottomNavigationInfo.dotIndicatorVisible
        }
    }

    /**
     * A null tab is ignored. The name is looked up again so the canonical item from tabItems is
     * used, and the switch is handed to postToMainThread instead of running inline.
     */
    private fun setMenuContentFragment(tabItem: TabItem?) {
        postToMainThread {
            if (tabItem != null) {
                changeCurrentItem(getTabItem(tabItem.tabName))
            }
        }
    }

    public override fun setMenuLayout() {
        viewBinding.viewBottomNavigation.inflateMenu(R.menu.navigation_items)
    }

    /**
     * NavigationEventHub.navigationEvent is a shared LiveData; getContentIfNotHandled hands each
     * event out once, so a view recreated later does not repeat a navigation already done.
     */
    private fun subscribeToNavigationHub() {
        NavigationEventHub.navigationEvent.observe(viewLifecycleOwner) { event ->
            when (val navigationEvent = event.getContentIfNotHandled()) {
                is NavigationEvent.VehicleBatteryDialogNavigationEvent ->
                    leafPageNavigator.navigateToZevVehicleBatteryScreen(false,
                        navigationEvent.poolId,
                        navigationEvent.stationId,
                        navigationEvent.cpoEvseId,
                        navigationEvent.doIfAlreadyOpen,
                        navigationEvent.chargingExtraData)
                is NavigationEvent.QuickReservationApplyDialogNavigationEvent ->
                    leafPageNavigator.navigateToQuickReservationApplyScreen(false, navigationEvent.data)
                is NavigationEvent.QuickReservationDetailDialogNavigationEvent ->
                    leafPageNavigator.navigateToQuickReservationDetailScreen(true, navigationEvent.reservationId)
                is NavigationEvent.RatingSpaDialogNavigationEvent ->
                    leafPageNavigator.navigateToCommentSpaScreen(false, navigationEvent.webData)
                is NavigationEvent.SurroundingInfoSpaDialogNavigationEvent ->
                    leafPageNavigator.navigateToSurroundingInfoSpaScreen(false, navigationEvent.webData)
                is NavigationEvent.MapTabNavigationEvent ->
                    openMapTab()
                is NavigationEvent.PoiNavigationEvent ->
                    openPoiDetail(navigationEvent.data)
                // An event already handled yields null and navigates nowhere.
                null -> Unit
            }
        }
    }

    /**
     * reset clears every earlier constraint, such as the topToBottom set in
     * prepareContainerWithoutFullScreen, before the four parent edges are set; without it the old
     * top anchor would stay. Nothing happens if there is no activity, no such view, or the params
     * are not ConstraintLayout ones.
     */
    private fun prepareContainerForFullscreen() {
        (activity?.findViewById(R.id.content_container) as? ViewGroup)?.run container@{
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                reset()
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // The params object is changed in place rather than reassigned, so requestLayout
                // is what makes the container lay out again with them.
                this@container.requestLayout()
            }
        }
    }

    /**
     * The reverse of prepareContainerForFullscreen: topToTop is unset and the top is anchored
     * below R.id.toolbar, while the other three edges stay on the parent. onDestroyView calls it
     * before the view goes away.
     */
    override fun prepareContainerWithoutFullScreen() {
        (activity?.findViewById(R.id.content_container) as? ViewGroup)?.run container@{
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                reset()
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = R.id.toolbar
                this@container.requestLayout()
            }
        }
    }

    /**
     * HOME, at position 0, is the tab the pager and bar start on in setupScreenPager.
     */
    override fun defaultTab(): TabItem {
        return getTabItem("HOME")
    }

    /**
     * Sets accessibility descriptions for the four tabs and installs the selection listener; the
     * value it returns decides whether the bar shows the tapped item as selected.
     */
    public override fun setupBottomNavigation() {
        viewBinding.viewBottomNavigation.menu.findItem(HomeNavigationPageFragment.homeTabItem.menuId)?.apply {
            contentDescription = getString(R.string.mycar_tab_home_accessibility)
        }
        viewBinding.viewBottomNavigation.menu.findItem(HomeNavigationPageFragment.vehicleTabItem.menuId)?.apply {
            contentDescription = getString(R.string.mycar_tab_vehicle_accessibility)
        }
        viewBinding.viewBottomNavigation.menu.findItem(HomeNavigationPageFragment.mapTabItem.menuId)?.apply {
            contentDescription = getString(R.string.mycar_tab_map_accessibility)
        }
        viewBinding.viewBottomNavigation.menu.findItem(HomeNavigationPageFragment.storeTabItem.menuId)?.apply {
            contentDescription = getString(R.string.mycar_tab_store_accessibility)
        }

        viewBinding.viewBottomNavigation.setOnItemSelectedListener { menuItem ->
            val selectedTabItem: TabItem? = tabItemList.firstOrNull { it.menuId == menuItem.itemId }
            // For the map tab the load still runs, and changeCurrentItem checks the same theft
            // flag and shows the hint instead of moving the pager. Returning false while a theft
            // case is active keeps the map item from being shown as selected.
            if (selectedTabItem?.menuId == getTabItem("MAP").menuId) {
                // The map tab is not selected while a theft case is active
                loadTabContent(selectedTabItem)
                return@setOnItemSelectedListener !viewModel.isThereActiveTheftCase()
            }
            loadTabContent(selectedTabItem)
            return@setOnItemSelectedListener true
        }
        // Applies the current map feature flag once at setup; later flag changes arrive through
        // onFeatureChanged.
        toggleMapTabVisibility()
    }

    /**
     * A different tab asks the view model to navigate, while the tab already selected in the bar
     * is passed on as a reselect to the page if it implements Reselectable. Called from the
     * selection listener, selectedItemId still holds the previous tab.
     */
    override fun loadTabContent(tabItem: TabItem?) {
        tabItem?.run {
            if (viewBinding.viewBottomNavigation.selectedItemId != menuId) {
                viewModel.navigateToTab(this)
            } else {
                (pageAdapter.getItem(position) as? Reselectable)?.onReselected()
            }
        }
    }

    /**
     * Shown in childFragmentManager under SVH_MAP_HINT_DIALOG_TAG, with only a close button.
     */
    private fun showMapHintWhenThereIsActiveTheftCase() {
        MBDialogFragment.Builder()
            .withPositiveButton(getString(R.string.mystar_generic_close))
            .withTitle(getString(R.string.mystar_generic_popup_info_title))
            .withMessage(getString(R.string.mystar_tabbar_map_restricted_svh_exists_alert_text))
            .build()
            .show(childFragmentManager, SVH_MAP_HINT_DIALOG_TAG)
    }

    /**
     * isVisible is only written when it differs from the flag, so a repeated call with an
     * unchanged flag leaves the menu alone.
     */
    public override fun toggleMapTabVisibility() {
        viewBinding.viewBottomNavigation.menu.findItem(HomeNavigationPageFragment.mapTabItem.menuId)?.let { navItem ->
            val featureVisible = featureVisibilityChecker.isFeatureVisible("ris-mycar-map")
            if (navItem.isVisible != featureVisible) {
                navItem.isVisible = featureVisible
            }
        }
    }

    /**
     * Same pattern as the map tab, driven by the value collected from eComVisibility.
     */
    internal fun toggleStoreTabVisibility(isVisible: Boolean) {
        viewBinding.viewBottomNavigation.menu.findItem(HomeNavigationPageFragment.storeTabItem.menuId)?.let { navItem ->
            if (navItem.isVisible != isVisible) {
                navItem.isVisible = isVisible
            }
        }
    }

    private fun handleState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            loadTabContent(defaultTab())
        }
    }

    private fun setupScreenPager() {
        // With four tabs the limit is 3, so all pages other than the current one stay attached to
        // the pager.
        viewBinding.containerPager.offscreenPageLimit = homeViewPagerOffScreenPageLimit
        viewBinding.containerPager.adapter = pageAdapter
        viewBinding.containerPager.currentItem = defaultTab().position
        // The bar is set to HOME too, so the bar and the pager both start on the default tab.
        viewBinding.viewBottomNavigation.selectedItemId = defaultTab().menuId
    }

    /**
     * lastIndex of the four items is 3, so every other page is retained; with zero or one item
     * lastIndex is -1 or 0 and the fallback of 3 is used.
     */
    public override val homeViewPagerOffScreenPageLimit: Int
        get() = if (tabItemList.lastIndex > 0) tabItemList.lastIndex else HOME_PAGER_OFF_SCREEN_PAGE_LIMIT

    override fun changeCurrentItem(tabItem: TabItem) {
        // Only the map tab is restricted. With an active theft case the hint dialog is shown and
        // the pager stays on its current page.
        if (tabItem.tabName == "MAP" && viewModel.isThereActiveTheftCase()) {
            showMapHintWhenThereIsActiveTheftCase()
        } else {
            // Tracking runs before the pager moves, because it compares the current page with the
            // target page.
            trackBottomNavigationClick(tabItem.tabName,
                oldTabPosition = viewBinding.containerPager.currentItem,
                newTabPosition = tabItem.position)

            // smoothScroll is false, so the pager jumps straight to the page without a scroll
            // animation.
            viewBinding.containerPager.setCurrentItem(tabItem.position, false)
        }
    }

    private fun trackBottomNavigationClick(tabName: String, oldTabPosition: Int, newTabPosition: Int) {
        // Unknown names, and HOME itself, are reported with the home link name.
        @Suppress("KotlinConstantConditions")
        val bottomNavigationLinkName = when (tabName) {
            "VEHICLE" -> BottomNavigationEvent.BottomNavigationLinkName.LINK_NAME_VEHICLE
            "MAP" -> BottomNavigationEvent.BottomNavigationLinkName.LINK_NAME_MAP
            "STORE" -> BottomNavigationEvent.BottomNavigationLinkName.LINK_NAME_STORE
            else -> BottomNavigationEvent.BottomNavigationLinkName.LINK_NAME_HOME
        }

        // A switch to the page already shown sends no event, for example old 2 and new 2.
        if (oldTabPosition != newTabPosition) {
            BottomNavigationEvent.BottomNavigationClicked(bottomNavigationLinkName).trackEvent()
        }
    }

    override fun onDestroyView() {
        // Restores the container's layout below the toolbar before the view hierarchy is torn
        // down.
        prepareContainerWithoutFullScreen()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clearing the list drops the adapter's references to the page fragments; afterwards
        // getCount returns 0, which openMapWithNavigation checks for.
        pageAdapter.fragmentList.clear()
        // The binding exists only if onViewCreated ran; otherwise there is no pager to detach.
        if (::viewBinding.isInitialized) {
            viewBinding.containerPager.adapter = null
        }
        unregisterForFeatureKeys(this,
            "ris-mycar-map",
            "ris-mystar-show-zalridex-inbox",
            "ris-mystar-inbox-message-cn-entry")
        super.onDestroy()
    }

    public override fun openGeofencing(navigateToViolationList: Boolean) {
        // Sets the shared InitialZoomHandler flag before the map opens; most map requests here do
        // the same.
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openGeofencing(navigateToViolationList)
        }
    }

    /**
     * Unlike the other map requests here, this one leaves InitialZoomHandler.skipInitialZoom as it
     * is.
     */
    public override fun openVehicleLocation(coordinate: GeoCoordinate?) {
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openVehicleLocation(coordinate)
        }
    }

    override fun openAppointmentPoiDetail(nameOfAppointment: String, coordinate: GeoCoordinate) {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openAppointmentPoiDetail(nameOfAppointment, coordinate)
        }
    }

    /**
     * Only changes the bar selection; loading the page follows from the bar's selection listener.
     */
    public override fun openMapTab() {
        viewBinding.viewBottomNavigation.selectedItemId = getTabItem("MAP").menuId
    }

    override fun openStoreTab() {
        // Asks the view model for the tab first, then moves the bar selection to match;
        // openHomeTab and openVehicleTab use the same order.
        viewModel.navigateToTab(getTabItem("STORE"))
        viewBinding.viewBottomNavigation.selectedItemId = getTabItem("STORE").menuId
    }

    public override fun openMapSettings() {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openMapSettings()
        }
    }

    public override fun openMyChargingStations() {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openMyChargingStations()
        }
    }

    /**
     * Switches to the home tab and then lets the home page carry out the deep link; if that page
     * is not a HomeFragment, only an error is logged.
     */
    override fun navigateFromDeepLinkIfPossible() {
        viewModel.navigateToTab(getTabItem("HOME"))
        viewBinding.viewBottomNavigation.selectedItemId = getTabItem("HOME").menuId
        (pageAdapter.getItem(getTabItem("HOME").position) as? HomeFragment)?.navigateFromDeepLinkIfPossible() ?: MyStarLogger.e("navigateFromDeepLinkIfPossible: can not find HomeFragment!", TAG)
    }

    override fun openStationSearch(
        stationType: NavigatorStationType,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openStationSearch(stationType, aroundPoi, withZoomLevel)
        }
    }

    override fun openOverSizedNavigationMapSettings(ovnSettings: OverSizedNavigationSettings?,
        skipMapSettings: Boolean) {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openOverSizedNavigationMapSettings(ovnSettings, skipMapSettings)
        }
    }

    public override fun openPoiDetail(parkingDetailData: ParkingDetailData) {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openPoiDetail(parkingDetailData)
        }
    }

    override fun openParkingOnBoarding(type: OnBoardingTypes, showCloseButton: Boolean?) {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.openParkingOnBoarding(type, showCloseButton)
        }
    }

    override fun openHomeTab() {
        viewModel.navigateToTab(getTabItem("HOME"))
        viewBinding.viewBottomNavigation.selectedItemId = getTabItem("HOME").menuId
    }

    override fun openVehicleTab() {
        viewModel.navigateToTab(getTabItem("VEHICLE"))
        viewBinding.viewBottomNavigation.selectedItemId = getTabItem("VEHICLE").menuId
    }

    /**
     * Forwarded to the host activity when it implements HomeTabNavigator; otherwise the call does
     * nothing, as with the other activity delegations below.
     */
    override fun openMyTransactions() {
        (activity as? HomeTabNavigator)?.openMyTransactions()
    }

    override fun openIncompleteConfigFlow(finOrVin: String) {
        (activity as? HomeTabNavigator)?.openIncompleteConfigFlow(finOrVin)
    }

    override fun openTermsOfUse(onTermsOfUseClosed: (tosAccepted: Boolean) -> Unit) {
        (activity as? HomeTabNavigator)?.openTermsOfUse(onTermsOfUseClosed)
    }

    /**
     * Forwarded to the home page; nothing happens if that position holds some other fragment.
     */
    fun updateHomeItemStatus(homeItemType: HomeItemType?) {
        (pageAdapter.getItem(getTabItem("HOME").position) as? HomeFragment)?.updateHomeItemStatus(homeItemType)
    }

    override fun getToolbar(): Toolbar {
        // Hard cast: a host activity that is not an MBAppFamilyActivity throws ClassCastException
        // here.
        return (activity as MBAppFamilyActivity).createToolbar()
    }

    /**
     * Disables every menu item, hidden ones included, while the animation runs and enables them
     * all again when it stops.
     */
    override fun onAnimationStateChanged(isAnimating: Boolean) {
        viewBinding.viewBottomNavigation.menu.run {
            for (i in 0 until size()) {
                getItem(i).isEnabled = !isAnimating
            }
        }
    }

    /**
     * Based on the bar's selection, not on the pager's current page.
     */
    override fun isMapCurrentTab(): Boolean {
        return viewBinding.viewBottomNavigation.selectedItemId == getTabItem("MAP").menuId
    }

    override fun onFeatureChanged(key: String) {
        // Of the three registered keys, only the map key changes anything here.
        if (key == "ris-mycar-map") {
            toggleMapTabVisibility()
        }
    }

    override fun openGarage() {
        (activity as? HomeTabNavigator)?.openGarage()
    }

    override fun continueFuelingFlow() {
        InitialZoomHandler.skipInitialZoom = true
        openMapWithNavigation { mapInteractor ->
            mapInteractor.continueFuelingFlow()
        }
    }

    /**
     * Returns true when the back press was used to switch to HOME and false when HOME is already
     * selected, so the caller handles it.
     */
    fun handleBackToHome(): Boolean {
        if (viewBinding.viewBottomNavigation.selectedItemId != getTabItem("HOME").menuId) {
            openHomeTab()
            return true
        }
        return false
    }

    /**
     * The vehicle tab is tracked as "widgets", and any unknown id falls back to "home".
     */
    private fun getCurrentTabTrackingName(): String {
        return when (viewBinding.viewBottomNavigation.selectedItemId) {
            R.id.id_home_tab -> "home"
            R.id.id_vehicle_services_tab -> "widgets"
            R.id.id_map_tab -> "map"
            R.id.id_store_tab -> "store"
            else -> "home"
        }
    }

    fun onTabResumesToFront() {
        screenViewTracker.trackScreenView(getCurrentTabTrackingName())
    }

    /**
     * Always selects the map tab first. With an active theft case the block never runs; otherwise
     * it is handed to postToMainThread, and the count check skips it once onDestroy has cleared
     * the page list.
     */
    private fun openMapWithNavigation(block: (MapInteractor) -> Unit) {
        openMapTab()
        if (viewModel.isThereActiveTheftCase()) return
        postToMainThread {
            if (pageAdapter.count > 0) {
                block(obtainMapInteractor())
            }
        }
    }

    /**
     * Unchecked cast: throws if the page at the map position does not implement MapInteractor.
     */
    open fun obtainMapInteractor(): MapInteractor {
        return pageAdapter.getItem(getTabItem("MAP").position) as MapInteractor
    }

    /**
     * Inner, so it can use this fragment's childFragmentManager.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT brings only the page in view to RESUMED; the other
     * retained pages stay no further than STARTED.
     */
    inner class PageAdapter(val fragmentList: ArrayList<Fragment>) : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragmentList.size

        /**
         * Returns the same instance on every call, which lets the casts elsewhere reach a live
         * page; a position outside the list throws IndexOutOfBoundsException.
         */
        override fun getItem(pos: Int): Fragment = fragmentList[pos]

    }

    companion object {

        private const val TAG = "HomeNavigationPageFragment"

        fun newInstance(): Fragment = HomeNavigationPageFragment()

        private const val SVH_MAP_HINT_DIALOG_TAG = "SVH_MAP_HINT_DIALOG_TAG"

        /**
         * Used only when tabItems has fewer than two entries.
         */
        private const val HOME_PAGER_OFF_SCREEN_PAGE_LIMIT = 3

        /**
         * Positions must match the page order in createPageAdapter, and each menu id must exist in
         * R.menu.navigation_items for findItem to succeed.
         */
        private val tabItems = listOf(TabItem("HOME", R.id.id_home_tab, 0),
            TabItem("VEHICLE", R.id.id_vehicle_services_tab, 1),
            TabItem("MAP", R.id.id_map_tab, 2),
            TabItem("STORE", R.id.id_store_tab, 3))

        /**
         * first throws NoSuchElementException when the companion is initialized if a name is
         * missing from tabItems, as do the three lookups below.
         */
        val homeTabItem = tabItems.first { it.tabName == "HOME" }
        val vehicleTabItem = tabItems.first { it.tabName == "VEHICLE" }
        val mapTabItem = tabItems.first { it.tabName == "MAP" }
        val storeTabItem = tabItems.first { it.tabName == "STORE" }
    }
}

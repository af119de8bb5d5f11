/*
 * Runs a three-tab home screen (home, vehicle, map) in a non-swiping pager that is driven by a
 * bottom navigation bar. Tab changes from the bar listener, from the navigator methods and from
 * navigation hub events all go through viewModel.tabItem, whose observer moves the pager, sends a
 * tracking event and re-dispatches the brand background pattern. The map page gets a
 * FullscreenHandler built from this page, the shadow and the bottom bar. While the view exists,
 * the activity content container is pinned to the whole parent; when the view is torn down it is
 * attached below the toolbar again. Feature-key callbacks toggle the map tab and refresh the
 * background.
 */
package com.ixtatia.mycar.screen.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyHomeFragment
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbappfamily.utils.extensions.registerForFeatureKeys
import com.ixtatia.mbappfamily.utils.extensions.unregisterForFeatureKeys
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.HomeFragment
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.brandOverride
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.screen.vehicle.VehicleFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingDetailData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenCallback
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.InitialZoomHandler
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.BackgroundPatternContainer
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.shared.ui.NavigationEventHub
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class HomeNavigationPage : BaseFragment<HomeNavigationPageViewModel>(), MBAppFamilyHomeFragment, HomeTabNavigator, FullscreenCallback, OnFeatureChangedListener {

    /**
     * Pager positions must match the order of the fragment list built in pageAdapter: 0 home, 1
     * vehicle, 2 map.
     */
    companion object {
        const val HOME_SCREEN_POSITION = 0
        const val VEHICLE_SCREEN_POSITION = 1
        const val MAP_SCREEN_POSITION = 2
        fun newInstance() = HomeNavigationPage()
    }

    override fun getLayoutRes(): Int = R.layout.layout_home_navigation_page

    /**
     * Injected through Koin. It decides whether the map tab is visible and supplies the brand
     * override that beats the view model's brand.
     */
    val featureVisibilityChecker: FeatureVisibilityChecker by inject()

    /**
     * Built lazily on first access. For each page it reuses a fragment of that exact class
     * (subclasses do not match) that is already attached to childFragmentManager, as after state
     * restore, so no duplicate is created. Otherwise it makes a new one through the no-argument
     * constructor. The list order defines the position constants.
     */
    private val pageAdapter: PageAdapter by lazy {
        PageAdapter(
            arrayListOf(
                childFragmentManager.fragments.firstOrNull { it is HomeFragment && it.javaClass == HomeFragment::class.java }
                    ?: HomeFragment::class.java.newInstance(),
                childFragmentManager.fragments.firstOrNull { it is VehicleFragment && it.javaClass == VehicleFragment::class.java }
                    ?: VehicleFragment::class.java.newInstance(),
                childFragmentManager.fragments.firstOrNull { it is MapFragment && it.javaClass == MapFragment::class.java }
                    ?: MapFragment::class.java.newInstance()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomNavigation()
        handleState(savedInstanceState)
        setupScreenPager()
        // Reading getItem here forces the lazy adapter into existence. The hard cast relies on
        // position 2 holding the MapFragment.
        val mapFragment = pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment
        val shadow = requireView().findViewById<View>(R.id.view_shadow)
        val bottomView = requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation)
        mapFragment.setFullscreenHandler(
            FullscreenHandler(
                this,
                shadow,
                bottomView))
        prepareContainerForFullscreen()
        subscribeToNavigationHub()
        // Each emitted brand is pushed to every page that implements BackgroundPatternContainer;
        // other pages are skipped. A non-null brandOverride replaces the emitted brand on every
        // page.
        viewModel.carBrandBackgroundPattern.observeFilterNotNull(viewLifecycleOwner) { brand ->

            for (i in 0 until pageAdapter.count) {
                val pager = (pageAdapter.getItem(i) as? BackgroundPatternContainer) ?: continue
                val brandOverride = featureVisibilityChecker.brandOverride ?: brand
                pager.setBackgroundBrandPattern(brandOverride)
            }
        }

        // These keys must match the ones unregistered in onDestroy and the ones checked in
        // onFeatureChanged.
        registerForFeatureKeys("ris-mycar-map", "ris-mystar-holiday-background-easter")
    }

    private fun subscribeToNavigationHub() {
        // contentIfNotHandled hands out each event's content only once, so an event replayed to a
        // later view lifecycle does not navigate again. Unmatched or already handled events do
        // nothing.
        NavigationEventHub.navigationEvent.observe(viewLifecycleOwner, Observer { event ->
            when (val navigationEvent = event.contentIfNotHandled) {
                is NavigationEvent.VehicleBatteryDialogNavigationEvent -> {
                    leafPageNavigator.navigateToZevVehicleBatteryScreen(
                        showWithDelay = false,
                        poolId = navigationEvent.poolId,
                        stationId = navigationEvent.stationId,
                        cpoEvseId = navigationEvent.cpoEvseId,
                        doIfAlreadyOpen = navigationEvent.doIfAlreadyOpen
                    )
                }
                is NavigationEvent.RatingSpaDialogNavigationEvent -> {
                    leafPageNavigator.navigateToCommentSpaScreen(
                        showWithDelay = false,
                        webData = navigationEvent.webData
                    )
                }
                is NavigationEvent.AvpBookingDialogNavigationEvent -> {
                    // Switches to the home tab first, then opens the valet parking screen with
                    // both flags false.
                    openHomeTab()
                    leafPageNavigator.navigateToAutomatedValetParkingScreen(false, false)
                }
                is NavigationEvent.MapTabNavigationEvent -> {
                    openMapTab()
                }
            }
        })
    }

    private fun prepareContainerForFullscreen() {
        // reset() clears every existing constraint; the container is then pinned to all four
        // parent edges so it fills the screen. requestLayout applies the change.
        val container = activity?.findViewById<ViewGroup>(com.drasazo.android.R.id.content_container)
        container?.apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                reset()
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                requestLayout()
            }
        }
    }

    private fun prepareContainerWithoutFullScreen() {
        // Undoes the fullscreen layout: the top is attached below the toolbar, bottom and start
        // stay on the parent, and end is left unset.
        val container = activity?.findViewById<ViewGroup>(com.drasazo.android.R.id.content_container)
        container?.apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                reset()
                topToTop = ConstraintSet.UNSET
                bottomToBottom = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.UNSET
                topToBottom = R.id.toolbar
                requestLayout()
            }
        }
    }

    private fun setupBottomNavigation() {
        val bottomNavigation: BottomNavigationView = requireView().findViewById(R.id.view_bottom_navigation)
        // Maps the tapped menu id to a TabItem. Picking the vehicle tab refreshes it every time,
        // even when it is already current. The value is written only when it differs, so
        // re-selecting a tab does not move the pager or track again. Returning true lets the bar
        // show the item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            val tabItem = TabItem.values().firstOrNull { it.menuId == menuItem.itemId }
            if (tabItem != null && tabItem.menuId == TabItem.VEHICLE.menuId) {
                viewModel.refreshVehicleTab()
            }
            if (tabItem != viewModel.tabItem.value) {
                viewModel.tabItem.value = tabItem
            }
            true
        }

        // This observer is where tab state turns into a pager move.
        viewModel.tabItem.observeFilterNotNull(viewLifecycleOwner) {
            setMenuContentFragment(it)
        }

        // Without a vehicle, both the bottom bar and its shadow are hidden.
        viewModel.isVehicleAvailable.observeFilterNotNull(viewLifecycleOwner) { isVehicleAvailable ->
            requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation).visibility =
                if (isVehicleAvailable) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.view_shadow).visibility =
                if (isVehicleAvailable) View.VISIBLE else View.GONE
        }

        toggleMapTabVisibility()
    }

    private fun toggleMapTabVisibility() {
        view?.findViewById<BottomNavigationView>(R.id.view_bottom_navigation)?.run {
            // Returns early if the menu has no map item. Visibility is written only when it
            // differs from the feature state.
            val mapItem = menu?.findItem(R.id.id_map_tab) ?: return
            val isFeatureVisible = featureVisibilityChecker.isFeatureVisible("ris-mycar-map")
            if (mapItem.isVisible != isFeatureVisible) {
                mapItem.isVisible = isFeatureVisible
            }
        }
    }

    private fun handleState(savedInstanceState: Bundle?) {
        // Only a fresh start forces the home tab; after a restore the view model's tabItem drives
        // the pager.
        if (savedInstanceState == null) {
            setMenuContentFragment(TabItem.HOME)
        }
    }

    private fun setupScreenPager() {
        requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).apply {
            adapter = pageAdapter
        }
        // A limit of 2 with three pages keeps every page alive whichever tab is shown. From
        // position 0, pages 1 and 2 are both kept, so the map page is not destroyed when leaving
        // it.
        requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).offscreenPageLimit = 2
    }

    /**
     * getItem returns the fixed instance from the list, never a new one. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED.
     */
    inner class PageAdapter(val fragmentList: ArrayList<Fragment>) : FragmentStatePagerAdapter((childFragmentManager), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): Fragment = fragmentList[position]
    }

    /**
     * Null is ignored. Each tab jumps without smooth scrolling and tracks the simple class name of
     * its page. The dispatch is posted to the main looper so it runs after the current message,
     * re-sending the brand pattern once the page change has been processed.
     */
    private fun setMenuContentFragment(tabItem: TabItem?) {
        if (tabItem != null) {
            when (tabItem) {
                TabItem.HOME -> {
                    requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).setCurrentItem(HOME_SCREEN_POSITION, false)
                    MBTrackingService.trackEvent(MyStarEvent.ScreenTracking.HomeTabItemOpen(HomeFragment::class.java.simpleName))
                }
                TabItem.VEHICLE -> {
                    requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).setCurrentItem(VEHICLE_SCREEN_POSITION, false)
                    MBTrackingService.trackEvent(MyStarEvent.ScreenTracking.HomeTabItemOpen(VehicleFragment::class.java.simpleName))
                }
                TabItem.MAP -> {
                    requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).setCurrentItem(MAP_SCREEN_POSITION, false)
                    MBTrackingService.trackEvent(MyStarEvent.ScreenTracking.HomeTabItemOpen(MapFragment::class.java.simpleName))
                }
            }
            Handler(Looper.getMainLooper()).post { viewModel.carBrandBackgroundPattern.dispatch() }
        }
    }

    /**
     * menuId links each tab to its bottom-navigation item; the selection listener looks tabs up by
     * it.
     */
    enum class TabItem(val menuId: Int) {
        HOME(R.id.id_home_tab),
        VEHICLE(R.id.id_vehicle_services_tab),
        MAP(R.id.id_map_tab)
    }

    override fun onDestroyView() {
        // Restores the container before super so screens shown after this one do not inherit the
        // fullscreen constraints.
        prepareContainerWithoutFullScreen()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this getCount returns 0 and getItem has nothing to return.
        pageAdapter.fragmentList.clear()
        // The view is usually gone by now, so the pager may not be found
        view?.findViewById<NoSwipeViewPager>(R.id.container_pager)?.adapter = null
        // Same keys as registered in onViewCreated.
        unregisterForFeatureKeys("ris-mycar-map", "ris-mystar-holiday-background-easter")
    }

    override fun openGeofencing(navigateToViolationList: Boolean) {
        // Switches tab first, then hands the request to the map page; the hard cast relies on
        // position 2.
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openGeofencing(navigateToViolationList)
    }

    override fun openVehicleLocation(coordinate: GeoCoordinate, updatedAt: Long?) {
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openVehicleLocation(coordinate, updatedAt)
    }

    override fun openAppointmentPoiDetail(nameOfAppointment: String, coordinate: GeoCoordinate) {
        // The static skip flag is set before the tab switch so it is already in place when the map
        // page reacts.
        InitialZoomHandler.setSkipInitialZoom(true)
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openAppointmentPoiDetail(nameOfAppointment, coordinate)
    }

    /**
     * Only switches to the map tab; no detail is passed to the map page.
     */
    override fun openAutomatedValetParkingDetail() {
        openMapTab()
    }

    private fun openMapTab() {
        // Sets the state first. When the bar's selection then fires the listener, the value
        // already equals MAP, so the observer is not triggered a second time.
        viewModel.tabItem.value = TabItem.MAP
        requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId = TabItem.MAP.menuId
    }

    private fun openHomeTab() {
        viewModel.tabItem.value = TabItem.HOME
        requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId = TabItem.HOME.menuId
    }

    override fun navigateFromDeepLinkIfPossible() {
        // A safe cast: if position 0 is not a HomeFragment, only the tab switch happens.
        openHomeTab()
        (pageAdapter.getItem(HOME_SCREEN_POSITION) as? HomeFragment)?.navigateFromDeepLinkIfPossible()
    }

    override fun openLastMileNavigation(vehicleCoordinate: GeoCoordinate, destinationCoordinate: GeoCoordinate) {
        InitialZoomHandler.setSkipInitialZoom(true)
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openLastMileNavigation(vehicleCoordinate, destinationCoordinate)
    }

    override fun openChargingStationSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        InitialZoomHandler.setSkipInitialZoom(true)
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openChargingStationSearch(aroundPoi, withZoomLevel)
    }

    override fun openPoiDetail(parkingDetailData: ParkingDetailData) {
        InitialZoomHandler.setSkipInitialZoom(true)
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openPoiDetail(parkingDetailData)
    }

    /**
     * Fails with a ClassCastException if the host activity is not an MBAppFamilyActivity.
     */
    override fun getToolbar(): Toolbar = (activity as MBAppFamilyActivity).createToolbar()

    /**
     * Every bottom item is disabled while an animation runs and enabled again when it ends, which
     * blocks tab changes mid-animation.
     */
    override fun onAnimationStateChanged(isAnimating: Boolean) {
        val bottomNavigation = requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation) ?: return
        val menu = bottomNavigation.menu ?: return
        for (i in 0 until menu.size()) {
            menu.getItem(i).isEnabled = !isAnimating
        }
    }

    /**
     * True only when the stored tab is MAP. This reads state, not the pager position.
     */
    override fun isMapCurrentTab() = viewModel.tabItem.value == TabItem.MAP

    override fun onFeatureChanged(key: String) {
        // Each key is handled on its own; any other key is ignored.
        if (key == "ris-mycar-map") {
            toggleMapTabVisibility()
        }
        if (key == "ris-mystar-holiday-background-easter") {
            viewModel.refreshBrandBackground()
        }
    }

    /**
     * Koin resolves the view model for this fragment.
     */
    override fun createViewModel() = getViewModel<HomeNavigationPageViewModel>()
}

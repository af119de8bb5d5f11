/*
 * Shows the search results for one place category in a bottom sheet over the map, and passes map,
 * filter, sorting and auto-search events to CategorySearchViewModel. The category and an optional
 * start point, zoom level or preselected POI come from the arguments written by the two
 * newInstance factories. onCreate starts the first search. onCreateView sets up the bottom sheet,
 * and onViewCreated subscribes to LiveData and navigator events for the life of the view. Between
 * onStart and onStop, a Timer polls AutoSearchHandler every 300 ms for the four listed categories,
 * and AutoSearchHandler calls back through the listener methods at the end of the class.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch

import android.graphics.Typeface.BOLD
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.ris.enterprise.mymap.CategorySearchDisplay
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial.AdditionalTutorialFragment
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.isAutoSearchAvailable
import com.ixtatia.ris.enterprise.mymap.features.search.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.LocationBasedDirectAccessDialogFragment
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.SpaceItemDecorator
import com.ixtatia.ris.enterprise.mymap.shared.R as SharedR
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.setInitialSlide
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

@Suppress("TooManyFunctions")
class CategorySearchFragment : Fragment(), OnRemoveFragmentEvent, AutoSearchHandler.AutoSearchListener,
    CategorySearchDisplay {

    private lateinit var viewBinding: FragmentCategorySearchNewBinding
    /**
     * A missing argument gives -1 and falls back to CHARGING_STATION. Any stored value must be a
     * valid ordinal, or entries[...] throws; the factories write category.ordinal, so this holds
     * for them.
     */
    private val category: Categories by lazy {
        val categoryOrdinal = arguments?.getInt(ARG_CATEGORY_ORDINAL, -1) ?: -1
        if (categoryOrdinal > -1) Categories.entries[categoryOrdinal] else Categories.CHARGING_STATION
    }

    private val categorySearchViewModel: CategorySearchViewModel by viewModel { parametersOf(category) }
    private val mapNavigator: MapNavigator by inject()
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()
    /**
     * This is read once, when the fragment is constructed. That forces the injected checker to
     * resolve at that point, and a later change in feature visibility is not seen by this
     * instance.
     */
    private val isAutoSearchAvailable = featureVisibilityCheckerAbstraction.isAutoSearchAvailable()
    private var areaLookupTimer: Timer? = null
    private var currentSorting: StationSorting? = null

    /**
     * This is null when there are no arguments or when the POI-detail factory built the fragment.
     * The TIRAMISU branch uses the typed getSerializable overload.
     */
    private val aroundPoi by lazy {
        arguments?.let {
            if (SDK_INT >= TIRAMISU) {
                it.getSerializable(ARG_AROUND_POI, GeoCoordinate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_AROUND_POI) as? GeoCoordinate
            }
        }
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key. A fragment built by the POI-detail factory
     * therefore yields 0.0, not null; null appears only when arguments is null.
     */
    private val withZoomLevel by lazy {
        arguments?.getDouble(ARG_WITH_ZOOM_LEVEL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model receives this fragment's lifecycle callbacks until onDestroy removes it.
        lifecycle.addObserver(categorySearchViewModel)

        if (category == Categories.FUELING_STATION) {
            // The payment method manager is set only for fueling stations, before any payment tip
            // popup is requested.
            categorySearchViewModel.paymentMethodManager = SDKProvider.providePaymentMethodManager()

            if (category.mayShowAdditionalInfoPopup()) {
                categorySearchViewModel.setPaymentTipPopup()
            }
        }

        // Because this runs in onCreate and not onCreateView, the first search happens once per
        // fragment instance, even if the view is recreated later.
        categorySearchViewModel.startSearch(aroundPoi, withZoomLevel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCategorySearchNewBinding.inflate(inflater, container, false)
        viewBinding.viewModel = categorySearchViewModel

        // This takes a snapshot of the sorting before observing. LiveData redelivers the current
        // value when the observer at the stationSorting subscription attaches; with the snapshot
        // equal to that value, the first delivery does not call onSortingChanged.
        currentSorting = categorySearchViewModel.stationSorting.value

        viewBinding.lifecycleOwner = this

        // The expand state is restored from currentScreenState, which subscribeToBottomSheetState
        // keeps in step with the navigator's sheet state.
        return viewBinding.root.apply {
            setBottomSheetCollapseAnchor(
                resources.getDimensionPixelSize(R.dimen.category_search_bottom_sheet_anchor).toFloat()
            )
            setInitialSlide(resources.getDimensionPixelSize(R.dimen.common_dimension_206dp).toFloat())
            setBottomSheetEnableHalfExpandedState(true)
            setBottomSheetExpandState(categorySearchViewModel.currentScreenState)
            setBottomSheetScrollableContent(R.id.searchSuggestions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // subscribeToMapTransform registers this fragment with AutoSearchHandler. It may also run
        // a pending area search right away, so it comes before the view-specific setup below.
        subscribeToZoomInClickEvent()
        subscribeToMapTransform()
        subscribeToFilterRefreshedEvent()
        subscribeToSnackbarEvent()

        with(viewBinding) {
            searchSuggestions.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The scroll shadow follows the scroll position of the suggestion list.
                        toggleViewByScroll(searchSuggestions, scrollShadow)
                    }
                }
            )

            with(filterList) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecorator(resources.getDimensionPixelSize(R.dimen.mb_unit_x3)))
            }
        }

        // The bounding box is recomputed only when the map reports that it has stopped moving, not
        // for each intermediate frame.
        categorySearchViewModel.mapManager.myMap.isMapTransforming.observe(viewLifecycleOwner) { isMoving ->
            if (! isMoving) categorySearchViewModel.updatedMapBoundingBox()
        }

        categorySearchViewModel.stationSorting.observe(viewLifecycleOwner) { sortingSelection ->
            if (currentSorting != sortingSelection) {
                currentSorting = sortingSelection

                categorySearchViewModel.onSortingChanged()
            }
        }

        categorySearchViewModel.locationBasedDirectAccessStation.observe(viewLifecycleOwner) {
            // showLocationBasedDirectAccessPopup sets this LiveData back to null, so the same
            // station is not shown again when the observer re-attaches.
            if (it != null) {
                showLocationBasedDirectAccessPopup(it)
            }
        }

        categorySearchViewModel.shouldShowAdditionalTutorial.observe(viewLifecycleOwner) {
            if (it == true) {
                AdditionalTutorialFragment().show(childFragmentManager, null)
                // Resetting to false makes each true value show the tutorial once.
                categorySearchViewModel.shouldShowAdditionalTutorial.value = false
            }
        }

        checkInitialPoiDetails()

        subscribeToBottomSheetState()

        category.connectLiveCycleOwner(viewLifecycleOwner)

        // Long-click on the map is turned off while this view exists.
        MapFeatureSetup.setLongClickEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(categorySearchViewModel)
    }

    private fun subscribeToBottomSheetState() {
        // The navigator's state LiveData may be absent, and null states are ignored, so the last
        // known screen state is kept.
        mapNavigator.bottomSheetState?.observe(viewLifecycleOwner) {
            it ?: return@observe

            categorySearchViewModel.currentScreenState = it
        }
    }

    private fun checkInitialPoiDetails() {
        arguments?.let { arg ->
            val poi = if (SDK_INT >= TIRAMISU) {
                arg.getSerializable(ARG_POI_DETAIL, PoiDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                arg.getSerializable(ARG_POI_DETAIL) as? PoiDetail
            }

            // The POI is removed from the arguments before the pin is dropped. Arguments survive
            // view recreation, and without the removal the pin would drop again each time the view
            // is built.
            if (poi != null) {
                arguments?.remove(ARG_POI_DETAIL)
                categorySearchViewModel.dropPin(poi, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // A WeakReference keeps the view model from holding the fragment strongly. onStop clears
        // it.
        categorySearchViewModel.fragment = WeakReference(this)
        categorySearchViewModel.onScreenShown()
        categorySearchViewModel.checkIfFiltersAreDefault()

        // Other categories get no periodic area lookup.
        when (category) {
            Categories.CHARGING_STATION,
            Categories.FUELING_STATION,
            Categories.WASH_STATION,
            Categories.PARKING,
            -> startAreaLookupUpdate()
        }
    }

    private fun startAreaLookupUpdate() {
        // A new Timer is made on each onStart, and onStop cancels it. run() executes on the
        // Timer's own background thread with no initial delay.
        areaLookupTimer = Timer()
        areaLookupTimer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    if (isAutoSearchAvailable) {
                        AutoSearchHandler.checkBoundingBoxInAreaForAutoSearch()
                    } else {
                        // Without auto-search, the check is skipped while the results still
                        // contain a LoadingItem. The return exits only this run; the timer keeps
                        // firing.
                        categorySearchViewModel.placesList.value?.let {
                            if (it.any { item -> item is LoadingItem }) {
                                return
                            }
                        }

                        AutoSearchHandler.checkBoundingBoxInArea()
                    }
                }
            },
            0,
            AREA_LOOKUP_UPDATE_PERIOD
        )
    }

    override fun onStop() {
        super.onStop()

        categorySearchViewModel.fragment = null
        categorySearchViewModel.onScreenHidden()

        areaLookupTimer?.cancel()
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        AutoSearchHandler.resetRequestedBoundingBox()

        // Markers stay on the map only when the caller passes LeaveMapMarkers.
        if (removeArguments.contains(RemoveArgument.LeaveMapMarkers).not()) {
            categorySearchViewModel.removeMarkers()
        }

        categorySearchViewModel.onRemove()

        // The spinner, button and sticky view added to the map around this screen are removed
        // together.
        mapNavigator.removeTopSpinner()
        mapNavigator.removeTopButton()
        mapNavigator.removeStickyViewFromMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This pairs with the addListener call in subscribeToMapTransform, so the handler holds no
        // listener past the view's lifetime.
        AutoSearchHandler.removeListener(this)
    }

    override fun zoomInAreaAndSearchFromDeepLink(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) {
        // The last area search is reused only when there are results and the category matches. For
        // example, a null or empty list makes isNullOrEmpty true, so the code zooms in and
        // searches.
        if (categorySearchViewModel.placesList.value.isNullOrEmpty().not() &&
            categorySearchViewModel.category == category
        ) {
            categorySearchViewModel.showLastAreaSearch()
        } else {
            categorySearchViewModel.zoomInAreaAndSearch(aroundPoi, withZoomLevel)
        }
    }

    private fun subscribeToZoomInClickEvent() {
        // Each zoom-in click re-runs the area search with the view model's own defaults. Nothing
        // is observed if the navigator has no such event.
        mapNavigator.zoomInClickEvent?.observe(viewLifecycleOwner) {
            categorySearchViewModel.zoomInAreaAndSearch()
        }
    }

    private fun subscribeToFilterRefreshedEvent() {
        category.getFilterRefreshedEvent().observe(viewLifecycleOwner) {
            // The filter change is acted on only when getContentIfNotHandled returns a value.
            if (it.getContentIfNotHandled() != null) {
                categorySearchViewModel.onFilterChanged(category)
            }
        }
    }

    private fun subscribeToSnackbarEvent() {
        // The snackbar shows the string resource carried by the event, and only if the navigator
        // provides a container.
        category.getSnackbarEvent().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { stringRes ->
                mapNavigator.snackBarContainer?.let { snackBarContainer ->
                    MBSnackbar
                        .make(snackBarContainer, getString(stringRes), SNACKBAR_LENGTH)
                        .apply { setLayoutType(MBSnackbarLayoutType.TwoLines) }.show()
                }
            }
        }
    }

    private fun subscribeToMapTransform() {
        AutoSearchHandler.addListener(this)

        // The request flag is cleared before searching, so a pending request is served once, and
        // only when auto-search is unavailable.
        if (isAutoSearchAvailable.not() && AutoSearchHandler.requestNewSearch) {
            AutoSearchHandler.requestNewSearch = false
            onSearchInThisAreaButtonClicked()
        }
    }

    private fun showLocationBasedDirectAccessPopup(fuelingStation: FuelingStation) {
        val fuelingStationDescription = "${fuelingStation.name}\n${fuelingStation.address.shortText}"
        val targetFragmentManager = context?.getSupportFragmentManager()

        // Here the method returns before clearing the pending station, which stays set in the view
        // model.
        if (targetFragmentManager == null) {
            MyStarLogger.w("showLocationBasedDirectAccessPopup: fragment manager couldn't found")
            return
        }

        // Clearing the value first keeps the observer from showing the popup again.
        categorySearchViewModel.locationBasedDirectAccessStation.value = null

        context?.let {
            FuelingEvents.LocationBasedDirectAccessViewed(LOCATION_BASED_VIEWED).trackEvent()

            val descriptionLabelText = SpannableString(fuelingStationDescription).apply {
                // Both spans cover the whole name-and-address text. They make it 1.2 times larger
                // and bold, and SPAN_EXCLUSIVE_INCLUSIVE extends them over text appended at the
                // end.
                setSpan(RelativeSizeSpan(1.2f), 0, fuelingStationDescription.length, SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(StyleSpan(BOLD), 0, fuelingStationDescription.length, SPAN_EXCLUSIVE_INCLUSIVE)
            }

            val dialogFragmentBuilder = LocationBasedDirectAccessDialogFragment.Builder()
                .withTitle(it.getString(SharedR.string.mystar_fuel_and_pay_start_process_title))
                .withMessage(it.getString(SharedR.string.mystar_fuel_and_pay_location_based_explanation))
                .withPositiveButton(it.getString(SharedR.string.mystar_fuel_and_pay_start_process)) {
                    // The positive action records its tracking event before the fueling flow
                    // starts at the station's coordinates.
                    FuelingEvents.StartFuelingFromLocationBasedDirectAccess(
                        START_FUELING_FROM_LOCATION_BASED
                    ).trackEvent()
                    mapNavigator.startFuelingFlow(fuelingStation, fuelingStation.coordinates)
                }
                .withNegativeButton(it.getString(SharedR.string.mystar_leafpage_fuel_and_pay_error_dismiss_button))
                .withOrientation(DialogButtonOrientation.VERTICAL)
            // The dialog goes on the fragment manager found from the context, not on
            // childFragmentManager.
            dialogFragmentBuilder.build(descriptionLabelText).show(targetFragmentManager, null)
        }
    }

    override fun onUserTransformMap() {
        // The user moved the map, as reported by AutoSearchHandler.
        categorySearchViewModel.userUpdatedMapBoundingBox()
    }

    override fun onSearchInThisAreaButtonClicked() {
        // Old markers are handled before new ones are requested, and the category is cleared
        // afterwards.
        categorySearchViewModel.handleOldMarkersForSearchTheArea()
        categorySearchViewModel.requestMarkers()
        categorySearchViewModel.clearCategory()
    }

    /**
     * The lock is on the fragment instance, so concurrent auto-search triggers reach the view
     * model one at a time.
     */
    @Synchronized
    override fun onAutoPoiSearchTriggered() {
        categorySearchViewModel.autoPoiSearchTriggered()
    }

    companion object {
        private const val ARG_POI_DETAIL = "arg.poiDetail"
        private const val ARG_CATEGORY_ORDINAL = "arg.categoryOrdinal"
        private const val ARG_AROUND_POI = "arg.aroundPoi"
        private const val ARG_WITH_ZOOM_LEVEL = "arg.withZoomLevel"

        private const val LOCATION_BASED_VIEWED = "location_based_access_viewed"
        private const val START_FUELING_FROM_LOCATION_BASED = "start_fueling_location_based_access"

        private const val SNACKBAR_LENGTH = 4000

        // Period in milliseconds of the timer that regularly checks the map's bounding box for a new search
        private const val AREA_LOOKUP_UPDATE_PERIOD = 300L

        /**
         * poiDetail may be null. checkInitialPoiDetails then finds nothing, and no start point or
         * zoom level is stored.
         */
        fun newInstance(category: Categories, poiDetail: PoiDetail?) = CategorySearchFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CATEGORY_ORDINAL, category.ordinal)
                putSerializable(ARG_POI_DETAIL, poiDetail)
            }
        }

        /**
         * This is used for deep-link style entry. startSearch receives both the start point and
         * the zoom level.
         */
        fun newInstance(category: Categories, aroundPoi: GeoCoordinate, withZoomLevel: Double) =
            CategorySearchFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CATEGORY_ORDINAL, category.ordinal)
                    putSerializable(ARG_AROUND_POI, aroundPoi)
                    putDouble(ARG_WITH_ZOOM_LEVEL, withZoomLevel)
                }
            }
    }
}

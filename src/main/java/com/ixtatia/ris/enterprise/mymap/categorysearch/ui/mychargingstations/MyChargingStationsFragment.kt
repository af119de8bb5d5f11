/*
 * Shows the user's saved charging stations inside the map bottom sheet and keeps the sheet's
 * sticky bottom content matched to that list. The view model supplies the data. Its item list
 * chooses between an add button, no sticky content while loading, and a too-many notice. Its
 * one-shot tutorial event opens a two-page onboarding dialog, whose forward button records the
 * tutorial as seen. While the fragment is started, the view model is asked to observe. Taps on
 * device and vehicle markers, and long clicks on the map, are switched off.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationsBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetActionButton
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyChargingStationsFragment : Fragment(), OnRemoveFragmentEvent {
    private lateinit var viewBinding: FragmentMyChargingStationsBinding
    internal val myStationsViewModel: MyChargingStationsViewModel by viewModel()
    private val navigator: MapNavigator by inject()

    /**
     * Inflated with no parent on first use, then reused each time the station count reaches
     * maxItemCount.
     */
    private val toManyView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.item_my_charging_station_to_many_stations, null, false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentMyChargingStationsBinding.inflate(inflater, container, false)
            .apply {
                viewModel = myStationsViewModel
                lifecycleOwner = this@MyChargingStationsFragment
            }

        // Sets the add button at once so the sheet has an action before the first item list
        // arrives; subscribeToItemList may replace it later.
        setStickyAddButton(viewBinding.root)

        // The sheet starts collapsed, R.id.itemList is its scrollable content, and the collapse
        // anchor comes from a dimension resource.
        viewBinding.root.setBottomSheetExpandState(BottomSheetState.COLLAPSED)
        viewBinding.root.setBottomSheetScrollableContent(R.id.itemList)
        viewBinding.root.setBottomSheetCollapseAnchor(R.dimen.my_charging_stations_bottom_sheet_anchor)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each scroll, toggleViewByScroll decides from the list's position whether scrollShadow
        // is shown.
        viewBinding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = viewBinding
                .itemList
                .toggleViewByScroll(viewBinding.scrollShadow)
        })

        // Launched in the view's scope but repeated on the fragment's lifecycle. observeOnStart
        // runs again on every move to STARTED, and its coroutine is cancelled when the fragment
        // stops.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                myStationsViewModel.observeOnStart(this@MyChargingStationsFragment)
            }
        }
        subscribeToItemList(view)

        setupMapFeatures()

        // The dialog opens only when getContentIfNotHandled returns non-null, so a consumed event
        // does not reopen it.
        myStationsViewModel.showTutorialEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showTutorialDialog()
            }
        }
    }
    private fun subscribeToItemList(view: View) {
        // A loading item takes priority and clears the sticky content. Otherwise the number of
        // station items decides. With a maxItemCount of 5, four stations show the add button and
        // five or more show toManyView. The last condition is the complement of the one before it,
        // so one branch always runs when nothing is loading.
        myStationsViewModel.items.observe(viewLifecycleOwner) { list ->
            val myStations = list.filterIsInstance<MyChargingStationItem>()
            val loading = list.firstOrNull { it is LoadingItem }

            if (loading != null) {
                navigator.setStickyBottomContent(null)
            } else if (myStations.size < myStationsViewModel.maxItemCount) {
                setStickyAddButton(view)
            } else if (myStations.size >= myStationsViewModel.maxItemCount) {
                navigator.setStickyBottomContent(toManyView)
            }
        }
    }

    /**
     * Disables marker clicks for the device and vehicle, and long clicks on the map, while this
     * list is set up.
     */
    private fun setupMapFeatures() {
        MapFeatureSetup.setDeviceMarkerClickable(false)
        MapFeatureSetup.setVehicleMarkerClickable(false)
        MapFeatureSetup.setLongClickEnabled(false)
    }

    /**
     * Passes the removal of this fragment on to the view model; the arguments are not used.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        myStationsViewModel.onRemove()
    }

    /**
     * Only the positive button has a callback, which calls setTutorialShown. The dialog is added
     * to childFragmentManager under POPUP_TAG.
     */
    private fun showTutorialDialog() = MBViewpagerDialogFragment
        .Builder()
        .withPages(createMyChargingStationOnboardingPages())
        .withNegativeButton(getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_close))
        .withPositiveButton(getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_next)) {
            myStationsViewModel.setTutorialShown()
        }
        .build()
        .show(childFragmentManager, POPUP_TAG)

    /**
     * A tap on the button tracks the add event and then navigates to the location screen. The
     * button is bound to viewLifecycleOwner.
     */
    private fun setStickyAddButton(view: View) {
        val config = SimpleActionButtonConfig(
            R.string.mystar_emsp_my_charging_stations_add
        ) {
            MyChargingStationEvents.AddChargingStationEvent.trackEvent()
            navigator.showMyChargingStationLocationFragment()
        }
        view.setBottomSheetActionButton(config, navigator, viewLifecycleOwner)
    }

    /**
     * Two pages, indexed 0 and 1. The first offers close and next, the second offers back and
     * continue, and each has its own title, description and image.
     */
    private fun createMyChargingStationOnboardingPages(): List<MBViewpagerDialogPageModel> {
        val onboardingPages = ArrayList<MBViewpagerDialogPageModel>()

        onboardingPages.add(
            TopImageHeaderDialogViewPagerModel(
                0,
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_step1_title),
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_step1_description),
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_close),
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_next),
                R.drawable.onboarding_mychargingstations_2
            )
        )
        onboardingPages.add(
            TopImageHeaderDialogViewPagerModel(
                1,
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_step2_title),
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_step2_description),
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_back),
                resources.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_continue),
                R.drawable.onboarding_mychargingstations_3
            )
        )
        return onboardingPages
    }

    companion object {
        private const val POPUP_TAG = "TUTORIAL_POPUP"
    }
}

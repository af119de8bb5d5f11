/*
 * Presents trip data as a dialog fragment whose Compose content draws the view model's state and
 * sends user actions back to it. The view model is added as a lifecycle observer in onCreate and
 * removed in onDestroy. onCreateView builds a ComposeView that collects viewState to render the
 * page and wraps it in a limited-connection overlay. onViewCreated observes navigation targets and
 * collects viewState a second time, while STARTED, to show or dismiss an info popup held in a
 * separate dialog. Preview composables build fixed or random view states to render the same
 * content.
 */
package com.ixtatia.mycar.leafpage.tripdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.tripdata.ui.MyStarArcStyle
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.random.Random
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionData
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramViewState
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType
import com.ixtatia.mycar.leafpage.tripdata.ui.ConsumptionDiagramPager
import com.ixtatia.mycar.leafpage.tripdata.ui.TripDataAccordionListItem
import com.ixtatia.mycar.leafpage.tripdata.ui.TripDataListItem
import com.ixtatia.mycar.leafpage.tripdata.ui.calculatePresetMaxValue
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarList
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListState

class TripDataDialog : LeafPageDialogFragment() {

    private val navigator: UiNavigator by inject()
    /**
     * Resolved lazily by Koin on first access; onCreate touches it first by adding it as a
     * lifecycle observer.
     */
    internal val viewModel: TripDataViewModel by viewModel()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    companion object {
        private const val TAG = "TripDataDialog"
        private const val POPUP_TAG = "POPUP"
        // Shared arc style built once in the companion; its six colors and five numbers are passed
        // to MyStarArcStyle by position, unchanged.
        val consumptionArcStyle = MyStarArcStyle(
            Color(0xFF11B854),
            Color(0xFFE9ED1D),
            Color(0xFFFF1919),
            Color(0xFF8EFFC2),
            Color(0xFFFFEC86),
            Color(0xFFFFA6A6),
            0.03f,
            0.43f,
            0.65f,
            20.0f,
            135.0f
        )

        // asSubLeafPage is stored in the arguments through DialogParams along with a second flag
        // that is always true; onCreateView reads dialogParams.isSubLeafPage to decide whether the
        // header shows its close button.
        fun newInstance(asSubLeafPage: Boolean = false) = TripDataDialog().apply {
            arguments = DialogParams.create(asSubLeafPage, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model receive this fragment's lifecycle events; the matching
        // removeObserver in onDestroy ends that link when the fragment is destroyed.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mergedView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // collectAsState recomposes the content each time viewState publishes a new
                    // value.
                    val state = viewModel.viewState.collectAsState().value
                    val isSubPage = dialogParams.isSubLeafPage
                    TripDataComposableContent(
                        state = state,
                        showHeaderAction = isSubPage,
                        onBackClick = { animateClose() },
                        onItemClick = { viewModel.onItemClicked(it) },
                        onPageChange = { viewModel.onPageSelected(it) },
                        onDiagramClick = { viewModel.onActivateServiceClicked() }
                    )
                }
            }
        }

        // The swipe-to-close view is the bare ComposeView, set before it is wrapped, while the
        // view returned to the framework is the overlay wrapper.
        setSwipeToCloseView(mergedView)
        return limitedConnectionOverlayInflater.inflateInToCompose(requireContext(), mergedView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the observer goes away with the view, and each
        // target is handed to the navigator with the hosting activity.
        viewModel.navigation.observe(viewLifecycleOwner) { navTarget ->
            navigator.navigateTo(navTarget, requireActivity())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED, so popup state is applied again from the first value the new collection
            // receives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    MyStarLogger.v("New state published $it", TAG)
                    // Every published state decides the popup: Info shows it and None dismisses
                    // it, so the popup follows the state rather than the user's last tap.
                    when (val popupState = it.popupState) {
                        is PopupState.Info -> showInfoPopup(popupState.data)
                        is PopupState.None -> dismissPopups()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * The close button reports the dismissal to the view model, and showOrReplace puts the dialog
     * under POPUP_TAG in the activity's fragment manager so that repeated Info states leave one
     * popup.
     */
    internal fun showInfoPopup(data: InfoPopupData) {
        MBDialogFragment.Builder().apply {
            withTitle(data.title)
            withMessage(data.message)
            withPositiveButton(requireActivity().getString(R.string.mystar_popup_legal_info_close_button)) {
                viewModel.onPopupDismissed()
            }
        }
            .build()
            .showOrReplace(requireActivity().supportFragmentManager, POPUP_TAG)
    }

    internal fun dismissPopups() {
        // Returns quietly when nothing is found under POPUP_TAG or the fragment is not a
        // DialogFragment, so a None state with no popup open does nothing.
        val popup = parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment ?: return
        // Allowing state loss keeps the dismissal from failing when it runs after the fragment
        // state has been saved.
        popup.dismissAllowingStateLoss()
    }
}

@MyStarPreview
@Composable
private fun TripDataComposableContentPreview() {
    // Empty loaded diagram data alongside the fixed preview lists.
    AppTheme {
        TripDataComposableContent(
            state = getViewState(graphState = ConsumptionDiagramViewState.ConsumptionDataLoaded(emptyList())),
            showHeaderAction = false
        )
    }
}

@MyStarPreview
@Composable
private fun TripDataComposableBEVPreview() {
    // Loaded diagram with one random electric entry from generateRandomDataItems.
    AppTheme {
        TripDataComposableContent(
            state = getViewState(
                graphState = ConsumptionDiagramViewState.ConsumptionDataLoaded(
                    generateRandomDataItems()
                )
            ),
            showHeaderAction = false
        )
    }
}

@MyStarPreview
@Composable
private fun MissingTripDataHiddenPreview() {
    // Hidden diagram state, with the same fixed lists below it.
    AppTheme {
        TripDataComposableContent(
            state = getViewState(graphState = ConsumptionDiagramViewState.Hidden),
            showHeaderAction = false
        )
    }
}

@MyStarPreview
@Composable
private fun MissingTripDataLoadingPreview() {
    // Loading diagram state, with the same fixed lists below it.
    AppTheme {
        TripDataComposableContent(
            state = getViewState(graphState = ConsumptionDiagramViewState.Loading),
            showHeaderAction = false
        )
    }
}

@Composable
private fun TripDataComposableContent(
    state: TripDataViewState,
    showHeaderAction: Boolean,
    onBackClick: () -> Unit = {},
    onItemClick: (MyStarListItemComposableFactory) -> Unit = {},
    onPageChange: (Int) -> Unit = {},
    onDiagramClick: () -> Unit = {},
) {
    // Callbacks are remembered once for the lifetime of this composition
    val pageChangeListener = remember { { position: Int -> onPageChange(position) } }
    val backClickListener = remember { { onBackClick() } }
    val itemClickListener = remember { { item: MyStarListItemComposableFactory -> onItemClick(item) } }

    Column {
        LeafPageHeader(
            title = stringResource(R.string.mycar_leafpage_trip_data_title),
            showCloseButton = showHeaderAction,
            onCloseClick = backClickListener
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AppTheme.colors.surfaceBackground),
        ) {
            // The diagram pager is always composed; page selection and activate-service clicks go
            // straight to the caller's callbacks.
            ConsumptionDiagramPager(
                consumptionDiagramViewState = state.consumptionDiagramViewState,
                onPageSelected = pageChangeListener,
                onActivateServiceClicked = onDiagramClick
            )
            // Each list is composed only when it has items; a spacer follows the overview and
            // start lists but not the reset list, which is last, so empty sections leave no gap.
            if (state.overviewItems.items.isNotEmpty()) {
                MyStarList(
                    modifier = Modifier,
                    state = state.overviewItems,
                    onItemClick = itemClickListener
                )
                Spacer(
                    modifier = Modifier
                        .height(LIST_SPACE_HEIGHT)
                        .fillMaxWidth()
                )
            }

            if (state.startItems.items.isNotEmpty()) {
                // Start and reset lists share the same remembered item click listener as the
                // overview list.
                MyStarList(
                    state = state.startItems,
                    onItemClick = itemClickListener
                )
                Spacer(
                    modifier = Modifier
                        .height(LIST_SPACE_HEIGHT)
                        .fillMaxWidth()
                )
            }

            if (state.resetItems.items.isNotEmpty()) {
                MyStarList(
                    state = state.resetItems,
                    onItemClick = itemClickListener
                )
            }
        }
    }
}

/**
 * Fixed preview state: each list gets its own figures, for example the overview list shows "245
 * km" and "72%", and only the diagram state varies between previews.
 */
private fun getViewState(graphState: ConsumptionDiagramViewState): TripDataViewState =
    TripDataViewState(
        overviewItems = MyStarListState(items = getPreviewList(245, 72)),
        startItems = MyStarListState(items = getPreviewList(241, 61)),
        resetItems = MyStarListState(items = getPreviewList(240, 60)),
        consumptionDiagramViewState = graphState
    )

/**
 * Builds two plain rows from the numbers and one accordion row; for range 241 and percent 61 the
 * rows end with "241 km" and "61%".
 */
private fun getPreviewList(range: Int, percent: Int): List<MyStarListItemComposableFactory> =
    listOf(
        TripDataListItem(
            startText = "Reset Preview Item 1",
            endText = "$range km",
            startIcon = R.drawable.ic_info_blue_24dp
        ),
        TripDataListItem(
            startText = "Reset Preview Item 2",
            endText = "$percent%",
            startIcon = R.drawable.ic_arrow_end
        ),
        TripDataAccordionListItem()
    )

/**
 * Vertical gap placed between consecutive non-empty lists.
 */
private val LIST_SPACE_HEIGHT = 12.dp

/**
 * One electric entry (a BEV has no fuel consumption) with random figures below the preset scale end.
 */
private fun generateRandomDataItems(): List<ConsumptionData> {
    // Random.nextDouble(from, until) returns a value in [maxScale / 2, maxScale), so with a
    // maxScale of 30 both figures fall in [15, 30); a maxScale of zero or below would make the
    // range empty and the call throw.
    val maxScale = calculatePresetMaxValue(FuelType.ELECTRIC)
    return listOf(
        ConsumptionData(
            average = Random.nextDouble(maxScale / 2, maxScale),
            latest = Random.nextDouble(maxScale / 2, maxScale),
            maxScale = maxScale,
            fuelType = FuelType.ELECTRIC
        )
    )
}

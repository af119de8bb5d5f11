/*
 * Shows the location list as a Compose screen inside a leaf-page dialog. The view model's state
 * and event handler go to LocationListScreen. Its one-off UI events are collected to navigate
 * forward or finish the flow. The view model is created with the station id given to newInstance,
 * so that id has to be set before the view is first built.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose.LocationListScreen
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationListFragment : LeafPageDialogFragment() {

    /**
     * Set only by newInstance and read once, when the lazily created view model is first accessed.
     */
    private var mbcxStationId: Int? = null

    val navigator: UiNavigator by inject()
    val viewModel: LocationListViewModel by viewModel {
        parametersOf(mbcxStationId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing the composition with the fragment's view also cancels the event collector
            // below.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LocationListScreen(
                        state = viewModel.state,
                        onEvent = viewModel::onEvent,
                        isSubLeafPage = dialogParams.isSubLeafPage,
                        onCloseClicked = { animateClose() }
                    )
                }
                // Keyed on the context, this effect starts once per composition rather than on
                // every recomposition.
                LaunchedEffect(requireContext()) {
                    // Forward navigation and finishing the flow are acted on here; any other event
                    // is dropped. With no flow id the finish event is dropped too.
                    viewModel.uiEvent.collect { event ->
                        if (event is UIEvent.NavigateForward) {
                            navigator.navigateTo(event.navParams, requireActivity())
                        } else if (event is UIEvent.FinishFlow) {
                            getFlowId()?.let { id ->
                                leafPageFlowManager.finishFlow(id, activity = requireActivity(), animated = true)
                            }
                        }
                    }
                }
            }
            // Passes the flow id, which may be null, to the view model each time the view is
            // created.
            viewModel.setFlowId(getFlowId())
        }.also {
            setSwipeToCloseView(it)
        }
    }

    companion object {
        /**
         * Dialog params travel in the arguments bundle; the station id is assigned straight onto
         * the new instance and defaults to null.
         */
        fun newInstance(params: DialogParams, mbcxStationId: Int? = null): LocationListFragment = LocationListFragment().apply {
            arguments = DialogParams.create(params)
            this.mbcxStationId = mbcxStationId
        }
    }
}

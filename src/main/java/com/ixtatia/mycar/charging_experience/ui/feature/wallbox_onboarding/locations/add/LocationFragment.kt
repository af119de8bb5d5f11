/*
 * Hosts the location-adding screen of the wallbox onboarding flow inside a dialog fragment,
 * drawing it with Compose. The map manager is initialised once, and its map is then handed to
 * LocationScreen. The view model, created with the station id, supplies the state and handles the
 * screen's events. Its FinishFlow event closes the current leaf-page flow.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.LocationScreen
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationFragment : LeafPageDialogFragment(), MapManager.MapLongClickListener {

    private val manager: MapManager by inject()
    /**
     * Created lazily on first access, during composition, so mbcxStationId must already be set by
     * then, as newInstance does right after construction.
     */
    private val viewModel: LocationViewModel by viewModel {
        parametersOf(mbcxStationId)
    }

    // station id handed to the view model when it is created
    private var mbcxStationId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so the LaunchedEffect collectors below
            // are cancelled when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {

                    // Stays null until the first LaunchedEffect assigns it, and nothing is drawn
                    // before then.
                    var myMap by remember { mutableStateOf<MyMap?>(null) }

                    // init map if necessary
                    LaunchedEffect(Unit) {
                        if (!manager.isInitialized()) {
                            // Passes this fragment, which implements
                            // MapManager.MapLongClickListener, and runs only when the manager is
                            // not yet initialised.
                            manager.init(requireContext(), this@LocationFragment)
                        }
                        // Assigning the map triggers recomposition, which then draws
                        // LocationScreen.
                        myMap = manager.myMap
                    }

                    // register ui event handler
                    LaunchedEffect(requireContext()) {
                        // collect suspends for as long as the effect lives, and the effect
                        // restarts only if the context key changes.
                        viewModel.uiEvent.collect { event ->
                            if (event is UIEvent.FinishFlow) {
                                // When getFlowId returns null, the FinishFlow event is ignored.
                                getFlowId()?.let { id ->
                                    leafPageFlowManager.finishFlow(id, activity = requireActivity(), animated = true)
                                }
                            }
                        }
                    }

                    // render screen
                    myMap?.let { map ->
                        LocationScreen(
                            state = viewModel.state.collectAsState().value,
                            onEvent = viewModel::onEvent,
                            animateClose = { animateClose() },
                            map = map
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
    }

    override fun onLongClickEvent(coordinate: GeoCoordinate?) {

    }

    companion object {
        const val FLOW_ID_WALLBOX_ASSIGN_OR_CREATE_LOCATION = "WALLBOX_ASSIGN_OR_CREATE_LOCATION"

        /**
         * Dialog parameters go into the fragment arguments, while the station id is set only as a
         * field on the new instance.
         */
        fun newInstance(params: DialogParams, mbcxStationId: Int? = null) = LocationFragment().apply {
            this.arguments = DialogParams.create(params)
            this.mbcxStationId = mbcxStationId
        }
    }

}

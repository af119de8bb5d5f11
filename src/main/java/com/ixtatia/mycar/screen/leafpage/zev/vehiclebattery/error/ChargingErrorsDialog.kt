/*
 * Shows charging errors in a dialog whose Compose content is drawn from the view model's view
 * state, and sends each error action the user picks to another screen. The view model is added as
 * a lifecycle observer in onCreate, before any view exists, and its state flow is collected inside
 * the ComposeView built in onCreateView. A close click and a swipe on the root view both close the
 * dialog. Each ErrorAction maps to one handler: dealer search, the support page, or charging
 * station search.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargingErrorsDialog : LeafPageDialogFragment() {

    private val viewModel: ChargingErrorsViewModel by viewModel()
    private val leafPageOpener: LeafPageOpener by inject()
    private val vehicleInfoManager: VehicleInfoManager by inject()
    private val uiCommandNavigator: UICommandNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).also {
        it.setContent {
            // Nothing is drawn while the state is null; collectAsState recomposes the content on
            // each new value the flow emits.
            viewModel.viewState.collectAsState().value?.let { viewState ->
                AppTheme {
                    ChargingErrorsView(
                        viewState = viewState,
                        onCloseClick = { animateClose() },
                        onActionClicked = { errorAction ->
                            when (errorAction) {
                                ErrorAction.SEARCH_NEARBY_SERVICE_CENTER -> openDealerSearch()
                                ErrorAction.CALL_CAC_SUPPORT -> openSupportPage()
                                ErrorAction.SEARCH_NEARBY_CHARGING_STATION -> openChargingStations()
                            }
                        }
                    )
                }
            }
        }
    }

    internal fun openDealerSearch() {
        // Reads the current value of the flow once; if no vehicle info is loaded yet, the click
        // does nothing and shows no message.
        val vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value
        vehicleInfo?.apply {
            startActivity(
                MBSearchMerchantActivity.getStartIntent(
                    requireContext(),
                    false,
                    this.finOrVin,
                    DealerRole.SERVICE
                )
            )
        }
    }

    internal fun openSupportPage() {
        startActivity(
            Intent(requireContext(), SdkSupportPageActivity::class.java)
        )
    }

    internal fun openChargingStations() {
        // The dialog stack is cleared before navigating, and this fragment is still passed to the
        // navigator as the source.
        LeafPageNavigator.clearDialogStack(requireActivity(), false)
        uiCommandNavigator.navigate(
            command = Command.Navigation.HomeTab.OpenChargingStationSearch(
                aroundPoi = leafPageOpener.geoCoordinateForStationSearch,
                withZoomLevel = 15.0
            ),
            fragment = this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists when swipe-to-close is attached to it.
        setSwipeToCloseView(view)
    }

    companion object {
        /**
         * Passing the flag through arguments keeps it after the framework recreates the fragment,
         * which constructor fields would not.
         */
        fun newInstance(isSubLeafPage: Boolean) = ChargingErrorsDialog().apply {
            arguments = DialogParams.create(isSubLeafPage)
        }
    }
}

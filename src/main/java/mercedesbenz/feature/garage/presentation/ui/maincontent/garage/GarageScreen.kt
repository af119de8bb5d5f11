/*
 * Builds the garage screen. GarageScreen connects the GarageViewModel and the garage navigator to
 * GarageScreenContent, which draws the list from a GarageState. Two effects link the view model
 * and navigation: one hands the layout direction to the view model whenever it changes. The other
 * watches the continue-pairing flow and, when a pairing should continue, navigates and then resets
 * the flow. User actions return as callbacks, so returning a fleet vehicle and choosing the active
 * vehicle both call the view model.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.VehicleContinuePairing
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation
import mercedesbenz.feature.garage.presentation.ui.GarageState
import mercedesbenz.feature.garage.presentation.ui.GarageViewModel
import mercedesbenz.feature.garage.presentation.ui.GarageViewModelFactory
import mercedesbenz.feature.garage.presentation.ui.maincontent.common.AddVehicleButton
import mercedesbenz.feature.garage.presentation.ui.maincontent.common.GarageScaffold

/**
 * The garage: the user's selected vehicle on its stage, the other vehicles and the fleets, and the button that adds a
 * vehicle. Its view model is the activity's, shared with the vehicle detail and the fleet search.
 */
@Composable
fun GarageScreen(destinationsNavigator: DestinationsNavigator) {
    // GarageViewModelFactory needs the Application, so the application context is cast to it.
    val application = LocalContext.current.applicationContext as Application
    // Fails fast when the context chain holds no ComponentActivity, because that activity must own
    // the view model.
    val activity = LocalContext.current.findComponentActivity()
        ?: throw IllegalStateException("No ComponentActivity found")
    // With the activity as owner, every caller using the same owner gets one GarageViewModel
    // instance. The factory runs only when none exists yet.
    val viewModel = viewModel<GarageViewModel>(viewModelStoreOwner = activity, factory = GarageViewModelFactory(application))
    val navigator = LocalNavigation.current.garageNavigator

    val layoutDirection = LocalLayoutDirection.current
    // Keyed on the direction, so the effect runs again and updates the view model each time it
    // changes, for example from left-to-right to right-to-left.
    LaunchedEffect(layoutDirection) { viewModel.setLayoutDirection(layoutDirection) }

    // collectAsState recomposes on each new value of the pairing flow, and .value reads the
    // current one.
    val continuePairingProcess = viewModel.onContinuePairingProcessFlow.collectAsState().value
    // Keyed on that value, so every new emission restarts the effect. The value is split into the
    // pairing kind, the vehicle and a continue flag, and nothing happens while the flag is false.
    LaunchedEffect(continuePairingProcess) {
        val (pairing, finOrVin, shouldContinue) = continuePairingProcess
        if (shouldContinue) {
            when (pairing) {
                // VAC opens vehicle assignment for finOrVin with true. The else branch covers the
                // enum's only other value, NO_RIF, and opens the no-RIF support screen.
                VehicleContinuePairing.VAC -> navigator.openVehicleAssignment(finOrVin, true)
                else -> navigator.openNoRifSupport(finOrVin)
            }
            // Called only after navigating, so a pending request is cleared once it has been acted
            // on.
            viewModel.resetContinuePairingProcess()
        }
    }

    // The state is read on each composition and passed down as a plain GarageState. A return calls
    // onHandleDriverAuthorizationRequest with false.
    GarageScreenContent(
        garageState = viewModel.state.value,
        onStartPairingProcess = { navigator.openVehicleAssignment() },
        onStartReturningProcess = { viewModel.onHandleDriverAuthorizationRequest(it, false) },
        destinationNavigator = destinationsNavigator,
        customSnackbarHostState = viewModel.snackbarHost,
        onContinuePairingProcess = viewModel::onContinuePairingProcess,
        onSetToActive = { viewModel.onSetActiveVehicle(it) },
    )
}

/**
 * Stateless part of the screen: everything comes in through garageState and the callbacks.
 */
@Composable
internal fun GarageScreenContent(
    garageState: GarageState,
    onStartPairingProcess: () -> Unit,
    onStartReturningProcess: (FleetVehicleAuthorization) -> Unit,
    destinationNavigator: DestinationsNavigator,
    customSnackbarHostState: MBSnackBarHostState,
    onContinuePairingProcess: (String) -> Unit,
    onSetToActive: (String) -> Unit,
) {
    // The scaffold shows snackbars from the view model's host and closes the screen on back press.
    GarageScaffold(
        appBarTitle = stringResource(R.string.garage_title),
        snackBarHostState = customSnackbarHostState,
        closeOnBackPress = true,
    ) { paddingValues ->
        Box(
            Modifier
                .background(colorResource(R.color.layer_0))
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The rows come in this order: the selected vehicle, then the other vehicles, then the
            // fleets.
            LazyColumn(Modifier.fillMaxSize()) {
                // There is no row when no vehicle is selected. Keying the row by finOrVin keeps
                // its state attached to that vehicle as the list changes.
                garageState.selectedVehicle?.let { selected ->
                    item(key = selected.finOrVin) {
                        with(ShowMultipleVehiclesItem(selected, onStartReturningProcess, destinationNavigator)) { Content() }
                    }
                }
                // Keys are the vehicles' finOrVin and must be unique, including against the
                // selected vehicle's key, because LazyColumn rejects duplicate keys.
                val vehicles = garageState.unselectedVehicles
                items(
                    count = vehicles.size,
                    key = VehicleItemKey({ _, item -> (item as mercedesbenz.feature.garage.presentation.data.CardItemContentData).finOrVin }, vehicles),
                    contentType = VehicleContentType(vehicles),
                ) { index ->
                    with(
                        VehicleItemContent(vehicles, garageState, destinationNavigator, onSetToActive, onContinuePairingProcess, onStartReturningProcess)
                    ) { Content(index) }
                }
                // Fleet keys come from the position, as in fleet_0 and fleet_1, so a fleet row's
                // state follows its index and not the fleet when the list reorders.
                val fleets = garageState.fleets
                items(
                    count = fleets.size,
                    key = FleetItemKey({ index, _ -> "fleet_$index" }, fleets),
                    contentType = FleetContentType(fleets),
                ) { index ->
                    with(FleetItemContent(fleets, garageState, destinationNavigator)) { Content(index) }
                }
            }
            // The process dialog comes after the LazyColumn in the Box, so it is drawn over the
            // list while a fleet vehicle's booking or return runs.
            if (garageState.fleetVehicleAuthorisationState.isVisible) {
                ComposableSingletonsGarageScreenKt.processStatusDialogLambda()
            }
            // As the last child of the Box, the add button is drawn above the list and the dialog.
            AddVehicleButton()
        }
    }
}

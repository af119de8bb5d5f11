/*
 * Shows the digital-extras card for one vehicle and wires it to its view model and the garage
 * navigator. The view model comes from DigitalExtrasViewModelFactory and is initialised once with
 * the navigator. Three activity-result launchers are registered here and lent to the navigator
 * while this view is composed. Their results go back to the view model's matching handlers. The
 * current state and the activate-all action are then passed to DigitalExtrasItem.
 */
package mercedesbenz.feature.garage.digitalextras.presentation.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasData
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasProgressData
import mercedesbenz.feature.garage.presentation.navigation.GarageNavigatorImpl
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
fun DigitalExtrasView(
    vehicleInfo: VehicleInfo,
    isEnabled: Boolean
) {
    // A new factory is built on every recomposition, but viewModel() uses it only when no view
    // model of this type is stored yet, so a later vehicleInfo does not replace the existing view
    // model.
    val factory = DigitalExtrasViewModelFactory(vehicleInfo)
    val digitalExtrasViewModel: DigitalExtrasViewModel = viewModel(factory = factory)
    val digitalExtrasData = digitalExtrasViewModel.state.value
    val garageNavigator = LocalNavigation.current.garageNavigator

    // The constant key makes init run once each time this view enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        digitalExtrasViewModel.init(garageNavigator)
    }

    val natconLaunch = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        digitalExtrasData.vehicleInfo?.finOrVin?.let {
            digitalExtrasViewModel.handleNatConResult(it, activityResult)
        }
    }

    val codoLaunch = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        digitalExtrasViewModel.handleCodoResult(activityResult)
    }

    val identityCheckLaunch = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        digitalExtrasViewModel.handleIdentityCheckResult(activityResult)
    }

    // The cast throws ClassCastException if the navigator is not a GarageNavigatorImpl. Handing it
    // the launchers lets it start these activities with their results routed back to this view's
    // callbacks.
    DisposableEffect(garageNavigator) {
       (garageNavigator as GarageNavigatorImpl).natconResultLauncher = natconLaunch

      (garageNavigator as GarageNavigatorImpl).codoResultLauncher = codoLaunch

      (garageNavigator as GarageNavigatorImpl).identityCheckResultLauncher = identityCheckLaunch

        // The launchers are set to null when the view leaves composition or the navigator changes,
        // so the navigator keeps no launchers from a disposed view.
        onDispose {
           (garageNavigator as GarageNavigatorImpl)
                .natconResultLauncher = null

           (garageNavigator as GarageNavigatorImpl)
                .codoResultLauncher = null

           (garageNavigator as GarageNavigatorImpl)
                .identityCheckResultLauncher = null
        }
    }

    // The isEnabled argument fills DigitalExtrasItem's isOwner parameter.
    DigitalExtrasItem(
        digitalExtrasData,
        isEnabled,
        onActivateAllDigitalExtras = digitalExtrasViewModel::activateAllDigitalExtras
    )
}

@ThemePreviews
@Composable
private fun DigitalExtrasViewPreview() {
    // Sample progress and flags so the preview can render without a view model or navigator.
    val digitalExtrasProgress = DigitalExtrasProgressData(20, 10)
    val digitalExtrasData = DigitalExtrasData(digitalExtrasProgress, false, true)
    MBUiDesignTheme {
        DigitalExtrasItem(
            digitalExtrasData = digitalExtrasData,
            isOwner = true,
            onActivateAllDigitalExtras = {}
        )
    }
}

/*
 * Shows the detail page for one vehicle in the garage and sends its edits and removal requests
 * back to the view models. VehicleDetailScreen reads an activity-scoped GarageViewModel and a
 * per-screen VehicleDetailScreenViewModel, merges their state and wires their calls into
 * callbacks. VehicleDetailScreenContent is stateless toward those view models: it draws the
 * vehicle stage, its status sections, dealers and dialogs. It also watches the shared garage
 * state, leaving the page when the vehicle is no longer current or was deleted. A preview renders
 * the content with sample data in each layout direction.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x19
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.navArgs
import mercedesbenz.feature.garage.dealer.presentation.data.DealerContentItemData
import mercedesbenz.feature.garage.dealer.presentation.data.DealerSelectItemData
import mercedesbenz.feature.garage.dealer.presentation.data.DealerState
import mercedesbenz.feature.garage.dealer.presentation.ui.MultipleDealerItem
import mercedesbenz.feature.garage.dealer.presentation.ui.SelectDealerItem
import mercedesbenz.feature.garage.dealer.presentation.ui.SingleDealerItem
import mercedesbenz.feature.garage.digitalextras.presentation.ui.DigitalExtrasView
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.data.VehicleContinuePairing
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation
import mercedesbenz.feature.garage.presentation.ui.GarageState
import mercedesbenz.feature.garage.presentation.ui.GarageViewModel
import mercedesbenz.feature.garage.presentation.ui.GarageViewModelFactory
import mercedesbenz.feature.garage.presentation.ui.maincontent.common.AddVehicleButton
import mercedesbenz.feature.garage.presentation.ui.maincontent.common.GarageScaffold
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.GarageStage
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.assignment.PendingAssignmentItem
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.pairing.CompletePairingItem

@Composable
fun VehicleDetailScreen(navBackStackEntry: NavBackStackEntry) {
    // The application context is used rather than the local context, so the factory does not hold
    // onto a short-lived activity or window context.
    val application = LocalContext.current.applicationContext as Application
    val factory = GarageViewModelFactory(application)
    // The garage view model is shared with the hosting activity
    val activity = LocalContext.current.findComponentActivity()
        ?: throw IllegalStateException("No ComponentActivity found")
    // Because the store owner is the activity, every screen asking the same way gets one
    // GarageViewModel, so vehicle lists, dialogs and snackbar data are seen by all of them.
    val viewModelGarage = viewModel<GarageViewModel>(
        viewModelStoreOwner = activity,
        factory = factory
    )
    // The navigation arguments give the vehicle's finOrVin and the license plate text that starts
    // the plate editor.
    val args = navArgs(VehicleDetailNavArgs::class.java, navBackStackEntry)
    // No store owner is passed, so this view model comes from the current LocalViewModelStoreOwner
    // and is built from the navigation arguments.
    val viewModel = viewModel<VehicleDetailScreenViewModel>(
        factory = VehicleDetailScreenViewModelFactory(args)
    )
    // Reading the state values here subscribes this composable, so a change in the garage state
    // recomposes the screen.
    val garageState = viewModelGarage.state.value
    // Unselected vehicles are searched first for a matching finOrVin, and the selected vehicle is
    // the fallback; the result is null only when there is no match and no selected vehicle.
    val vehicle = viewModelGarage.state.value.unselectedVehicles.firstOrNull { it.finOrVin == args.finOrVin }
        ?: viewModelGarage.state.value.selectedVehicle
    // The detail state is copied so that the image and the garage update info always come from the
    // shared garage state, not from the detail view model.
    val state = viewModel.state.value.copy(
        image = vehicle?.image,
        garageUpdateInfo = viewModelGarage.state.value.updateInfo
    )

    // Navigation goes through the navigator provided by LocalNavigation, so this screen needs that
    // composition local to be set.
    val navigator = LocalNavigation.current.garageNavigator
    val context = LocalContext.current
    // The snackbar host belongs to the shared garage view model, so messages queued by other
    // screens can show here too.
    val snackBarHostState = viewModelGarage.snackbarHost

    // The constant key runs item loading once for each time this screen enters the composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        viewModel.initItems(context)
    }
    // Both flags come from StateFlows, so toggling them in a view model recomposes the screen with
    // the overlay or the dialog.
    val onShowUnlinkingUi = viewModel.onShowUnlinkingUi.collectAsState().value
    val onShowVehicleRemovalDialog = viewModelGarage.onSetVehicleUnassignmentDialog.collectAsState().value
    // Owners are sent to the subscription hint page instead of a confirmation dialog, while other
    // users get the removal dialog through the shared view model.
    val unAssignmentConfirmation: (Boolean) -> Unit = { isOwner ->
        if (isOwner) {
            navigator.openSubscriptionHint()
        } else {
            viewModelGarage.onSetVehicleUnassignmentDialogVisibility(true)
        }
    }
    // The dialog is hidden first in every case, and the vehicle is unassigned only when the user
    // confirmed with the positive button.
    val onVehicleRemovalDialogDismissal: (Boolean) -> Unit = { confirmed ->
        viewModelGarage.onSetVehicleUnassignmentDialogVisibility(false)
        if (confirmed) {
            viewModel.onUnAssignVehicle()
        }
    }
    // Pairing continues through the shared view model for this screen's finOrVin, and its answer
    // comes back on the continue-pairing flow below.
    val onContinuePairingProcess: () -> Unit = { viewModelGarage.onContinuePairingProcess(args.finOrVin) }
    val onGetHelp: () -> Unit = {
        navigator.openHelp()
    }
    // The flow value is destructured into the pairing kind, the finOrVin and a flag that says
    // whether to act on it.
    val continuePairingProcess = viewModelGarage.onContinuePairingProcessFlow.collectAsState().value
    // The effect is keyed on the value, so it runs again whenever the flow emits a different
    // value.
    LaunchedEffect(continuePairingProcess) {
        val (pairing, finOrVin, shouldContinue) = continuePairingProcess
        // A value with shouldContinue false is ignored, which also covers the reset value set
        // below.
        if (shouldContinue) {
            when (pairing) {
                // The VAC pairing kind opens vehicle assignment for the vehicle, and every other
                // kind opens the no-support page.
                VehicleContinuePairing.VAC -> navigator.openVehicleAssignment(finOrVin, true)

                else -> navigator.openNoRifSupport(finOrVin)
            }
            // The reset clears the request once it is handled, so coming back to this screen does
            // not repeat the navigation.
            viewModelGarage.resetContinuePairingProcess()
        }
    }
    // Each callback passed down calls a view model or the navigator, so the content composable
    // stays free of view model types and can be previewed.
    VehicleDetailScreenContent(
        state = state,
        garageState = garageState,
        vehicle = vehicle,
        licensePlateText = args.licensePlateText,
        onShowUnlinkingUi = onShowUnlinkingUi,
        onShowVehicleRemovalDialog = onShowVehicleRemovalDialog,
        snackBarHostState = snackBarHostState,
        onIMEActionClick = {
            viewModel.onUpdateLicensePlate(args.finOrVin, it)
        },
        onDismissLicenseError = {
            viewModel.onDismissLicenseError()
        },
        unAssignmentConfirmation = unAssignmentConfirmation,
        onContinuePairingProcess = onContinuePairingProcess,
        onGetHelp = onGetHelp,
        onVehicleRemovalDialogDismissal = onVehicleRemovalDialogDismissal,
        onResetSnackBarData = {
            viewModelGarage.onResetDeletedVehiclesInfo()
        }
    )
}

/**
 * Owners and other users get different wording for the removal dialog; the caller fills the
 * vehicle's model or finOrVin into the chosen string.
 */
private fun getRemoveVehicleDialogMessage(isOwner: Boolean) =
    if (isOwner) {
        R.string.selector_remove_car
    } else {
        R.string.selector_remove_car_subuser
    }

@Suppress("LongMethod", "LongParameterList")
@Composable
private fun VehicleDetailScreenContent(
    state: VehicleDetailState,
    garageState: GarageState,
    vehicle: CardItemContentData?,
    licensePlateText: String?,
    onShowUnlinkingUi: Boolean,
    onShowVehicleRemovalDialog: Boolean,
    snackBarHostState: MBSnackBarHostState,
    onIMEActionClick: ((String?) -> Unit)? = null,
    onDismissLicenseError: (() -> Unit)? = null,
    unAssignmentConfirmation: (Boolean) -> Unit,
    onContinuePairingProcess: () -> Unit,
    onGetHelp: () -> Unit,
    onVehicleRemovalDialogDismissal: (Boolean) -> Unit,
    onResetSnackBarData: () -> Unit
) {
    // The first composition is treated apart, so the navigation and snackbar checks below only
    // react to changes after the screen has been shown once.
    var isFirstComposition by remember { mutableStateOf(true) }
    var navigatedToSubscriptionHint by remember { mutableStateOf(false) }
    val navigator = LocalNavigation.current.garageNavigator

    val coroutineScope = rememberCoroutineScope()

    // For example, a count of 1 with an empty fleet list gives onlySingleVehicleExist true, while
    // a count of 1 with one fleet gives false.
    val availableVehicleCount = garageState.updateInfo.count
    val onlySingleVehicleExist = availableVehicleCount == 1 &&
        garageState.fleets.isEmpty()

    val hasVehicle = vehicle != null
    // Both identifiers can be null, so isSameVehicle is also true when there is neither a shown
    // vehicle nor loaded vehicle info.
    val hasVehicleInfo = state.vehicleInfo?.finOrVin != null
    val isSameVehicle = vehicle?.finOrVin == state.vehicleInfo?.finOrVin
    // A non-empty fin in the garage update info marks a vehicle that was just deleted.
    val deletedVehicleVin = state.garageUpdateInfo?.fin
    val hasNoDeletedVehicle = deletedVehicleVin.isNullOrEmpty()
    val hasDeletedVehicle = !hasNoDeletedVehicle

    // With a single vehicle and no fleets, back leaves the compose activity
    if (onlySingleVehicleExist) {
        // Without this handler, back would go to an earlier destination instead of closing the
        // activity.
        BackHandler {
            navigator.exitComposeActivity()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is keyed on the lifecycle owner, so it is removed from the old lifecycle and
    // added to the new one if the owner changes.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The screen is tracked on each resume, including a return from another app or
                // screen, not only when the screen first opens.
                MBTrackingService.trackScreen(MBTrackingScreenName.GARAGE_VEHICLE_DETAILS.value)
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // Writing this state during composition schedules one more recomposition, after which the else
    // branch becomes active.
    if (isFirstComposition) {
        @Suppress("AssignedValueIsNeverRead")
        isFirstComposition = false
    } else if (!isSameVehicle) {
        // For example, with 2 vehicles left, no matching vehicle and loaded info, the vehicle left
        // the garage, so the screen goes back.
        if (availableVehicleCount > 1 &&
            !hasVehicle &&
            hasVehicleInfo
        ) {
            navigator.navigateBack()
        } else if (hasVehicle && hasVehicleInfo) {
            navigator.navigateBack()
        } else if (availableVehicleCount == 0 &&
            !hasNoDeletedVehicle
        ) {
            if (garageState.fleets.isNotEmpty()) {
                navigator.navigateBack()
            } else {
                navigator.openVehicleAssignment(
                    deletedVin = deletedVehicleVin
                )
                navigator.exitComposeActivity()
            }
        } else if (!hasNoDeletedVehicle && garageState.selectedVehicle == null) {
            navigator.navigateBack()
        }
    }

    val scrollState = rememberScrollState()
    // Both values start from the navigation argument; because remember has no key, later changes
    // to licensePlateText do not reset them.
    var unsavedChanges by remember {
        mutableStateOf(licensePlateText)
    }
    var originalValue by remember {
        mutableStateOf(licensePlateText)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Any touch outside the text field hides the keyboard and submits pending license plate edits
    val dismissKeyboardModifier = Modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // Every pointer event counts, including moves and releases, not only a tap.
                awaitPointerEvent()
                focusManager.clearFocus()
                keyboardController?.hide()
                // The comparison ignores surrounding spaces, so "AB 12" and "AB 12 " do not
                // trigger an update, while "AB 12" and "AB 13" do.
                if (unsavedChanges?.trim() != originalValue?.trim()) {
                    // The baseline is moved before the callback, so later events with the same
                    // text do not submit it again.
                    originalValue = unsavedChanges
                    onIMEActionClick?.invoke(unsavedChanges)
                }
            }
        }
    }
    // While unlinking is shown the value is null, which is passed to the scaffold's
    // closeOnBackPress; otherwise it is true only for a single vehicle without fleets.
    val addVehicleButtonVisible = if (onShowUnlinkingUi) null else onlySingleVehicleExist

    GarageScaffold(
        modifier = dismissKeyboardModifier,
        appBarTitle = stringResource(R.string.vehicle_information_title),
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    R.drawable.ic_legal_toolbar,
                    stringResource(R.string.legal_title)
                ),
                onClick = { navigator.openLegal() }
            )
        ),
        snackBarHostState = snackBarHostState,
        closeOnBackPress = addVehicleButtonVisible
    ) { paddingValues ->
        // Announce a deleted vehicle once it is not the one shown here
        if (!isFirstComposition && hasDeletedVehicle) {
            if (state.vehicleInfo?.finOrVin != null &&
                state.vehicleInfo?.finOrVin != deletedVehicleVin
            ) {
                // The message names the deleted vehicle's model, then its vin, then an empty
                // string as the last fallback.
                val message = stringResource(
                    R.string.garage_vehicle_removed_snackbar_message,
                    state.garageUpdateInfo?.model ?: deletedVehicleVin ?: ""
                )
                LaunchedEffect(true) {
                    coroutineScope.launch {
                        snackBarHostState.showSnackbar(bodyText = message)
                    }
                }
                // The deleted-vehicle info is cleared in the shared view model, so
                // hasDeletedVehicle turns false and the message is not queued again.
                onResetSnackBarData()
            }
        }
        Box(
            modifier = Modifier
                .background(colorResource(R.color.layer_0))
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Nothing but the background and the unlinking overlay is drawn while no vehicle is
            // found.
            vehicle?.let { vehicleData ->
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The same dismiss modifier is set on the stage so touches on the vehicle
                    // image also submit pending plate edits.
                    GarageStage(
                        modifier = dismissKeyboardModifier,
                        content = CardItemContentData(
                            vehicleData.finOrVin,
                            vehicleData.model,
                            state.licensePlate,
                            state.image,
                            vehicleData.isOwner,
                            state.isSelected,
                            state.defaultImageResource,
                            vehicleData.isTrustLevelSufficient,
                            vehicleData.isLegacyVehicle,
                            vehicleData.isPendingAssignment,
                            vehicleData.userManual,
                            vehicleData.fleet
                        ),
                        onTextChanged = { original, currentValue ->
                            originalValue = original
                            unsavedChanges = currentValue
                        },
                        onIMEActionClick = {
                            val text = this
                            if (originalValue?.trim() != text?.trim()) {
                                originalValue = text
                                onIMEActionClick?.invoke(text)
                            }
                        },
                        onClick = null
                    )

                    Column(
                        modifier = Modifier
                            .padding(vertical = MBUnit_x2)
                    ) {
                        // The legacy notice is independent of the branches below and can appear
                        // together with any of them.
                        if (vehicleData.isLegacyVehicle) {
                            MBInfoLine(
                                stringResource(R.string.garage_legacy_vehicle_description),
                                modifier = Modifier
                                    .padding(
                                        horizontal = MBUnit_x4,
                                        vertical = MBUnit_x2
                                    )
                                    .fillMaxWidth(),
                                type = InfoLineType.DEFAULT
                            )
                        }
                        // A pending assignment wins over a low trust level; only a vehicle that is
                        // neither pending nor lacking trust gets extras, dealers and user
                        // management.
                        if (vehicleData.isPendingAssignment) {
                            PendingAssignmentItem(
                                modifier = Modifier.padding(top = MBUnit_x4),
                                showFullDescription = true
                            )
                        } else if (!vehicleData.isTrustLevelSufficient) {
                            CompletePairingItem(
                                onContinuePairingProcess,
                                onGetHelp
                            )
                        } else {
                            if (!vehicleData.isLegacyVehicle) {
                                // Digital extras need the loaded vehicle info, so they appear only
                                // after the detail view model has it.
                                state.vehicleInfo?.let { vehicleInfo ->
                                    DigitalExtrasView(
                                        vehicleInfo,
                                        vehicleData.isOwner,
                                    )
                                }
                            }
                            state.dealerState?.let { dealerState ->
                                if (dealerState.hasDealers.not()) {
                                    SelectDealerItem(dealerState.serviceOrCombinedDealerSelectItemData)
                                } else {
                                    if (dealerState.areDealersEqual &&
                                        dealerState.serviceOrCombineDealerContentItemData != null
                                    ) {
                                        SingleDealerItem(
                                            dealerContentItemData = dealerState.serviceOrCombineDealerContentItemData,
                                            finOrVin = vehicleData.finOrVin,
                                            dealerDetailFeatureEnabled = state.dealerDetailFeatureEnabled,
                                            isOwner = vehicleData.isOwner
                                        )
                                    } else {
                                        MultipleDealerItem(
                                            serviceDealerContentItemData = dealerState.serviceOrCombineDealerContentItemData,
                                            salesDealerContentItemData = dealerState.salesDealerContentItemData,
                                            serviceSelectItemData = dealerState.serviceOrCombinedDealerSelectItemData,
                                            salesSelectItemData = dealerState.salesDealerSelectItemData,
                                            finOrVin = vehicleData.finOrVin,
                                            dealerDetailFeatureEnabled = state.dealerDetailFeatureEnabled,
                                            isOwner = vehicleData.isOwner
                                        )
                                    }
                                }
                            }
                            // User management is limited to owners of vehicles that are not
                            // legacy.
                            if (vehicleData.isOwner && !vehicleData.isLegacyVehicle) {
                                UserManagementItem(vehicleData.finOrVin)
                            }
                        }
                        // The user manual is shown in every branch above when the vehicle has one.
                        vehicleData.userManual?.let {
                            UserManualItem(it)
                        }
                    }
                    // Vehicles that belong to a fleet get no disconnect button.
                    if (vehicleData.fleet == null) {
                        MBSecondaryTextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(MBUnit_x4),
                            text = stringResource(R.string.selector_disconnect_car_title),
                            icon = MBIconDefaults.iconResource(
                                R.drawable.ic_delete,
                                stringResource(R.string.service_summary_vehicle_pairing_group_title)
                            ),
                            onClick = {
                                MBCarKit.sdkInternalTrackingService()
                                    .trackEvent(
                                        GarageTrackingEvent(
                                            option = GarageTrackingEvent.Option.DELETE_VEHICLE
                                        )
                                    )
                                if (vehicleData.isOwner.not()) {
                                    unAssignmentConfirmation(false)
                                } else {
                                    unAssignmentConfirmation(true)
                                    navigatedToSubscriptionHint = true
                                }
                            }
                        )
                    }
                    // The spacer keeps the last content clear of the add-vehicle button that is
                    // drawn over the column below.
                    if (onlySingleVehicleExist) {
                        Spacer(modifier = Modifier.height(MBUnit_x19))
                    }
                }

                if (onlySingleVehicleExist) {
                    AddVehicleButton(true)
                }

                if (onShowVehicleRemovalDialog) {
                    // The empty onDismiss means the dialog closes only through its two buttons,
                    // each of which hides it through the shared view model.
                    MBDialogBuilder(onDismiss = { })
                        .setTitle(stringResource(R.string.selector_disconnect_car_title))
                        .setMessage(
                            stringResource(
                                getRemoveVehicleDialogMessage(vehicleData.isOwner),
                                vehicleData.model?.takeIf { it.isNotBlank() } ?: vehicleData.finOrVin
                            )
                        )
                        .setPositiveButton(
                            text = stringResource(R.string.general_yes),
                            onClick = { onVehicleRemovalDialogDismissal(true) }
                        )
                        .setNegativeButton(
                            text = stringResource(R.string.general_no),
                            onClick = { onVehicleRemovalDialogDismissal(false) }
                        )
                        .Show()
                }

                // The error dialog stays while the plate state has an error; OK clears it through
                // the detail view model.
                if (state.licensePlate.hasError) {
                    MBDialogBuilder(onDismiss = { })
                        .setTitle(stringResource(R.string.general_error_title))
                        .setMessage(stringResource(R.string.general_error_msg, vehicleData.finOrVin))
                        .setPositiveButton(
                            text = stringResource(R.string.general_ok),
                            onClick = { onDismissLicenseError?.invoke() }
                        )
                        .Show()
                }
            }

            // The overlay is drawn last in the Box, so it sits above the vehicle content and the
            // add-vehicle button.
            if (onShowUnlinkingUi) {
                // Back is blocked while unlinking is in progress
                BackHandler { }

                // Dims the screen and keeps input away from the content below
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    color = Color.Transparent
                ) {
                }
            }
        }
    }
}

@ThemePreviews
@Composable
@Suppress("MaxLineLength", "LongMethod")
private fun VehicleDetailScreenPreview(@PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection) {
    val context = LocalContext.current

    // The image resource must be a bitmap drawable for this cast to succeed.
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class,
        context.theme
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    // The bitmap is turned into PNG bytes because the state and card data take the image as a byte
    // array.
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    // hasDealers true with areDealersEqual false sends the preview down the multiple-dealer
    // branch.
    val dealerState = DealerState(
        hasDealers = true,
        areDealersEqual = false,
        serviceOrCombineDealerContentItemData = DealerContentItemData(
            tileTitle = "Service",
            dealerName = "Example Motors AG",
            dealerAddressFormatted = "Sample Street 1 00000",
            phone = "23",
            null,
            null
        ),
        salesDealerContentItemData = null,
        serviceOrCombinedDealerSelectItemData = DealerSelectItemData(
            tileTitle = "Sales",
            description = "Please select your preferred Sales Partner"
        ),
        salesDealerSelectItemData = DealerSelectItemData(
            tileTitle = "Sales",
            description = "Please select your preferred Sales Partner"
        )
    )

    // With vehicleInfo null, the preview shows no digital extras, and the snackbar and navigation
    // checks have no loaded vehicle to match.
    val vehicleDetailState = VehicleDetailState(
        vehicleInfo = null,
        image = stream.toByteArray(),
        licensePlate = LicensePlateState(text = "BB-XY 1926"),
        dealerState = dealerState
    )

    // The layout direction comes from the preview parameter, so the screen is rendered once per
    // direction the provider gives.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            VehicleDetailScreenContent(
                state = vehicleDetailState,
                garageState = GarageState(),
                vehicle = CardItemContentData(
                    "00000000000000000",
                    "Preview",
                    vehicleDetailState.licensePlate,
                    stream.toByteArray(),
                    true,
                    true,
                    0,
                    true,
                    false,
                    false,
                    null,
                    null
                ),
                licensePlateText = "BB-XY 1926",
                onShowUnlinkingUi = false,
                onShowVehicleRemovalDialog = false,
                snackBarHostState = remember { MBSnackBarHostState() },
                unAssignmentConfirmation = { },
                onContinuePairingProcess = { },
                onGetHelp = { },
                onVehicleRemovalDialogDismissal = { },
                onResetSnackBarData = { }
            )
        }
    }
}

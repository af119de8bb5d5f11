/*
 * Draws the vehicle authorization step of a device login in Compose and connects it to its view
 * model and navigator. VehicleAuthorizationScreen gets the model through a factory built from the
 * sign-in data, collects its ScreenData as state and listens for the model's terms-of-use event.
 * The composables below it hold no state of their own and receive the state plus callbacks to
 * authorize, close and dismiss an error. The AuthorizationState picks the description text and the
 * buttons shown. The screen and DetailContainer both read LocalNavigation, which has to be
 * provided above them.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.mainContent

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.AuthorizationState
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.ScreenData
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation.LocalNavigation
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.DeviceLoginVehicleAuthorizationViewModel
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.DeviceLoginVehicleAuthorizationViewModelFactory
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The vehicle authorization of a device login: the model of the fragment that shows it (same
 * owner, same factory), its state on screen, the terms of use when the model asks for them.
 */
@Composable
fun VehicleAuthorizationScreen(deviceLoginData: DeviceLoginData) {
    val context = LocalContext.current
    // The factory is remembered per deviceLoginData, but viewModel() uses it only when the current
    // owner's store has no model of this type yet, so new data on recomposition does not replace
    // an existing model.
    val viewModel: DeviceLoginVehicleAuthorizationViewModel = viewModel(
        factory = remember(deviceLoginData) { DeviceLoginVehicleAuthorizationViewModelFactory(context, deviceLoginData) }
    )
    val navigator = LocalNavigation.current.navigator
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is tied to the composition's lifecycle owner and removed in onDispose, so a
    // change of model or owner leaves one observer rather than stacking another that would stay
    // until the owner is destroyed.
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = LiveEventObserver<Unit> { navigator.openToU() }
        viewModel.openToUEvent.observe(lifecycleOwner, observer)
        onDispose { viewModel.openToUEvent.removeObserver(observer) }
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // flow is not read while the screen is in the background.
    val screenData by viewModel.screenDataState.collectAsStateWithLifecycle()
    // Authorizing and dismissing the error go to the model, while closing goes straight to the
    // navigator, so closing changes no model state.
    VehicleAuthorizationScreenContent(
        PaddingValues(MBUnit_x0),
        rememberScrollState(),
        screenData,
        viewModel::attemptAuthorization,
        navigator::close,
        viewModel::dismissErrorDialog
    )
}

/**
 * The stage (headline, vehicle, code or state), the details below it and the buttons at the
 * bottom; an error of the model shows in a dialog.
 */
@Composable
fun VehicleAuthorizationScreenContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    screenData: ScreenData,
    attemptAuthorizationAction: () -> Unit,
    closeAction: () -> Unit,
    dismissErrorDialogAction: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        val (contentRef, buttonsRef) = createRefs()
        Column(
            modifier = Modifier.verticalScroll(scrollState).constrainAs(contentRef) {
                top.linkTo(parent.top)
                bottom.linkTo(buttonsRef.top)
                // fillToConstraints sets the column's height to the space between the top and the
                // buttons, so long content scrolls instead of pushing the buttons off the screen.
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VehicleAuthorizationStage(screenData)
            // In the error state only the stage is shown, and the description and legal link are
            // left out.
            if (screenData.authorizationState !is AuthorizationState.Error) {
                DetailContainer(screenData)
            }
        }
        BottomButtonContainer(
            Modifier.constrainAs(buttonsRef) {
                bottom.linkTo(parent.bottom)
            },
            screenData.authorizationState,
            attemptAuthorizationAction,
            closeAction
        )
    }
    // Copied to a local so the null check smart-casts for setMessage; the dialog is built on every
    // recomposition while screenData carries an error, and it stays until the state comes back
    // without one.
    val generalError = screenData.generalError
    if (generalError != null) {
        MBDialogBuilder({})
            .setTitle(stringResource(id = mercedesbenz.feature.legal.R.string.general_error_title))
            .setMessage(generalError)
            .setPositiveButton(
                text = stringResource(id = mercedesbenz.feature.legal.R.string.general_ok),
                onClick = dismissErrorDialogAction
            )
            .Show()
    }
}

/**
 * What authorizing means while it is to be done or runs, what was done once it is finished, and
 * the legal information.
 */
@Composable
fun DetailContainer(screenData: ScreenData) {
    // This reads the navigator itself rather than taking a callback, so it also fails without a
    // provided LocalNavigation.
    val navigator = LocalNavigation.current.navigator
    Column(modifier = Modifier.padding(all = MBUnit_x4)) {
        // Only Finished switches to the success text; VerificationCode and Ongoing both keep the
        // authorize text, and Error never reaches here from VehicleAuthorizationScreenContent.
        val description = when (screenData.authorizationState) {
            AuthorizationState.Finished -> R.string.device_code_vehicle_success_description
            else -> R.string.device_code_vehicle_authorize_description
        }
        MBText(
            text = stringResource(id = description),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textPrimary,
        )
        MBPrimaryTextButton(
            modifier = Modifier.padding(top = MBUnit_x2),
            text = stringResource(id = R.string.device_code_vehicle_legal_information),
            onClick = navigator::openLegal
        )
    }
}

/**
 * Authorize (or cancel) while the code waits, nothing to press while it runs, done once finished,
 * try again (or close) after an error.
 */
@Composable
fun BottomButtonContainer(
    modifier: Modifier,
    authorizationState: AuthorizationState,
    attemptAuthorizationAction: () -> Unit,
    closeAction: () -> Unit
) {
    Column(modifier = modifier.padding(all = MBUnit_x4)) {
        // The when has no else and covers the sealed class, so adding a state breaks compilation
        // until it gets its buttons here.
        when (authorizationState) {
            is AuthorizationState.VerificationCode -> {
                MBPrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.device_code_vehicle_authorize_button), onClick = attemptAuthorizationAction)
                MBSecondaryButton(text = stringResource(id = R.string.general_cancel), onClick = closeAction)
            }
            // The primary button stays in place but disabled with an empty click, so a second
            // attempt cannot start while one is running, and there is no cancel during it.
            AuthorizationState.Ongoing ->
                MBPrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.device_code_vehicle_authorize_button), enabled = false, onClick = {})
            AuthorizationState.Finished ->
                MBPrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.general_done), onClick = closeAction)
            is AuthorizationState.Error -> {
                // Retry calls the same attemptAuthorizationAction as the first try, so the model
                // decides what a repeated attempt does.
                MBPrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.general_retry), onClick = attemptAuthorizationAction)
                MBSecondaryButton(text = stringResource(id = R.string.general_cancel), onClick = closeAction)
            }
        }
    }
}

/*
 * Renders the occupant presence detection leaf page and the dialogs it opens, using Jetpack
 * Compose. OccupantPresenceDetectionScreen reads state from the view model and registers the model
 * as a lifecycle observer. It waits for the first non-null view state before it may start
 * onboarding, then passes that state and its click callbacks to OccupantPresenceDetectionView,
 * which places the content under LeafPageWithStatusView. Clicks are forwarded to the view model,
 * whose PopupConfig results go to the host's showInfoPopup or showCommandPopup callbacks.
 * ShowInfoPopup and ShowCommandPopup draw a dialog while a shared MutableState holds a config, and
 * close it by setting that state back to null.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.contract.R as RCore
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewModel
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.PopupConfig
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.testingId
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.compose.viewmodel.koinViewModel

/**
 * Test tags for the page wrapper and the info line, applied through testingId.
 */
private const val TESTING_ID_OPD_CARD = "occupant_presence_detection"
private const val TESTING_ID_INFO_LINE = "occupant_presence_detection_info_line"

@Composable
fun OccupantPresenceDetectionScreen(
    onCloseClick: () -> Unit,
    showInfoPopup: (config: PopupConfig) -> Unit,
    showOnboarding: () -> Unit,
    isActive: Boolean = false,
    model: OccupantPresenceDetectionViewModel = koinViewModel(),
    showCommandPopup: (config: PopupConfig) -> Unit,
) {
    // The owner is captured during composition so the effect below can attach the model to this
    // screen's lifecycle.
    val owner = LocalLifecycleOwner.current
    // Collected as Compose state, so a Bluetooth change recomposes the screen and updates the
    // action button's enabled flag and text.
    val isBluetoothConnected = model.isBluetoothConnected.collectAsState()
    // Passing the model to addObserver means it must be a LifecycleObserver; from then on it
    // receives the host owner's lifecycle events.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        owner.lifecycle.addObserver(model)
    }

    val occupantPresenceDetectionViewState = model.viewState
    // Keyed on Unit, this effect runs once per entry into composition. The snapshotFlow emits each
    // time viewState changes, and filter plus first suspend until the state is non-null, so the
    // tutorial check never runs before data has loaded.
    LaunchedEffect(Unit) {
        snapshotFlow {
            occupantPresenceDetectionViewState.value != null
        }.filter { it }.first()
        // maybe show tutorial the first time here
        if (model.mayShowTutorial()) {
            // tutorialShown is called after showOnboarding so the model can record the tutorial
            // and return false from mayShowTutorial next time.
            showOnboarding()
            model.tutorialShown()
        }
    }


    // Nothing is drawn until the view model publishes a view state.
    occupantPresenceDetectionViewState.value?.let { viewState ->
        OccupantPresenceDetectionView(
            screenTitle = stringResource(id = R.string.mystar_leafpage_opd_title),
            viewState = viewState,
            onCloseClick = onCloseClick,
            onInfoClicked = {
                model.infoButtonClicked(popupCase = viewState.statusLineAction)?.let {
                    // infoButtonClicked may return null for the current status line action, and
                    // then no popup opens.
                    showInfoPopup(it)
                }
            },
            onMainCardClicked = {
                showInfoPopup(model.mainCardClicked())
            },
            onActionStepClicked = { cases ->
                model.actionStepClicked(cases)?.let { popupConfig ->
                    showInfoPopup(popupConfig)
                }
            },
            isActive = isActive,
            actionButtonVisible = viewState.isActionButtonVisible,
            actionButtonEnabled = viewState.isActionButtonEnabled && isBluetoothConnected.value,
            actionButtonText = if (isBluetoothConnected.value) {
                // Both the label and the enabled flag depend on Bluetooth. For example, a view
                // state with isActionButtonEnabled true but no Bluetooth connection gives a
                // disabled button with the disabled title.
                stringResource(id = R.string.mystar_leafpage_opd_action_button_title)
            } else {
                stringResource(id = R.string.mystar_leafpage_opd_disabled_action_button_title)
            },
            onActionButtonClicked = {
                showCommandPopup(model.actionButtonClicked())
            },
            showOnboarding = showOnboarding,
        )
    }
}

@Composable
fun OccupantPresenceDetectionView(
    screenTitle: String,
    viewState: OccupantPresenceDetectionViewState,
    onCloseClick: () -> Unit,
    onInfoClicked: () -> Unit,
    onMainCardClicked: () -> Unit,
    onActionStepClicked: (cases: OccupantPresenceDetectionPopupCases) -> Unit,
    isActive: Boolean,
    actionButtonVisible: Boolean = false,
    actionButtonEnabled: Boolean = true,
    actionButtonText: String = "",
    onActionButtonClicked: () -> Unit = {},
    showOnboarding: () -> Unit = {},
) {

    // The info icon appears only when the status line has an action. A null isWarning counts as no
    // warning; the command progress is shown in the status area.
    LeafPageWithStatusView(
        screenTitle = screenTitle,
        showTopBar = true,
        statusTitle = viewState.statusLineConfig.textPrimary.toString(),
        statusDescription = viewState.statusLineConfig.textSecondary.toString(),
        showStatusBadge = viewState.statusLineConfig.isWarning ?: false,
        endActionIcon = if (viewState.statusLineAction != null) EndActionIcon(
            icon = RCore.drawable.ic_info_blue_20dp
        ) {
            onInfoClicked()
        } else null,
        onCloseClick = onCloseClick,
        modifier = Modifier.testingId(TESTING_ID_OPD_CARD),
        commandProgressState = viewState.statusLineConfig.commandProgressViewState,
    ) {
        // The page content fills the slot of LeafPageWithStatusView below the status area.
        OccupantPresenceDetectionViewContent(
            viewState = viewState,
            onMainCardClicked = onMainCardClicked,
            onActionStepClicked = onActionStepClicked,
            actionButtonVisible = actionButtonVisible,
            actionButtonText = actionButtonText,
            actionButtonEnabled = actionButtonEnabled,
            onActionButtonClicked = onActionButtonClicked,
        )
    }
}

/**
 * The page below the status: the main card, the info line, the action steps and the action button.
 */
@Composable
private fun OccupantPresenceDetectionViewContent(
    viewState: OccupantPresenceDetectionViewState,
    onMainCardClicked: () -> Unit,
    onActionStepClicked: (cases: OccupantPresenceDetectionPopupCases) -> Unit,
    actionButtonVisible: Boolean,
    actionButtonText: String,
    actionButtonEnabled: Boolean,
    onActionButtonClicked: () -> Unit,
) {
    // A single vertical scroll holds all sections, so long content scrolls together on the
    // visual-area background.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surfaceVisualArea)
            .verticalScroll(rememberScrollState())
    ) {
        MainCard(viewState, onMainCardClicked)
        val infoLine = viewState.infoLineConfig
        // The info line needs both a visible flag and a text resource. When infoLineType is null
        // it falls back to InfoLineType.DEFAULT.
        if (infoLine.isVisible && infoLine.text != null) {
            MBInfoLine(
                text = stringResource(infoLine.text),
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.paddingDefault)
                    .testingId(TESTING_ID_INFO_LINE),
                type = infoLine.infoLineType ?: InfoLineType.DEFAULT
            )
        }
        // Action steps are drawn only when the view state carries a config for them.
        viewState.actionStepsConfig?.let { ActionSteps(it, onActionStepClicked) }
        // Visibility comes from the view state, while enabled state and text come from the caller,
        // which adds the Bluetooth check.
        if (actionButtonVisible) {
            MyStarPrimaryButton(
                text = actionButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.paddingDefault),
                isEnabled = actionButtonEnabled,
                onClick = onActionButtonClicked
            )
        }
    }
}

/**
 * The caller owns the MutableState. Any non-null PopupConfig shows the dialog, and the only button
 * sets the state to null, so the next recomposition removes the dialog.
 */
@Composable
fun ShowInfoPopup(showInfoPopup: MutableState<PopupConfig?>) {
    showInfoPopup.value?.let { dialogConfig ->
        MBDialogBuilder({}).apply {
            setTitle(title = stringResource(id = dialogConfig.header))

            setMessage(message = stringResource(id = dialogConfig.body))

            setPositiveButton(
                text = stringResource(id = dialogConfig.buttonText),
                onClick = remember(
                    showInfoPopup
                ) {
                    { showInfoPopup.value = null }
                },
            )

            // The icon is optional. iconColor is read only when an icon is set, and it tints that
            // icon.
            dialogConfig.icon?.let { icon ->
                setContentIcon(
                    MBIconDefaults.iconResource(
                        id = icon,
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(40.dp),
                        tint = colorResource(id = dialogConfig.iconColor),
                    ),
                )
            }
        }.Show()
    }
}

/**
 * This is a confirmation dialog driven by the same null-or-config state as ShowInfoPopup, but with
 * a cancel button and a confirm button.
 */
@Composable
fun ShowCommandPopup(
    showInfoPopup: MutableState<PopupConfig?>,
    confirmedAction: () -> Unit,
) {
    showInfoPopup.value?.let { dialogConfig ->
        MBDialogBuilder({}).apply {
            setTitle(title = stringResource(id = dialogConfig.header))

            setMessage(message = stringResource(id = dialogConfig.body))

            // The cancel label is a fixed generic string, while the confirm label comes from the
            // config.
            setNegativeButton(
                text = stringResource(id = R.string.mystar_generic_cancel),
                onClick = remember(
                    showInfoPopup
                ) {
                    { showInfoPopup.value = null }
                },
            )


            setPositiveButton(
                text = stringResource(id = dialogConfig.buttonText),
                onClick = remember(
                    showInfoPopup,
                    confirmedAction,
                ) {
                    {
                        // The state is cleared before confirmedAction runs, so the dialog goes
                        // away even if the action updates the state or takes time.
                        showInfoPopup.value = null
                        confirmedAction()
                    }
                },
            )


        }.Show()
    }
}

/**
 * Each preview wraps its preview content in AppTheme so theme colors and dimensions are available.
 */
@MyStarPreview
@Composable
fun ShowPopupPreview() {
    AppTheme {
        ShowPopupPreviewContent()
    }
}

@MyStarPreview
@Composable
fun ShowCommandPopupPreview() {
    AppTheme {
        ShowCommandPopupPreviewContent()
    }
}

@MyStarPreview
@Composable
fun OccupantPresenceDetectionActiveViewPreview() {
    AppTheme {
        OccupantPresenceDetectionActiveViewPreviewContent()
    }
}

@MyStarPreview
@Composable
fun OccupantPresenceDetectionInactiveViewPreview() {
    AppTheme {
        OccupantPresenceDetectionInactiveViewPreviewContent()
    }
}

@MyStarPreview
@Composable
fun OccupantPresenceDetectionDisabledViewPreview() {
    AppTheme {
        OccupantPresenceDetectionDisabledViewPreviewContent()
    }
}

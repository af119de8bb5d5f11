/*
 * Shows the booking step where the user picks mobility options, such as a replacement vehicle. The
 * screen-level composable connects a Koin-provided view model to a stateless renderer: it starts
 * the load, ties the view model to the lifecycle and passes the view model's handlers down as
 * callbacks. The renderer picks a skeleton, an error or empty page, or the content layout
 * according to the state's subtype. The content layout stacks a scrolling list of selectable
 * option cards, with address sections for selected options, above a summary row and a continue
 * button. Option dialogs come from the state and are cleared through a callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error.OabErrorOrEmptyScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose.MobilityOptionsListSkeletonScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemCard
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.AddressSelectionSection

@Composable
internal fun MobilityOptionsScreen(
    onContinueButtonClick: (MobilityOptionItem) -> Unit,
    changePreferredDealer: () -> Unit,
    viewModel: MobilityOptionsViewModel = koinViewModel()
) {
    // Keyed on Unit, so the load starts once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMobilityOptions()
    }

    // The owner is read here because the effect below must run again if the owner changes.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The view model is registered as a lifecycle observer for as long as this screen is composed.
    // It is removed on dispose or before it is added to a new owner, so it is never left attached
    // to an owner it has outlived.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    // The state is read on each recomposition, so every new state the view model publishes
    // re-renders the matching branch below.
    val state = viewModel.state
    // The view model hands back a nullable item when continue is pressed, and only a non-null item
    // reaches the navigation callback. Changing the dealer logs the tracking event before
    // navigating away.
    MobilityOptionsContent(
        state = state,
        onContinueButtonClick = { viewModel.onContinueButtonClick { it?.let(onContinueButtonClick) } },
        onMobilityOptionSelected = { id -> viewModel.onMobilityOptionSelected(id) },
        onMobilityOptionClick = viewModel::onMobilityOptionClick,
        clearDialog = viewModel::clearDialog,
        onClickDeliverAddressToggle = { id, isChecked ->
            viewModel.onClickDeliverAddressToggle(id, isChecked)
        },
        onPickupAddressChange = viewModel::onPickupAddressChange,
        onDeliveryAddressChange = viewModel::onDeliveryAddressChange,
        onRetry = { viewModel.onRetry() },
        changePreferredDealer = {
            viewModel.onChangePreferredDealerTracking()
            changePreferredDealer()
        }
    )
}

@Composable
internal fun MobilityOptionsContent(
    state: MobilityOptionsState,
    onContinueButtonClick: () -> Unit,
    onMobilityOptionSelected: (String) -> Unit,
    onMobilityOptionClick: (MobilityOption) -> Unit,
    clearDialog: () -> Unit,
    onClickDeliverAddressToggle: (id: String, isChecked: Boolean) -> Unit,
    onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
    onRetry: () -> Unit,
    changePreferredDealer: () -> Unit,
) {
    // Each state subtype maps to exactly one full-screen rendering, and only the Content branch
    // uses the selection, dialog and address callbacks.
    when (state) {
        is MobilityOptionsState.Loading -> {
            // A placeholder shaped like the option list is shown while the options are loading.
            MobilityOptionsListSkeletonScreen()
        }

        is MobilityOptionsState.Error -> {
            // On a blocking error, the primary button retries the load and the secondary button
            // lets the user switch service partner instead.
            OabErrorOrEmptyScreen(
                icon = R.drawable.ic_replacement_vehicle,
                title = stringResource(R.string.mystar_leafpage_oab_finding_available_mobility_options_error_title),
                onPrimaryButtonClick = onRetry,
                primaryButtonText = stringResource(R.string.mystar_leafpage_oab_prepare_booking_retry_button),
                onSecondaryButtonClick = changePreferredDealer,
                secondaryButtonText = stringResource(R.string.mystar_leafpage_oab_switch_partner_button)
            )
        }

        is MobilityOptionsState.ErrorNotMandatory -> {
            // When mobility options are not mandatory, the error page lets the user move on. Its
            // primary button continues with the booking, and the state's cta controls that
            // button's label, enabled flag and loading spinner.
            OabErrorOrEmptyScreen(
                icon = R.drawable.ic_replacement_vehicle,
                title = stringResource(R.string.mystar_leafpage_oab_finding_available_mobility_options_error_not_mandatory_title),
                onPrimaryButtonClick = onContinueButtonClick,
                primaryButtonText = state.cta.text,
                primaryButtonEnabled = state.cta.enabled,
                primaryButtonLoading = state.cta.loading,
                onSecondaryButtonClick = changePreferredDealer,
                secondaryButtonText = stringResource(R.string.mystar_leafpage_oab_switch_partner_button)
            )
        }

        is MobilityOptionsState.Empty -> {
            // The title says whether the user must pick an option or may go on without one.
            OabErrorOrEmptyScreen(
                icon = R.drawable.ic_replacement_vehicle,
                title = if (state.isMobilityOptionsMandatory) {
                    // Mandatory case: the booking can't go on with this partner, so the cta is
                    // expected to offer a change of partner.
                    stringResource(R.string.mystar_leafpage_oab_finding_available_mobility_options_empty_mandatory_title)
                } else {
                    // Optional case: the booking can simply continue without a mobility option.
                    stringResource(R.string.mystar_leafpage_oab_finding_available_mobility_options_empty_title)
                },
                onPrimaryButtonClick = {
                    when (state.cta) {
                        is MobilityOptionEmptyCta.Continue -> {
                            // The action is chosen by the cta's subtype, not by the mandatory
                            // flag. For example, an Empty state with a ChangeServicePartner cta
                            // goes to the dealer change even if the title is the optional one.
                            onContinueButtonClick()
                        }

                        is MobilityOptionEmptyCta.ChangeServicePartner -> {
                            changePreferredDealer()
                        }
                    }
                },
                primaryButtonText = state.cta.text,
                primaryButtonEnabled = state.cta.enabled,
                primaryButtonLoading = state.cta.loading,
            )
        }

        is MobilityOptionsState.Content -> {
            // Calls the private overload of the same name, which takes the Content state's fields
            // one by one.
            MobilityOptionsContent(
                mobilityOptionItems = state.items,
                dialogContent = state.dialogContent,
                cta = state.cta,
                countSelectionText = state.countSelectionText,
                totalPriceWithUnit = state.totalPriceWithUnit,
                onContinueButtonClick = onContinueButtonClick,
                onMobilityOptionSelected = onMobilityOptionSelected,
                onMobilityOptionClick = onMobilityOptionClick,
                clearDialog = clearDialog,
                onClickDeliverAddressToggle = onClickDeliverAddressToggle,
                onPickupAddressChange = onPickupAddressChange,
                onDeliveryAddressChange = onDeliveryAddressChange
            )
        }
    }
}

@Composable
private fun MobilityOptionsContent(
    mobilityOptionItems: List<MobilityOptionItem>,
    dialogContent: DialogContent?,
    cta: MobilityOptionContentCta,
    countSelectionText: String,
    totalPriceWithUnit: String,
    onContinueButtonClick: () -> Unit,
    onMobilityOptionSelected: (String) -> Unit,
    onMobilityOptionClick: (MobilityOption) -> Unit,
    clearDialog: () -> Unit,
    onClickDeliverAddressToggle: (id: String, isChecked: Boolean) -> Unit,
    onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
) {
    // The list, a shadow and the bottom buttons are laid out with constraints so the list takes
    // exactly the height left above the buttons.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        // All three references are created together, because the list and the shadow are placed
        // relative to the buttons.
        val (listRef, boxShadowRef, bottomButtonsRef) = createRefs()

        MobilityOptionsList(
            modifier = Modifier.constrainAs(listRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // The list ends at the top of the buttons, so its last items scroll above them
                // instead of behind them.
                bottom.linkTo(bottomButtonsRef.top)

                width = Dimension.fillToConstraints
                // With fillToConstraints, the list's height is the space between the parent's top
                // and the buttons' top.
                height = Dimension.fillToConstraints
            },
            list = mobilityOptionItems,
            onMobilityOptionSelected = onMobilityOptionSelected,
            onMobilityOptionClick = onMobilityOptionClick,
            content = dialogContent,
            clearDialog = clearDialog,
            onClickDeliverAddressToggle = onClickDeliverAddressToggle,
            onPickupAddressChange = onPickupAddressChange,
            onDeliveryAddressChange = onDeliveryAddressChange,
        )

        // The inner shadow is placed after the list and sits on the boundary between the list and
        // the buttons.
        BoxInnerShadow(
            modifier = Modifier.constrainAs(boxShadowRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                width = Dimension.fillToConstraints

                // Anchoring the shadow's bottom to the buttons' top keeps it on that edge whatever
                // height the buttons take.
                bottom.linkTo(bottomButtonsRef.top)
            }
        )

        MobilityOptionsBottomActionButtons(
            modifier = Modifier.constrainAs(bottomButtonsRef) {
                start.linkTo(parent.start)
                // Only the bottom edge is pinned, so the buttons keep their natural height, which
                // grows when the summary row appears.
                bottom.linkTo(parent.bottom)

                width = Dimension.fillToConstraints
            },
            cta = cta,
            countSelectionText = countSelectionText,
            totalPriceWithUnit = totalPriceWithUnit,
            onContinueButtonClick = onContinueButtonClick
        )
    }
}

@Composable
internal fun MobilityOptionsList(
    modifier: Modifier,
    list: List<MobilityOptionItem>,
    content: DialogContent?,
    onMobilityOptionSelected: (String) -> Unit,
    onMobilityOptionClick: (MobilityOption) -> Unit,
    clearDialog: () -> Unit,
    onClickDeliverAddressToggle: (id: String, isChecked: Boolean) -> Unit,
    onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
) {
    // A single FocusRequester is remembered here and shared by every option card in the list.
    val focusRequester = remember { FocusRequester() }
    // A dialog stays open until the user dismisses it, because the dialog reads this local state
    // rather than the parameter.
    val alertDialogConfig = remember { mutableStateOf<DialogContent?>(null) }

    // The dialog's description has its HTML tags stripped before it is shown as plain text.
    alertDialogConfig.value?.let {
        MyStarDialog(
            title = it.title,
            description = it.description?.withoutHtmlTags(),
            primaryButtonText = it.primaryButtonText,
            primaryButtonCallback = it.primaryButtonCallback,
            onDismiss = {
                alertDialogConfig.value = null
                clearDialog()
            },
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    }

    // Non-null content copies a new dialog request into the local state. Null content leaves any
    // open dialog as it is.
    if (content != null) {
        alertDialogConfig.value = content
    }

    // Row order is header gap, top band, one row per option, bottom band, shadow, then bottom gap.
    LazyColumn(modifier = modifier) {
        item {
            MobilityOptionsListHeader()
        }
        item {
            MobilityOptionsListInfo()
        }
        // Each option's id is its row key, so rows keep their state when the list changes. The ids
        // must be unique, because LazyColumn rejects duplicate keys.
        items(
            items = list,
            key = { item ->
                item.mobilityOption.id
            }) { item ->
            MobilityOptionsListItem(
                item = item,
                focusRequester = focusRequester,
                onMobilityOptionSelected = onMobilityOptionSelected,
                onMobilityOptionClick = onMobilityOptionClick,
                onClickDeliverAddressToggle = onClickDeliverAddressToggle,
                onPickupAddressChange = onPickupAddressChange,
                onDeliveryAddressChange = onDeliveryAddressChange
            )
        }
        item {
            MobilityOptionsListFooterInfo()
        }
        item {
            MobilityOptionsListFooter()
        }
        item {
            MobilityOptionsListBottom()
        }
    }
}

/** The gap in the screen's visual area above the options. */
@Composable
private fun MobilityOptionsListHeader() {
    // It is painted in the visual-area colour, so the gap blends with the screen background rather
    // than the cards' surface.
    MyStarSpacer(color = AppTheme.colors.surfaceVisualArea)
}

/** The top band of the options' surface. */
@Composable
private fun MobilityOptionsListInfo() {
    // The top band and the bottom band are both paddingMedium high and filled with surface1, the
    // colour each item's Column uses. Together they make the cards look like one continuous panel.
    Spacer(Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingMedium).background(AppTheme.colors.surface1))
}

/**
 * One mobility option: its card (selection, "show more" with the option's details) and, while it
 * is selected and needs addresses, its pick-up and delivery addresses.
 */
@Composable
private fun MobilityOptionsListItem(
    item: MobilityOptionItem,
    focusRequester: FocusRequester,
    onMobilityOptionSelected: (String) -> Unit,
    onMobilityOptionClick: (MobilityOption) -> Unit,
    onClickDeliverAddressToggle: (id: String, isChecked: Boolean) -> Unit,
    onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.surface1)) {
        BookingItemCard(
            focusRequester = focusRequester,
            objectId = item.mobilityOption.id,
            title = item.mobilityOption.title,
            price = item.formattedPrice,
            description = item.mobilityOption.description,
            remarks = ServiceRemark.NOT_SUPPORTED,
            comment = null,
            selected = item.isSelected,
            onSelectCard = onMobilityOptionSelected,
            onSubtitleChanged = { onMobilityOptionClick(item.mobilityOption) },
            onCommentUpdated = { _, _ -> },
        )
        // An address section is shown only while the option is selected and its address type isn't
        // None. Deselecting the option animates the section away.
        AnimatedVisibility(visible = item.isSelected && item.addressType != MobilityOptionAddressDomainType.None) {
            // A null pick-up title becomes an empty string, and null address changes are dropped
            // so the callbacks only ever get real addresses. The "use different address" switch
            // sends this item's id with the toggle value.
            AddressSelectionSection(
                mobilityOptionId = item.mobilityOption.id,
                type = item.addressType,
                deliveryAddressEnable = item.isDeliverAddressEnable,
                pickUpAddressTitle = item.pickUpAddressTitle.orEmpty(),
                pickUpAddress = item.pickUpAddress,
                deliveryAddress = item.deliveryAddress,
                onUseDifferentAddress = { onClickDeliverAddressToggle(item.mobilityOption.id, it) },
                onClickDeliverAddressToggle = onClickDeliverAddressToggle,
                onPickupAddressChange = { it?.let(onPickupAddressChange) },
                onDeliveryAddressChange = { it?.let(onDeliveryAddressChange) },
            )
        }
    }
}

/** The bottom band of the options' surface. */
@Composable
private fun MobilityOptionsListFooterInfo() {
    Spacer(Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingMedium).background(AppTheme.colors.surface1))
}

/** The shadow under the options' surface. */
@Composable
private fun MobilityOptionsListFooter() {
    // It closes off the panel that the surface1 bands and the item columns form.
    BoxOuterShadow()
}

/** The gap in the visual area below the options, above the buttons. */
@Composable
private fun MobilityOptionsListBottom() {
    // It uses paddingDefault, so the space between the panel and the buttons is sized differently
    // from the bands.
    Spacer(Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingDefault).background(AppTheme.colors.surfaceVisualArea))
}

@Composable
internal fun MobilityOptionsBottomActionButtons(
    modifier: Modifier = Modifier,
    cta: MobilityOptionContentCta,
    countSelectionText: String,
    totalPriceWithUnit: String,
    onContinueButtonClick: () -> Unit
) {
    // The summary row and the primary button are stacked on the surface colour and centred
    // horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The scope is tied to this composable, so a launched click handler is cancelled if the
        // buttons leave composition.
        val scope = rememberCoroutineScope()
        // The summary appears only when both texts are non-empty. For example, a count of "2
        // options" with an empty price keeps the row hidden.
        AnimatedVisibility(
            visible = totalPriceWithUnit.isNotEmpty() && countSelectionText.isNotEmpty(),
        ) {
            // The row receives the modifier passed in from the constraint layout, and fillMaxWidth
            // and a bottom padding are added to it.
            Row(
                modifier = modifier.fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The count text takes all the width left over, so the price stays at its natural
                // width against the right edge.
                Body1(
                    modifier = Modifier.weight(1f),
                    text = countSelectionText,
                    color = AppTheme.colors.textPrimary
                )
                Subtitle2(totalPriceWithUnit)
            }
        }
        // The cta decides the label, the enabled flag and the spinner, so the view model can
        // disable or busy the button while continuing.
        MyStarPrimaryButton(
            modifier = modifier.fillMaxWidth(),
            text = cta.text,
            isEnabled = cta.enabled,
            loading = cta.loading,
            onClick = {
                scope.launch {
                    // Only the Continue subtype is handled, and it forwards to the continue
                    // callback from inside the coroutine.
                    when (cta) {
                        is MobilityOptionContentCta.Continue -> {
                            onContinueButtonClick()
                        }
                    }
                }
            }
        )
    }
}

/**
 * Renders every state that the parameter provider supplies through the public renderer, with no-op
 * callbacks inside the app theme.
 */
@MyStarPreview
@Composable
fun MobilityOptionsScreenPreview(
    @PreviewParameter(MobilityOptionsStateParameterProvider::class)
    state: MobilityOptionsState,
) {
    AppTheme {
        MobilityOptionsContent(
            state = state,
            onContinueButtonClick = { },
            onMobilityOptionSelected = { },
            onMobilityOptionClick = { },
            clearDialog = { },
            onClickDeliverAddressToggle = { _, _ -> },
            onPickupAddressChange = { },
            onDeliveryAddressChange = { },
            onRetry = { },
            changePreferredDealer = { }
        )
    }
}

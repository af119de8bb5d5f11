/*
 * Renders the appointment summary page: a root composable connects a view model, taken from Koin
 * unless one is passed in, to a stateless view made only of plain parameters and callbacks. Data
 * flows one way. The incoming appointment is pushed into the view model, and its state is read
 * back and handed down as values. User actions travel up as lambdas into the view model or to the
 * caller. The page is a scrolling list of sections above a fixed bottom bar of call-to-action
 * buttons. The view model also observes the host lifecycle, and a small dialog holder keeps the
 * last dialog on screen until it is closed.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Headline6
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarSnackbar
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.mycar.aftersales.ui.screens.appointment.utils.preview.AppointmentPreviewUtils
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Communication
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Day
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.OpeningHours
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Region
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary.AppointmentBookingSummary
import org.koin.androidx.compose.koinViewModel

/**
 * Passed to aspectRatio on a full-width map image, so the rendered height is the available width
 * divided by this value.
 */
private const val ASPECT_RATIO_MAP_IMAGE = 2.1111112f
/**
 * Blank text shared by three cases: the secondary button while it shows its loading indicator, the
 * icon-only dealer action buttons, and a dealer name that is missing.
 */
private const val EMPTY = ""
/**
 * Converted with .dp on the marker image, where it pads the bottom and lifts the centred marker
 * above the map's exact middle.
 */
private const val MARKER_MAP_BOTTOM_PADDING = 60

/**
 * Stateful entry point. isLoading and showSnackbarReschedule come from the caller, while
 * everything else shown on the page is read from the view model's state. The navigation lambdas
 * onRescheduleClick and onCloseClick are passed through to the view model rather than called here
 * directly.
 */
@Composable
internal fun AppointmentSummaryScreen(
    isLoading: Boolean,
    appointment: Appointment,
    showSnackbarReschedule: Boolean,
    onRescheduleClick: () -> Unit,
    onSnackbarDismiss: () -> Unit,
    onCloseClick: () -> Unit,
    viewModel: AppointmentSummaryViewModel = koinViewModel()
) {
    val currentContext = LocalContext.current
    val state = viewModel.state

    // Keyed on the appointment, so the view model receives it on first composition and again only
    // when the caller passes an unequal appointment. A recomposition with an equal value does not
    // relaunch it.
    LaunchedEffect(key1 = appointment) {
        viewModel.updateAppointment(appointment)
    }

    // Keyed on state.dealer, so the map fetch runs for the initial dealer value and again whenever
    // the view model publishes a different one. A still-running previous fetch is cancelled when
    // the key changes.
    LaunchedEffect(key1 = state.dealer) {
        viewModel.fetchDealerMapImage(currentContext, state.dealer)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Each add is paired with a remove in onDispose, so a change of lifecycle owner unregisters
    // the view model from the old lifecycle before it registers with the new one. This requires
    // the view model to be a lifecycle observer.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }

    // The view renders state.appointment rather than the appointment argument, so content appears
    // only after the view model has stored it. Until then the view shows the empty frame.
    AppointmentSummaryView(
        isLoading = isLoading,
        appointment = state.appointment,
        dealer = state.dealer,
        dealerPhone = state.dealerPhone,
        dealerMapImage = state.dealerMapImage,
        primaryCta = state.primaryCta,
        secondaryCta = state.secondaryCta,
        dialogContent = state.dialogContent,
        isCancelButtonEnabled = state.isCancelButtonEnabled,
        showCancelButtonLoading = state.showCancelButtonLoading,
        showSnackbarReschedule = showSnackbarReschedule,
        onSnackbarDismiss = onSnackbarDismiss,
        onCtaClick = { context, cta ->
            viewModel.onCtaClick(
                context = context,
                cta = cta,
                onRescheduleClick = onRescheduleClick,
                onCloseClick = onCloseClick
            )
        },
        onSendToCar = { viewModel.onSendToCar() },
        onNavigateTo = {
            viewModel.onNavigateTo()
            onCloseClick()
        },
        onContact = viewModel::onContact,
        clearDialog = viewModel::clearDialog,
        onCloseClick = onCloseClick
    )
}

/**
 * Stateless: every value arrives as a parameter, which lets the preview at the end render the page
 * without a view model. Note that the dialog and the close button work even when appointment is
 * null.
 */
@Composable
@Suppress("LongParameterList")
internal fun AppointmentSummaryView(
    isLoading: Boolean,
    appointment: Appointment?,
    dealer: Merchant?,
    dealerPhone: String?,
    dealerMapImage: String?,
    primaryCta: AppointmentCta,
    secondaryCta: AppointmentCta?,
    dialogContent: DialogContent?,
    isCancelButtonEnabled: Boolean,
    showCancelButtonLoading: Boolean,
    showSnackbarReschedule: Boolean,
    onSnackbarDismiss: () -> Unit,
    onCtaClick: (Context, AppointmentCtaType) -> Unit,
    onSendToCar: () -> Unit,
    onNavigateTo: () -> Unit,
    onContact: (Context) -> Unit,
    clearDialog: () -> Unit,
    onCloseClick: () -> Unit
) {
    LeafPageView(
        title = stringResource(R.string.mystar_leafpage_booking_appointment_title),
        isLoading = isLoading,
        onCloseClick = onCloseClick,
        showCloseButton = true
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceVisualArea)
        ) {
            // While appointment is null, only the page frame, its loading state and any dialog are
            // shown.
            appointment?.let {
                AppointmentSummaryContent(
                    appointment = it,
                    dealer = dealer,
                    dealerPhone = dealerPhone,
                    dealerMapImage = dealerMapImage,
                    primaryCta = primaryCta,
                    secondaryCta = secondaryCta,
                    isCancelButtonEnabled = isCancelButtonEnabled,
                    showCancelButtonLoading = showCancelButtonLoading,
                    showSnackbarReschedule = showSnackbarReschedule,
                    onSnackbarDismiss = onSnackbarDismiss,
                    onCtaClick = onCtaClick,
                    onSendToCar = onSendToCar,
                    onNavigateTo = onNavigateTo,
                    onContact = onContact
                )
            }
            // Composed after the content in the same Box so it draws above it. It sits outside the
            // appointment check, so a dialog can appear even before any appointment is loaded.
            AppointmentDialog(dialogContent, clearDialog)
        }
    }
}

@Composable
private fun AppointmentSummaryContent(
    appointment: Appointment,
    dealer: Merchant?,
    dealerPhone: String?,
    dealerMapImage: String?,
    primaryCta: AppointmentCta,
    secondaryCta: AppointmentCta?,
    isCancelButtonEnabled: Boolean,
    showCancelButtonLoading: Boolean,
    showSnackbarReschedule: Boolean,
    onSnackbarDismiss: () -> Unit,
    onCtaClick: (Context, AppointmentCtaType) -> Unit,
    onSendToCar: () -> Unit,
    onNavigateTo: () -> Unit,
    onContact: (Context) -> Unit
) {
    // Pins the button bar to the bottom and lets the list take exactly the space above it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        // snackbarRef is only constrained while the snackbar is composed, and it is otherwise
        // unused.
        val (listRef, snackbarRef, shadowRef, buttonsRef) = createRefs()
        AppointmentSummaryContentList(
            appointment = appointment,
            merchant = dealer,
            dealerPhone = dealerPhone,
            dealerMapImage = dealerMapImage,
            showCancelButtonLoading = showCancelButtonLoading,
            onSendToCar = onSendToCar,
            onNavigateTo = onNavigateTo,
            onContact = onContact,
            modifier = Modifier.constrainAs(listRef) {
                top.linkTo(parent.top)
                // The list's bottom is linked to the bar's top and its height uses
                // fillToConstraints. The list therefore ends where the buttons begin, so its last
                // items can scroll into view instead of staying hidden under the bar.
                bottom.linkTo(buttonsRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )
        // Shown only while the caller's flag is true. It floats 16dp above the buttons with 16dp
        // side margins, and dismissal is reported back to the caller, which owns the flag.
        if (showSnackbarReschedule) {
            MyStarSnackbar(
                showSnackbar = true,
                message = stringResource(R.string.mystar_leafpage_booking_appointment_reschedule_success_message),
                modifier = Modifier.constrainAs(snackbarRef) {
                    bottom.linkTo(buttonsRef.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
                onDismiss = { onSnackbarDismiss() }
            )
        }
        // Anchored by its bottom to the bar's top, so the shadow overlaps the lower edge of the
        // list just above the buttons.
        BoxInnerShadow(
            modifier = Modifier
                .constrainAs(shadowRef) {
                    bottom.linkTo(buttonsRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )
        AppointmentSummaryBottomActionButtons(
            primaryCta = primaryCta,
            secondaryCta = secondaryCta,
            isCancelButtonEnabled = isCancelButtonEnabled,
            showCancelButtonLoading = showCancelButtonLoading,
            onCtaClick = onCtaClick,
            modifier = Modifier
                .constrainAs(buttonsRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )
    }
}

/**
 * The primary button is always present, and the secondary one appears only when secondaryCta is
 * non-null. Both report clicks as (Context, type) pairs, using the Context read from composition.
 */
@Composable
internal fun AppointmentSummaryBottomActionButtons(
    modifier: Modifier = Modifier,
    primaryCta: AppointmentCta,
    secondaryCta: AppointmentCta?,
    isCancelButtonEnabled: Boolean,
    showCancelButtonLoading: Boolean,
    onCtaClick: (Context, AppointmentCtaType) -> Unit
) {
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface1)
            .padding(all = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // Disabled while a cancellation is loading. Its own loading flag is hard-wired to false,
        // so the spinner only ever appears on the secondary button.
        MyStarPrimaryButton(
            text = primaryCta.text,
            isEnabled = !showCancelButtonLoading,
            loading = false,
            modifier = Modifier.fillMaxWidth()
        ) {
            onCtaClick(context, primaryCta.type)
        }

        secondaryCta?.let {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
            // Worked case: a secondary CTA of type CANCEL_APPOINTMENT with isCancelButtonEnabled
            // true and showCancelButtonLoading true gets blank text, stays enabled and shows
            // loading. Any other type during loading gets blank text, is disabled and shows no
            // spinner.
            MyStarSecondaryButton(
                text = if (showCancelButtonLoading) EMPTY else it.text,
                isEnabled = when (it.type) {
                    AppointmentCtaType.CANCEL_APPOINTMENT -> isCancelButtonEnabled
                    else -> !showCancelButtonLoading
                },
                loading = it.type == AppointmentCtaType.CANCEL_APPOINTMENT && showCancelButtonLoading,
                modifier = Modifier.fillMaxWidth()
            ) { onCtaClick(context, it.type) }
        }
    }
}

/**
 * The opt-in is needed for stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AppointmentSummaryContentList(
    modifier: Modifier = Modifier,
    appointment: Appointment,
    merchant: Merchant?,
    dealerPhone: String?,
    dealerMapImage: String?,
    showCancelButtonLoading: Boolean,
    onSendToCar: () -> Unit,
    onNavigateTo: () -> Unit,
    onContact: (Context) -> Unit
) {
    // Four sections are built, each as a sticky header, a content item and a spacer. The opaque
    // header background hides the content scrolling underneath a pinned header.
    LazyColumn(
        modifier = modifier
    ) {
        item {
            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.paddingLarge))
        }
        stickyHeader {
            Headline6(
                text = stringResource(R.string.mystar_leafpage_booking_appointment_section_details_title),
                modifier = Modifier
                    .background(AppTheme.colors.bgSurfaceDefault)
                    .padding(AppTheme.dimensions.paddingDefault)
            )
        }
        item {
            AppointmentDetailsItem(
                appointment = appointment,
                merchant = merchant
            )
        }
        item {
            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.paddingLarge))
        }

        stickyHeader {
            Headline6(
                text = stringResource(R.string.mystar_leafpage_booking_appointment_section_comments_title),
                modifier = Modifier
                    .background(AppTheme.colors.bgSurfaceDefault)
                    .padding(AppTheme.dimensions.paddingDefault)
            )
        }
        item {
            CommentSection(comment = appointment.customerMessage)
        }
        item {
            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.paddingLarge))
        }

        stickyHeader {
            Headline6(
                text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_title),
                modifier = Modifier
                    .background(AppTheme.colors.bgSurfaceDefault)
                    .padding(AppTheme.dimensions.paddingDefault)
            )
        }
        item {
            // isDisabled is taken from showCancelButtonLoading, so the dealer actions are blocked
            // while a cancellation is in progress.
            DealerInfo(
                appointment = appointment,
                merchant = merchant,
                dealerPhone = dealerPhone,
                dealerMapImage = dealerMapImage,
                isDisabled = showCancelButtonLoading,
                onSendToCar = onSendToCar,
                onNavigateTo = onNavigateTo,
                onContact = onContact
            )
        }
        item {
            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.paddingLarge))
        }

        stickyHeader {
            Headline6(
                text = stringResource(R.string.mystar_leafpage_booking_appointment_section_additional_information_title),
                modifier = Modifier
                    .background(AppTheme.colors.bgSurfaceDefault)
                    .padding(AppTheme.dimensions.paddingDefault)
            )
        }
        item {
            AdditionalInformationSection()
        }
        item {
            Spacer(modifier = Modifier.height(height = AppTheme.dimensions.paddingLarge))
        }
    }
}

/** The appointment's details section: the booked services, timeslot and mobility option at the dealer. */
@Composable
internal fun AppointmentDetailsItem(appointment: Appointment, merchant: Merchant?) {
    AppointmentBookingSummary(
        modifier = Modifier.fillMaxWidth(),
        dealer = merchant,
        services = appointment.services,
        timeslots = appointment.timeslot,
        mobilityOption = appointment.mobilityOption,
    )
}

/**
 * A null, empty or whitespace-only comment is replaced with a localized "no comments" text, so the
 * section is never blank.
 */
@Composable
internal fun CommentSection(comment: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface1)
            .padding(all = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This local shadows the parameter of the same name, so only the resolved text is visible
        // below.
        val comment = if (comment.isNullOrBlank()) {
            stringResource(R.string.mystar_leafpage_booking_appointment_section_comments_no_comments)
        } else {
            comment
        }
        Body1(text = comment)
    }
}

/**
 * Two layouts are possible. When the merchant has not resolved, a text-only fallback is built from
 * the appointment. Otherwise the map, name, address and an action row are shown.
 */
@Composable
internal fun DealerInfo(
    appointment: Appointment,
    merchant: Merchant?,
    dealerPhone: String?,
    dealerMapImage: String?,
    isDisabled: Boolean,
    onSendToCar: () -> Unit,
    onNavigateTo: () -> Unit,
    onContact: (Context) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface1)
            .padding(all = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no Merchant, the dealer text carried on the appointment itself is used instead.
        if (merchant == null) {
            DealerFallbackSection(appointment)
        } else {
            DealerMapImage(dealerMapImage)
            // The legal name line is skipped entirely when it is null.
            merchant.legalName?.let { merchantLegalName ->
                Subtitle2(
                    text = merchantLegalName,
                    modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault)
                )
            }
            Body2(
                text = merchant.address.formatAddress(true),
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall)
            )

            // The Context is read here during composition because the contact click lambda runs
            // outside composition, where LocalContext cannot be read.
            val context = LocalContext.current
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each button has weight 1f, so the buttons share the row equally: two halves
                // without a phone number, or three thirds with one, less the spacers.
                DealerActionButton(
                    text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_action_send_vehicle),
                    isDisabled = isDisabled,
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_sendtocar,
                    onClick = onSendToCar
                )
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
                DealerActionButton(
                    text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_action_route),
                    isDisabled = isDisabled,
                    modifier = Modifier.weight(1f),
                    icon = R.drawable.ic_navigate_to,
                    onClick = onNavigateTo
                )
                // The button depends only on dealerPhone being non-null. An empty string still
                // shows it, and the number itself is never passed to onContact.
                dealerPhone?.let { _ ->
                    Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
                    DealerActionButton(
                        text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_action_contact),
                        isDisabled = isDisabled,
                        modifier = Modifier.weight(1f),
                        icon = R.drawable.ic_contact,
                        onClick = { onContact(context) })
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        }
    }
}

@Composable
private fun DealerMapImage(dealerMapImage: String?) {
    val context = LocalContext.current
    // Crossfade makes the loaded map fade in over the placeholder instead of replacing it
    // abruptly.
    val imageRequest = dealerMapImage?.let {
        ImageRequest.Builder(context)
            .data(it)
            .crossfade(true)
            .build()
    }

    Box {
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ASPECT_RATIO_MAP_IMAGE)
                .clip(AppTheme.shapes.roundedCornerMediumRadius),
            model = imageRequest,
            placeholder = painterResource(id = R.drawable.ic_location_no_map),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Declared after the map in the same Box so it draws on top. It is centred and then pushed
        // up by the bottom padding.
        Image(
            painter = painterResource(id = R.drawable.ic_marker_appointment_dealer),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = MARKER_MAP_BOTTOM_PADDING.dp)
        )
    }
}

@Composable
private fun DealerFallbackSection(appointment: Appointment) {
    val dealer = appointment.dealer
    val address = listOfNotNull(
        dealer?.renderedData?.addressLine1,
        dealer?.renderedData?.addressLine2,
        dealer?.renderedData?.addressLine3
    ).joinToString("\n")
    Body1(
        text = dealer?.renderedData?.nameLine1 ?: EMPTY,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textSecondary
    )
    Body1(
        text = address,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingTiny),
        color = AppTheme.colors.textPrimary,
    )
}

/**
 * Static text only, with no appointment data involved.
 */
@Composable
internal fun AdditionalInformationSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface1)
            .padding(all = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body1(
            text = stringResource(R.string.mystar_leafpage_booking_appointment_section_additional_information_content),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Builds an icon button by stacking a tinted icon over a text-less secondary button, with a
 * centred caption placed underneath. The icon is a drawable resource id.
 */
@Composable
private fun DealerActionButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    isDisabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // The empty text leaves the button as a bare clickable frame. Enabled state and clicks
            // come from this button, not from the icon.
            MyStarSecondaryButton(
                text = EMPTY,
                isEnabled = !isDisabled,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                onClick = onClick
            )
            // Declared after the button, so the icon is drawn above it in the centre.
            Image(
                painter = painterResource(icon),
                contentDescription = EMPTY,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary)
            )
        }

        Caption(
            text = text,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textAccentPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingSmall)
        )
    }
}

// Keeps the last received dialog visible until it is dismissed.
@Composable
private fun AppointmentDialog(content: DialogContent?, onClose: () -> Unit) {
    // Remembered locally, so the shown dialog survives recompositions independently of the content
    // passed in.
    val dialogState = remember { mutableStateOf<DialogContent?>(null) }

    // On close, the local copy is cleared first and then the parent is told through onClose. Both
    // sides drop the dialog.
    dialogState.value?.let {
        MyStarDialog(it, true, true) {
            dialogState.value = null
            onClose()
        }
    }

    // Writing state during composition: a new non-null content is copied in, and the change
    // triggers a recomposition that shows it. A null content leaves the stored dialog untouched.
    content?.let {
        dialogState.value = it
    }
}

/**
 * Renders the stateless view with sample data and no-op callbacks. Cancel is the secondary CTA, so
 * the cancel-specific enabled and loading rules apply.
 */
@MyStarPreview
@Composable
fun AppointmentSummaryScreenScreenPreview() {
    AppTheme {
        AppointmentSummaryView(
            isLoading = false,
            appointment = buildAppointment(),
            dealer = buildDealer(),
            dealerPhone = "",
            dealerMapImage = "",
            primaryCta = AppointmentCta(
                type = AppointmentCtaType.GO_TO_AFTERSALES,
                text = "Go to aftersales"
            ),
            showCancelButtonLoading = false,
            secondaryCta = AppointmentCta(
                type = AppointmentCtaType.CANCEL_APPOINTMENT,
                text = "Cancel"
            ),
            dialogContent = null,
            showSnackbarReschedule = false,
            onSnackbarDismiss = {},
            isCancelButtonEnabled = true,
            onCtaClick = { _, _ -> },
            onSendToCar = {},
            onNavigateTo = {},
            onContact = {},
            clearDialog = {},
            onCloseClick = {}
        )
    }
}

/** The appointment of the preview: the aftersales' sample appointment. */
private fun buildAppointment() = AppointmentPreviewUtils.appointmentPreview

/** A service partner for the preview, with no opening hours known. */
private fun buildDealer(): Merchant {
    // One Day instance with null status and periods is reused for all seven days of the opening
    // hours.
    val day = Day(openingStatus = null, periods = null)
    return Merchant(
        id = "GS0000001",
        legalName = "Autohaus Preview",
        address = Address("Hauptstraße 1", null, "70173", "Stuttgart", null, "DE"),
        region = Region(null, null),
        coordinates = GeoCoordinates(48.78, 9.18),
        communication = Communication(null, null, null, null, null, null, null, "+49 711 000000"),
        openingHours = OpeningHours(day, day, day, day, day, day, day)
    )
}

/*
 * Shows the booking timeslot picker and connects a Koin-provided TimeslotsViewModel to stateless
 * composables. The entry composable starts a load and registers the view model as a lifecycle
 * observer, then passes the view model's state down and its methods back up as callbacks.
 * TimeslotsContent picks a layout from the TimeslotsState variant: a skeleton while loading, an
 * error or empty screen with retry and switch-dealer actions, or the booking body. The body places
 * a scrollable calendar and the chosen day's slots above a fixed bottom bar that holds a summary
 * line and the continue button.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error.OabErrorOrEmptyScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose.TimeslotListSkeletonScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.TimeslotsSection
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarCalendar
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import java.time.LocalDate
import java.time.LocalTime

@Composable
fun TimeslotSelectionScreen(
    onContinueButtonClick: (selectedTimeslot: TimeslotItem) -> Unit,
    changePreferredDealer: () -> Unit,
    viewModel: TimeslotsViewModel = koinViewModel(),
) {
    // Keyed on Unit, so the load runs once each time this screen enters the composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadTimeslots()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes the lifecycle while this screen is in the composition
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        // Removing the observer on dispose, or when the owner key changes, stops the old lifecycle
        // from keeping and calling the view model after the screen is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    AppTheme {
        TimeslotsContent(
            state = viewModel.state,
            onClearDialog = viewModel::clearDialog,
            isDayEnabled = viewModel::isDayEnabled,
            onDateSelected = viewModel::onDateSelected,
            onTimeSelected = viewModel::onTimeSelected,
            onContinueButtonClick = { viewModel.onContinueButtonClick(onContinueButtonClick) },
            onRetry = viewModel::loadTimeslots,
            onChangePreferredDealer = {
                viewModel.onChangePreferredDealer()
                changePreferredDealer()
            },
        )
    }
}

@Composable
private fun TimeslotsContent(
    state: TimeslotsState,
    onClearDialog: () -> Unit,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onContinueButtonClick: () -> Unit,
    onRetry: () -> Unit,
    onChangePreferredDealer: () -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.surfaceVisualArea)) {

        // Error offers both retry and switch dealer, while Empty offers only switch dealer as its
        // primary action.
        when (state) {
            is TimeslotsState.Loading -> TimeslotListSkeletonScreen()

            is TimeslotsState.Error -> OabErrorOrEmptyScreen(
                title = stringResource(R.string.mystar_leafpage_oab_finding_available_timeslots_error_title),
                onPrimaryButtonClick = onRetry,
                primaryButtonText = stringResource(R.string.mystar_leafpage_oab_prepare_booking_retry_button),
                onSecondaryButtonClick = onChangePreferredDealer,
                secondaryButtonText = stringResource(R.string.mystar_leafpage_oab_switch_partner_button),
            )

            is TimeslotsState.Empty -> OabErrorOrEmptyScreen(
                title = stringResource(R.string.mystar_leafpage_oab_finding_available_timeslots_empty_title),
                onPrimaryButtonClick = onChangePreferredDealer,
                primaryButtonText = stringResource(R.string.mystar_leafpage_oab_switch_partner_button),
            )

            is TimeslotsState.Content -> {
                // The arguments are positional, so their order must match the parameter list of
                // TimeslotsBodyContent.
                TimeslotsBodyContent(
                    state,
                    onClearDialog,
                    isDayEnabled,
                    onDateSelected,
                    onTimeSelected,
                    onContinueButtonClick
                )
            }
        }
    }
}

/**
 * Uses ConstraintLayout so the scrolling content ends exactly at the top of the bottom bar instead
 * of running under it.
 */
@Composable
private fun TimeslotsBodyContent(
    state: TimeslotsState.Content,
    clearDialog: () -> Unit,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onContinueButtonClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        // anchor is the bottom action bar. Both the content and the shadow are tied to its top
        // edge.
        val (contentRef, anchor, shadowRef) = createRefs()

        Content(modifier = Modifier.constrainAs(contentRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(anchor.top)
            // fillToConstraints on both axes gives the scrolling column a bounded height between
            // the parent top and the bar. verticalScroll needs that bound to scroll rather than
            // grow.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }, state = state, clearDialog, isDayEnabled, onDateSelected, onTimeSelected
        )

        // Only the bottom is constrained, so the shadow keeps its own height. Because it is
        // declared after the content, it draws over the bottom of the list.
        BoxInnerShadow(modifier = Modifier.constrainAs(shadowRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(anchor.top)
            width = Dimension.fillToConstraints
        })

        TimeslotsBottomActionButtons(
            modifier = Modifier.constrainAs(anchor) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            selectedDateTimeFormatted = state.selectedDateTimeFormatted,
            showLoading = state.showContinueButtonLoading,
            enabled = state.isContinueButtonEnabled,
            continueButtonText = state.continueButtonText,
            onContinueButtonClick = onContinueButtonClick
        )
    }
}

/**
 * Holds the calendar, the slot list for the selected day and any dialog the state asks for.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: TimeslotsState.Content,
    onClearDialog: () -> Unit,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) {
    val scrollState = rememberScrollState()

    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(scrollState)
        .then(modifier)) {

        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

        BoxWithBottomShadow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingDefault)
        ) {

            // A null selectedDate leaves no day highlighted. The view model decides which days can
            // be tapped.
            MyStarCalendar(
                modifier = Modifier,
                minDateToDisplay = state.minDisplayDate,
                maxDateToDisplay = state.maxDisplayDate,
                initialFocusDate = state.initialFocusDate,
                selectedDate = state.selectedDate?.date,
                isDateEnabled = isDayEnabled,
                onDayClicked = onDateSelected
            )
        }

        // The slot section is composed only after a date has been chosen. Until then only the
        // calendar shows.
        state.selectedDate?.let { selectedDate ->
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

            BoxWithBottomShadow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppTheme.colors.surface1)
            ) {
                TimeslotsSection(
                    availableTimeslots = selectedDate.items,
                    selectedTimeslot = state.selectedTime?.time,
                    is24HourFormat = UnitProvider.is24HourFormat(),
                    onTimeslotsClicked = {
                        coroutineScope.launch {
                            // onTimeSelected is a plain function. Launching it moves the call into
                            // this composition's scope, which is cancelled if Content leaves the
                            // composition before the call runs.
                            onTimeSelected(it.time)
                        }
                    }
                )
            }
        }
    }

    // Keeps a local copy of the dialog so that dismissing it can hide it at once.
    val dialogState = remember { mutableStateOf<DialogContent?>(null) }

    dialogState.value?.let { dialog ->
        MyStarDialog(
            title = dialog.title,
            description = dialog.description?.withoutHtmlTags(),
            primaryButtonText = dialog.primaryButtonText,
            primaryButtonCallback = dialog.primaryButtonCallback,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ) {
            // Both steps are needed. Without onClearDialog, the view model would still hold
            // dialogContent, and the copy at the end of Content would open the dialog again on the
            // next recomposition.
            dialogState.value = null
            onClearDialog()
        }
    }

    // This writes state during composition. A new dialogContent from the view model is copied into
    // dialogState, and that change triggers another recomposition that shows the dialog.
    state.dialogContent?.let {
        dialogState.value = it
    }
}

/**
 * The bar shows a summary row only when a formatted date and time is present. Below it is the
 * continue button, whose text, enabled state and loading spinner all come from the caller.
 */
@Composable
internal fun TimeslotsBottomActionButtons(
    modifier: Modifier = Modifier,
    selectedDateTimeFormatted: String?,
    showLoading: Boolean,
    enabled: Boolean,
    continueButtonText: String,
    onContinueButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Appearing and disappearing are animated. A non-null value such as a formatted date fades
        // the row in, and null fades it out.
        AnimatedVisibility(visible = selectedDateTimeFormatted != null) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = AppTheme.dimensions.paddingDefault
                    ), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the label take the free width, which pushes the date text to the
                // right edge.
                Body1(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.mystar_leafpage_oab_timeslots_summary_date),
                    color = AppTheme.colors.textPrimary
                )

                // The null check stays even though visible already tests for null. During the exit
                // animation the content is still composed with the new value, which is null.
                selectedDateTimeFormatted?.let { Subtitle2(text = it) }
            }
        }

        MyStarPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = continueButtonText,
            isEnabled = enabled,
            loading = showLoading,
            onClick = {
                coroutineScope.launch {
                    // The click runs in a coroutine of this bar's scope, so it is dropped if the
                    // bar leaves the composition before the coroutine starts.
                    onContinueButtonClick()
                }
            }
        )
    }
}

/**
 * Renders one preview for each state supplied by TimeslotsScreenParameterProvider.
 */
@MyStarPreview
@Composable
fun TimeslotSelectionScreenPreview(
    @PreviewParameter(TimeslotsScreenParameterProvider::class) state: TimeslotsState
) {
    AppTheme {
        // The lambdas follow TimeslotsContent's parameter order. The second one, { true }, enables
        // every calendar day, and the rest do nothing.
        TimeslotsContent(state, {}, { true }, {}, {}, {}, {}, {})
    }
}

/*
 * Hosts a Compose screen for charging schedules inside a dialog fragment. It reads view state from
 * the Koin-provided view model and draws, top to bottom, a next-schedule card, an offline or
 * ignored-schedule warning, the list of schedule entries and a fixed bottom area with an add
 * button. User actions go back to the view model: toggling, saving, resetting and sending. Adding
 * or editing opens a time picker, whose save and delete callbacks call the view model again. The
 * list holds at most seven entries, and a new entry takes the slot indexed by the current entry
 * count.
 */
package com.ixtatia.mycar.leafpage.schedulecharging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.schedulecharging.timepicker.TimePickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.leafpage.shared.components.PositiveNegativeAction
import com.ixtatia.mycar.screen.leafpage.shared.components.ScrollableInnerShadowColumn
import com.ixtatia.mycar.screen.leafpage.shared.customview.listelements.MyStarScheduleEntryView
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline6Grotesque
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.MyStarInfoLine
import com.ixtatia.ris.enterprise.shared.ui.compose.MyStarInfoLineType
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandAnimationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject

/**
 * Dialog fragment whose content is built entirely in Compose; every composable below reads a
 * ScheduleChargingViewState and sends user actions back to the shared viewModel.
 */
class ScheduleChargingDialog : LeafPageDialogFragment() {

    /**
     * The view model is resolved through Koin for this fragment, so the composables, picker
     * callbacks and action buttons all use the same instance.
     */
    private val viewModel: ScheduleChargingViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created in code rather than inflated, and Compose content is set on it
        // before it is returned.
        val scheduleChargingComposeView = ComposeView(requireContext())
        scheduleChargingComposeView.apply {
            setContent {
                // The delegate reads the State's current value on each recomposition, so when the
                // view model updates its state the screen redraws.
                val state by remember { viewModel.state }
                AppTheme {
                    ScheduleChargingComposableContent(
                        state = state,
                        isSubLeafPage = false,
                        onBackClick = { dismiss() }
                    )
                }
            }
        }
        // The same ComposeView that is returned is passed to the base class's swipe-to-close
        // setup.
        setSwipeToCloseView(scheduleChargingComposeView)
        return scheduleChargingComposeView
    }

    /**
     * Builds the whole leaf page: the title, the status title and description, command progress,
     * and optional save/discard actions around the scrollable body; isSubLeafPage is accepted but
     * not read here.
     */
    @Composable
    fun ScheduleChargingComposableContent(
        state: ScheduleChargingViewState,
        isSubLeafPage: Boolean,
        onBackClick: () -> Unit = {}
    ) {
        // The helper is injected per composition, and only its listener is used, to report command
        // progress to the page.
        val commandAnimationHelper: CommandAnimationHelper = koinInject()
        LeafPageWithStatusView(
            screenTitle = stringResource(R.string.mystar_leafpage_schedulecharging_title),
            showTopBar = true,
            statusTitle = state.statusTitle,
            statusDescription = state.statusDescription.orEmpty(),
            onCloseClick = onBackClick,
            commandProgressListener = commandAnimationHelper.listener,
            commandProgressState = state.commandProgressViewState,
            positiveNegativeAction = if (state.hasUnsavedData) {
                // Shown only while state.hasUnsavedData is true: positive sends the pending
                // schedule command, negative throws away local edits by restoring values from the
                // car status.
                PositiveNegativeAction(
                    positiveAction = { viewModel.sendCommand() },
                    negativeAction = { viewModel.resetByCarStatus() }
                )
            } else {
                // With no unsaved data no action pair is passed, so neither save nor discard is
                // offered.
                null
            }
        ) {
            Column(
                modifier = Modifier.background(AppTheme.colors.surfaceVisualArea)
            ) {
                // Children scroll in this order; the Divider's weight of 1 makes it fill the
                // height left over when the content is shorter than the screen.
                ScrollableInnerShadowColumn {
                    NextScheduleInfoCard(state)
                    NoConnectionInfo(state)
                    ScheduleIgnoredInfo(state)
                    SchedulesList(state)
                    Divider(modifier = Modifier.weight(1f), color = AppTheme.colors.surface1)
                }
                // Placed outside the scrolling column, so the add button or limit label stays
                // visible while the list scrolls.
                StickyBottomContent(state)
            }
        }
    }

    @Composable
    fun NoConnectionInfo(state: ScheduleChargingViewState) {
        // The offline warning is the only thing this composable draws, and only when the car has
        // no connection.
        if (state.carHasNoConnection) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface1)
                    .padding(AppTheme.dimensions.paddingDefault)
            ) {
                MyStarInfoLine(
                    text = stringResource(R.string.mystar_leafpage_schedulecharging_vehicle_offline_warning),
                    type = MyStarInfoLineType.MEDIUM
                )
            }
        }
    }

    @Composable
    fun ScheduleIgnoredInfo(state: ScheduleChargingViewState) {
        // Suppressed when offline, so the ignored-schedule and offline warnings never appear
        // together; the offline warning takes priority.
        if (state.ignoreSchedule && !state.carHasNoConnection) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface1)
                    .padding(AppTheme.dimensions.paddingDefault)
            ) {
                MyStarInfoLine(
                    text = stringResource(R.string.mystar_leafpage_schedulecharging_warning_ignored),
                    type = MyStarInfoLineType.MEDIUM
                )
            }
        }
    }

    @Composable
    fun NextScheduleInfoCard(state: ScheduleChargingViewState) {
        val shape = RoundedCornerShape(AppTheme.dimensions.cardCornerRadius)
        val iconSize = 50.dp
        // The card is dimmed to 30% opacity when the schedule is inactive or the car is offline,
        // and the same flag is applied to all three children.
        val isInactive = state.inactive || state.carHasNoConnection
        ElevatedCard(
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.surface2
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = AppTheme.dimensions.cardElevation
            ),
            shape = shape,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_schedule_time),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = AppTheme.colors.contrast),
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.paddingBig)
                    .width(iconSize)
                    .height(iconSize)
                    .alpha(if (isInactive) 0.3f else 1f)
                    .align(alignment = Alignment.CenterHorizontally)
            )
            Body2(
                text = stringResource(id = R.string.mystar_leafpage_schedulecharging_header_title),
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.paddingSmall)
                    .align(alignment = Alignment.CenterHorizontally)
                    .alpha(if (isInactive) 0.3f else 1f)
            )
            Headline6Grotesque(
                text = state.nextScheduledCharging.orEmpty(),
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(
                        top = AppTheme.dimensions.paddingSmall,
                        bottom = AppTheme.dimensions.paddingBig
                    )
                    .alpha(if (isInactive) 0.3f else 1f),
            )
        }
    }

    @Composable
    fun SchedulesList(state: ScheduleChargingViewState) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(AppTheme.colors.surface1)
        ) {
            // map is used only to emit one row per entry; each entry's slot is captured so its
            // edit and toggle callbacks act on that entry.
            state.entries.map { entry ->
                val entrySlot = entry.slot
                MyStarScheduleEntryView(
                    entry.formattedTime,
                    entry.formattedDays,
                    entry.active,
                    state.carHasNoConnection,
                    editClicked = {
                        viewModel.getConfigBySlot(entrySlot)?.let {
                            showPicker(entrySlot, it.startTimer, it.endTimer, it.selectedDays)
                        }
                    },
                    onChecked = { viewModel.checked(entrySlot, it) }
                )
            }
        }
    }

    @Composable
    private fun StickyBottomContent(state: ScheduleChargingViewState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1)
                .padding(horizontal = AppTheme.dimensions.paddingDefault, vertical = 22.dp)
        ) {
            // Seven is the cap on entries. The next slot is picked by count: with 3 entries,
            // entries[3] is used, which is the fourth slot. The button is disabled while the car
            // is offline.
            if (state.entries.size < 7) {
                MyStarPrimaryButton(
                    text = stringResource(id = R.string.mystar_leafpage_schedulecharging_addschedule_button_title),
                    isEnabled = !state.carHasNoConnection,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { showPicker(ScheduleEntrySlot.entries[state.entries.size]) }
                )
            } else {
                // Once seven entries exist, a dimmed label replaces the button.
                Body2(
                    modifier = Modifier.alpha(0.6f),
                    text = stringResource(id = R.string.mystar_leafpage_schedulecharging_limit_reached_label),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Opens the time picker for a slot. From the add button, times and days stay null, so the
     * picker starts empty. From an entry's edit action, the stored config fills them in.
     */
    private fun showPicker(
        slot: ScheduleEntrySlot,
        startTime: Int? = null,
        endTime: Int? = null,
        selectedDays: List<Day>? = null
    ) {
        // onDelete is given only when selectedDays is non-null. That happens only on the edit
        // path, so new entries get no delete callback.
        TimePickerDialog.newInstance(
            slot,
            startTime,
            endTime,
            selectedDays,
            onSave = { viewModel.addEntry(it.slot, it.startTime, it.endTime, it.selectedDays) },
            onDelete = if (selectedDays != null) viewModel::remove else null
        ).show(childFragmentManager, null)
    }

    /**
     * Sample state for the preview tooling; the positional values fill ScheduleChargingViewState
     * in its constructor order, with one active entry in the first slot.
     */
    @MyStarPreview
    @Composable
    fun Preview() {
        AppTheme {
            val entry1 = ScheduleEntry(
                slot = ScheduleEntrySlot.SLOT_1,
                formattedTime = "5:00 PM - 10:00 PM",
                formattedDays = "Mon, Tue, Thu",
                active = true
            )

            ScheduleChargingComposableContent(
                state = ScheduleChargingViewState(
                    "No charging schedule set",
                    "Updated on 06.06.2024 - 11:30 AM",
                    "Today, 5:00 PM - 10:00 PM",
                    false,
                    false,
                    true,
                    false,
                    true,
                    null,
                    listOf(entry1)
                ),
                isSubLeafPage = false
            )
        }
    }

    companion object {
        /**
         * Creates the dialog and stores the sub-leaf-page flag in its arguments through
         * DialogParams, so the flag is kept in the fragment's arguments bundle rather than in a
         * field.
         */
        fun newInstance(isSubLeafPage: Boolean): ScheduleChargingDialog {
            val dialog = ScheduleChargingDialog()
            dialog.arguments = DialogParams.create(isSubLeafPage)
            return dialog
        }
    }
}

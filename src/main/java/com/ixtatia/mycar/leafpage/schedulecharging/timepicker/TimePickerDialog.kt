/*
 * Shows a dialog for adding or editing one scheduled charging entry, made of a start time, an end
 * time and a set of weekdays. newInstance packs the starting values into a parcelable argument and
 * stores the save and delete callbacks on the instance, and createViewModel reads that argument
 * back and hands it to the view model. onInflateAboveMessage puts a Compose view above the dialog
 * message with a title row, two time pickers and day checkboxes, and each of them pushes edits
 * into the view model. When the positive button is pressed, the view model's current config is
 * passed to onSave. Times are minutes from midnight, and -1 means no time is set yet.
 */
package com.ixtatia.mycar.leafpage.schedulecharging.timepicker

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.schedulecharging.ScheduleEntrySlot
import com.ixtatia.mycar.screen.mystarview.MyStarDayCheckBox
import com.ixtatia.mycar.screen.mystarview.MyStarTimePicker
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is built from the argument bundle, so an instance must come from newInstance, or
 * createViewModel fails.
 */
class TimePickerDialog : MBGenericDialogFragment<TimePickerViewModel>() {

    /**
     * Set only by newInstance. Calling it while uninitialized would throw, which is why onCreate
     * checks isInitialized before the dialog is used.
     */
    private lateinit var onSave: (TimePickerResult) -> Unit
    /**
     * Left uninitialized when newInstance gets no delete callback, so its initialized state alone
     * decides between add and edit mode.
     */
    private lateinit var onDelete: (ScheduleEntrySlot) -> Unit
    /**
     * Splits a minutes-from-midnight value into the hour and minute given to each picker.
     */
    private val minutesFromMidnightUtils = MinutesFromMidnightUtils()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The Done button has the positive purpose, which is the only purpose onButtonClicked acts
        // on.
        val positive = TypedDialogButton<Unit>(
            context.getString(R.string.mystar_leafpage_schedulecharging_picker_done_button),
            ClickablePurpose.POSITIVE,
            DialogButtonStyle.PRIMARY, true
        )
        val negative = TypedDialogButton<Unit>(
            context.getString(R.string.mystar_leafpage_schedulecharging_picker_cancel_button),
            ClickablePurpose.NEGATIVE,
            DialogButtonStyle.SECONDARY, true
        )

        // The positive button is listed first. Clicks on either button come back through
        // onButtonClicked, which tells them apart by purpose rather than by instance.
        setDialogButtons(listOf(positive, negative))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callbacks are not kept when the system recreates the fragment, so a recreated dialog
        // closes itself instead of running without them.
        if (!this::onSave.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only the positive purpose reaches onSave. Cancel and any other purpose fall into the else
     * branch and do nothing in this class.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            // currentConfig reflects whatever the applyStartTime, applyEndTime and
            // applyDaySelectionIfPossible calls have changed since the dialog opened.
            ClickablePurpose.POSITIVE -> onSave(viewModel.currentConfig)
            else -> Unit
        }
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        val context = root.context
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        root.addView(ComposeView(context).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // The initial config is remembered once for the composition. The pickers and
                // checkboxes are seeded from it, and later edits flow to the view model through
                // callbacks instead of being read back from this value.
                val config = remember { viewModel.initialConfig }
                GetContent(config)
            }
        })
    }

    /**
     * Reads the config stored under ARG_CONFIG and passes it to Koin as the view model's
     * parameter. If the argument is missing, an IllegalArgumentException is thrown.
     */
    override fun createViewModel(): TimePickerViewModel = getViewModel(
        parameters = {
            parametersOf(
                arguments?.getParcelableSafe(
                    ARG_CONFIG,
                    TimePickerResult::class.java
                ) ?: throw IllegalArgumentException()
            )
        }
    )

    /**
     * Stacks the title row, the time pickers and the day selector from top to bottom inside the
     * app theme.
     */
    @Composable
    private fun GetContent(config: TimePickerResult) {
        AppTheme {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TimePickerTitle(config)
                TimePicker(config)
                DaySelector(config)
            }
        }
    }

    /**
     * Shows a centred, faded label, then one checkbox for each value in Day.validValues.
     */
    @Composable
    private fun ColumnScope.DaySelector(config: TimePickerResult) {
        Overline(
            text = stringResource(R.string.mystar_leafpage_schedulecharging_picker_weekdays_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .alpha(0.6f)
        )

        Row(
            modifier = Modifier.padding(
                top = AppTheme.dimensions.paddingSmall,
                bottom = AppTheme.dimensions.paddingSmall
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Day.validValues.forEachIndexed { index, day ->
                if (index != 0) {
                    // Spacers appear only between checkboxes. With n days, n-1 equal-weight
                    // spacers share the free width, so the first box sits at the start, the last
                    // at the end and the rest are evenly spread.
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The checked state comes from the initial config only. A click passes the day and
                // its new state to applyDaySelectionIfPossible, and the lambda returns that call's
                // result.
                MyStarDayCheckBox(
                    name = day.getShortDayString(),
                    checked = config.selectedDays.contains(day),
                    onClickAndAllow = { checked: Boolean -> viewModel.applyDaySelectionIfPossible(day, checked) }
                )
            }
        }
    }

    /**
     * Builds the start and end pickers side by side, separated by a vertical divider, with a
     * horizontal divider below them.
     */
    @Composable
    private fun TimePicker(config: TimePickerResult) {
        // The helper is remembered so both pickers register with the same instance across
        // recompositions. Its callbacks forward time changes to the view model.
        val helper =
            remember {
                StartEndTimePickerRelationHelper(
                    onStartTimeChanged = { viewModel.applyStartTime(it) },
                    onEndTimeChanged = { viewModel.applyEndTime(it) }
                )
            }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // A negative startTime, such as the -1 newInstance stores when no start time is
                // given, gives null for both hour and minute, so the picker gets no preset value.
                MyStarTimePicker(
                    is24HourView = UnitProvider.is24HourFormat(),
                    hour = config.startTime.takeIf { it >= 0 }
                        ?.let { minutesFromMidnightUtils.getHours(it) },
                    minute = config.startTime.takeIf { it >= 0 }
                        ?.let { minutesFromMidnightUtils.getMinutes(it) },
                    modifier = Modifier.align(Alignment.Center),
                    created = remember(helper) { { helper.start = it } }
                )

                // Declared after the picker in the same Box, so the label is drawn over the
                // picker's top centre.
                Overline(
                    text = stringResource(R.string.mystar_leafpage_schedulecharging_picker_start_time_title),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .alpha(0.6f)
                )
            }

            // Both boxes have weight 1, so the two pickers get equal widths on either side of this
            // 1 dp line.
            Divider(
                modifier = Modifier
                    .height(180.dp)
                    .width(1.dp)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.grey3
            )

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Mirrors the start picker: a negative endTime leaves the picker without a preset,
                // and the created picker is stored as the helper's end side.
                MyStarTimePicker(
                    is24HourView = UnitProvider.is24HourFormat(),
                    hour = config.endTime.takeIf { it >= 0 }
                        ?.let { minutesFromMidnightUtils.getHours(it) },
                    minute = config.endTime.takeIf { it >= 0 }
                        ?.let { minutesFromMidnightUtils.getMinutes(it) },
                    modifier = Modifier.align(Alignment.Center),
                    created = remember(helper) { { helper.end = it } }
                )

                Overline(
                    text = stringResource(R.string.mystar_leafpage_schedulecharging_picker_end_time_title),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .alpha(0.6f)
                )
            }
        }

        // Separates the picker row from the day selector below it.
        Divider(
            modifier = Modifier
                .padding(vertical = AppTheme.dimensions.paddingMedium)
                .height(AppTheme.dimensions.leafPageDividerHeight),
            color = AppTheme.colors.grey3
        )
    }

    /**
     * Shows the add or edit title, and in edit mode also a tinted delete icon at the top end of
     * the row.
     */
    @Composable
    private fun TimePickerTitle(config: TimePickerResult) {
        // An entry can only be deleted when it is edited, so a delete callback marks edit mode
        val isEditing = this::onDelete.isInitialized
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Subtitle1(
                text = stringResource(
                    if (isEditing) {
                        R.string.mystar_leafpage_schedulecharging_picker_edit_title
                    } else {
                        R.string.mystar_leafpage_schedulecharging_picker_add_new_title
                    }
                ),
                modifier = Modifier.align(Alignment.TopCenter)
            )

            if (isEditing) {
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = remember(config) {
                            {
                                onDelete.invoke(config.slot)
                                dismissAllowingStateLoss()
                            }
                        })
                )
            }
        }

        Divider(
            modifier = Modifier
                .padding(vertical = AppTheme.dimensions.paddingMedium)
                .height(AppTheme.dimensions.leafPageDividerHeight),
            color = AppTheme.colors.grey3
        )
    }

    /**
     * Renders the content with a sample config. Its startTime of 0 passes the >= 0 check, so the
     * start picker gets a preset value instead of null.
     */
    @MyStarPreview
    @Composable
    fun ContentPreview() {
        val config = remember {
            TimePickerResult(
                slot = ScheduleEntrySlot.SLOT_1,
                startTime = 0,
                endTime = 600,
                selectedDays = listOf(Day.MONDAY, Day.THURSDAY)
            )
        }

        GetContent(config)
    }

    companion object {
        /**
         * Key under which newInstance stores the config and createViewModel reads it.
         */
        private const val ARG_CONFIG = "arg.config"

        /**
         * A null time becomes -1, and null days become a list holding only today. Both callbacks
         * are stored on the instance rather than in the bundle.
         */
        fun newInstance(
            slot: ScheduleEntrySlot,
            startTime: Int? = null,
            endTime: Int? = null,
            selectedDays: List<Day>? = null,
            onSave: (TimePickerResult) -> Unit,
            onDelete: ((ScheduleEntrySlot) -> Unit)? = null
        ): TimePickerDialog {
            return TimePickerDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARG_CONFIG,
                        TimePickerResult(
                            slot = slot,
                            startTime = startTime ?: -1,
                            endTime = endTime ?: -1,
                            selectedDays = selectedDays ?: getToday()
                        )
                    )
                }
                this.onSave = onSave
                // Skipping the assignment leaves onDelete uninitialized, which makes the title
                // show add mode with no delete icon.
                if (onDelete != null) {
                    this.onDelete = onDelete
                }
            }
        }

        /**
         * Maps the current weekday from Calendar to the matching Day by named constant, so
         * Calendar's own numbering and week start don't matter. Any unmatched value falls back to
         * Monday.
         */
        private fun getToday(): List<Day> {
            val today = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> Day.MONDAY
                Calendar.TUESDAY -> Day.TUESDAY
                Calendar.WEDNESDAY -> Day.WEDNESDAY
                Calendar.THURSDAY -> Day.THURSDAY
                Calendar.FRIDAY -> Day.FRIDAY
                Calendar.SATURDAY -> Day.SATURDAY
                Calendar.SUNDAY -> Day.SUNDAY
                else -> Day.MONDAY
            }
            return listOf(today)
        }

        /**
         * Gives the locale's short weekday name from java.time, such as "Mon" in an English
         * locale. Any other Day value yields an empty label.
         */
        fun Day.getShortDayString() = when (this) {
            Day.MONDAY -> DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Day.TUESDAY -> DayOfWeek.TUESDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Day.WEDNESDAY -> DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Day.THURSDAY -> DayOfWeek.THURSDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Day.FRIDAY -> DayOfWeek.FRIDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Day.SATURDAY -> DayOfWeek.SATURDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            Day.SUNDAY -> DayOfWeek.SUNDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            else -> ""
        }
    }
}

package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.theme.calenderDialogMaxHeight
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.branovex.mbuidesignkit.components.calendar.Dates
import com.branovex.mbuidesignkit.components.calendar.MBCalendar
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x72
import java.time.LocalDate

// Dialog with a date tab and a time tab; saving stores the picked date in the view model.
@Composable
private fun ShowDateTimePickerDialog(
    onDone: () -> Unit,
    viewModel: SupportContactUsViewModel
) {
    // Save commits the picked value with updateSelectedDate before closing. Cancel only closes, so
    // picks made in the tabs are not committed.
    MBDialogBuilder(onDone)
        .setTitle(stringResource(R.string.rssm_message_details_timestamp_picker_title))
        .setPositiveButton(
            "time_stamp_save_button",
            stringResource(R.string.rssm_global_save),
            onDone = {
                viewModel.updateSelectedDate()
                onDone()
            }
        )
        .setNegativeButton(
            "time_stamp_cancel_button",
            stringResource(R.string.rssm_gobal_cancel),
            onDone = onDone
        )
        .inflateLayoutAboveMessage {
            Column(
                modifier = Modifier.padding(top = MBUnit_x0_5, bottom = MBUnit_x2),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MBInlineTabs(
                    tabs = getListOfTabs(viewModel),
                    isScrollable = false
                )
            }
        }
        .Show()
}

/**
 * function to get List of tabs
 * @param [viewModel] of type [SupportContactUsViewModel]
 */
@Composable
private fun getListOfTabs(viewModel: SupportContactUsViewModel): List<InlineTab> =
    mutableListOf<InlineTab>().apply {
        // The tab titles are collected as state, so they recompose and show the latest date and
        // time as the user picks them.
        val formattedDate by viewModel.formattedDate.collectAsState()
        val formattedTime by viewModel.cacTime.collectAsState()

        // The calendar starts at today each time it is shown, not at an earlier pick. Each change
        // goes only to updateCacDate, and nothing is committed until Save is pressed.
        add(
            InlineTab(title = formattedDate.toString(), visibleComposable =
            {
                val current = LocalDate.now()
                MBCalendar(
                    modifier = Modifier
                        .testTag("timestamp_date_picker")
                        .heightIn(min = MBUnit_x72, max = calenderDialogMaxHeight),
                    dates = Dates.FUTURE,
                    initialValue = current,
                    onDateChange = { date: LocalDate -> viewModel.updateCacDate(date) }
                )
            }
            )
        )
        // The time tab comes second, after the date tab. Its title follows cacTime, which is
        // collected above.
        add(
            InlineTab(title = formattedTime.toString(), visibleComposable =
            {
                TimeSelectionTab(viewModel)
            }
            )
        )
    }

/*
 * Renders a map detail panel of working hours from a WorkingHoursViewState: a shadow strip, an
 * uppercased title, a colored availability line with optional closing or opening labels, and an
 * arrow that expands a per-day list. The expanded flag is local remembered state. It is never part
 * of the view state, so callers cannot open or close the list. Each day row is drawn by the
 * overload taking WorkingDayHoursViewState, which picks between whole-day, closed and from-to
 * text. The preview composes four sample panels stacked in one column.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
internal fun WorkingHoursContent(viewState: WorkingHoursViewState) {
    AppTheme {
        Column(Modifier) {
            val context = LocalContext.current
            // getDrawable can return null for a missing resource, and the let then skips the
            // shadow image entirely.
            val dividerTop = ContextCompat.getDrawable(context, R.drawable.divider_shadow)
            dividerTop?.let {
                // The drawable is rasterized at the full display width in pixels and 11 dp
                // converted to pixels. This is redone on every recomposition.
                Image(
                    bitmap = dividerTop.toBitmap(
                        context.resources.displayMetrics.widthPixels,
                        dpToPx(context.resources, 11)
                    ).asImageBitmap(),
                    contentDescription = "Divider"
                )
            }
            Column(
                Modifier
                    .background(AppTheme.colors.surface1)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault
                    )
            ) {
                // The panel starts collapsed. The flag survives recomposition but resets whenever
                // this panel leaves composition.
                var showDetailedWorkingHours by remember {
                    mutableStateOf(false)
                }
                Overline(
                    viewState.title.uppercase(),
                    modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.textSecondary
                )
                HorizontalDivider(color = AppTheme.colors.grey3)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null availabilityText drops only the text. The following spacer is still
                    // added.
                    viewState.availabilityText?.let {
                        Body2(
                            it,
                            color = colorResource(id = viewState.availabilityColor.color),
                            modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingDefault)
                        )
                    }
                    Spacer(modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall))
                    // Each label appears only when non-empty, and each brings its own separator
                    // dot. If both closesAt and opensAt are set, both show, closing first.
                    if (viewState.closesAt.isNotEmpty()) {
                        CircleSeparator()
                        Spacer(modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall))
                        Body1(viewState.closesAt)
                    }

                    if (viewState.opensAt.isNotEmpty()) {
                        CircleSeparator()
                        Spacer(modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall))
                        Body1(viewState.opensAt)
                    }
                    // The weighted spacer takes the leftover row width, which pins the arrow to
                    // the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // With an empty list, no arrow is shown, so the flag cannot be switched on
                    // from this panel.
                    if (viewState.workingHours.isNotEmpty()) {
                        // Each tap flips the flag. The icon turns 180 degrees while expanded, so
                        // the arrow points up when the list is open.
                        IconButton(onClick = { showDetailedWorkingHours = !showDetailedWorkingHours }) {
                            Icon(
                                painterResource(R.drawable.ic_arrow_down_24dp),
                                contentDescription = null,
                                modifier = Modifier.rotate(if (showDetailedWorkingHours) 180f else 0f),
                                tint = AppTheme.colors.contrast
                            )
                        }
                    }
                }
                if (showDetailedWorkingHours) {
                    Column(modifier = Modifier) {
                        viewState.workingHours.forEach {
                            // Resolves to the WorkingDayHoursViewState overload by argument type,
                            // not a recursive call to this panel.
                            WorkingHoursContent(it)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun WorkingHoursContent(state: WorkingDayHoursViewState) {
    Column(
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingSmall,
            bottom = AppTheme.dimensions.paddingMedium
        )
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The day text takes all width not used by the hours text, pushing the hours to the
            // right edge.
            Body1(state.day.toString(), modifier = Modifier.weight(1f))
            // Branches are checked in order, so a day flagged both 24-hour and closed shows the
            // whole-day text. The == true comparisons treat null flags like false. Only when
            // neither flag is true does the range show, e.g. from 08:00 and to 22:00 gives "08:00
            // - 22:00".
            when {
                state.is24HoursOpen == true -> Body1(stringResource(id = R.string.mystar_charging_station_open_whole_day_text))
                state.isClosed == true -> Body1(stringResource(id = R.string.mystar_charging_station_closed_text))
                else -> Body1("${state.from} - ${state.to}")
            }
        }
    }
}

/**
 * Each sample exercises a different branch. The first has a closing label and four days. The
 * second and third cover a 24-hour station and a closed station with an opening label. The last
 * has an empty day list, so no arrow appears.
 */
@MyStarPreview
@Composable
fun WorkingHoursContentPreview() {
    Column(modifier = Modifier) {
        WorkingHoursContent(
            viewState = WorkingHoursViewState(
                "Working Hours",
                "Open",
                AvailabilityColor.GREEN,
                "Closes at 22:00",
                "",
                listOf(
                    WorkingDayHoursViewState("Monday", from = "08:00", to = "22:00"),
                    WorkingDayHoursViewState("Tuesday", from = "08:00", to = "22:00"),
                    WorkingDayHoursViewState("Wednesday", from = "08:00", to = "22:00"),
                    WorkingDayHoursViewState("Thursday", from = "08:00", to = "22:00"),
                )
            )
        )
        // Both label strings are empty here, so the row holds only the availability text and the
        // arrow.
        WorkingHoursContent(
            viewState = WorkingHoursViewState(
                "Working Hours",
                "Open 24 hours",
                AvailabilityColor.GREEN,
                "",
                "",
                listOf(WorkingDayHoursViewState("Thursday", from = "00:00", to = "00:00"))
            )
        )
        WorkingHoursContent(
            viewState = WorkingHoursViewState(
                "Working Hours",
                "Closed",
                AvailabilityColor.RED,
                "",
                "Opens at 15:00",
                listOf(WorkingDayHoursViewState("Monday", from = "15:00", to = "22:00"))
            )
        )
        // The BLACK color and empty list cover the no-information case.
        WorkingHoursContent(
            viewState = WorkingHoursViewState(
                "Working Hours",
                "No information",
                AvailabilityColor.BLACK,
                "",
                "",
                listOf()
            )
        )
    }
}

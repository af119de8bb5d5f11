/*
 * Draws one schedule row. The time and days text sit on the left, followed by an edit icon, a
 * short vertical divider and a platform switch hosted through AndroidView. A full-width divider is
 * drawn over the bottom edge of the Box. isDisabled dims the text and icon, ignores edit taps and
 * disables the switch. The row keeps no checked state of its own: switch changes go out through
 * onChecked, and the caller's next isChecked is written back into the switch on recomposition.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.listelements

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun MyStarScheduleEntryView(
    scheduleTime: String,
    scheduleDays: String,
    isChecked: Boolean,
    isDisabled: Boolean,
    editClicked: () -> Unit,
    onChecked: (Boolean) -> Unit,
) {
    // Only the days line uses this alpha; the time line stays at a fixed 0.6 whether or not the
    // row is disabled.
    val textAlpha = if (isDisabled) 0.6f else 1f
    // When disabled, the icon fades further than the text (0.3 against 0.6).
    val iconAlpha = if (isDisabled) 0.3f else 1f
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface1)
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingTiny,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the width left after the trailing controls, so
            // the icon and switch stay at the end of the row.
            Column(
                Modifier
                    .weight(1f)
                    .padding(
                        horizontal = 0.dp,
                        vertical = AppTheme.dimensions.paddingSmall,
                    )
                    .align(Alignment.CenterVertically),
            ) {
                // The time line is always dimmed, so it reads as secondary to the days line.
                Body1(
                    text = scheduleTime,
                    modifier = Modifier
                        .alpha(0.6f),
                )
                Body1(
                    text = scheduleDays,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = AppTheme.dimensions.paddingSmall,
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .alpha(textAlpha),
                )
            }
            Row {
                Image(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .alpha(iconAlpha)
                        .clickable(
                            onClick =
                                remember(isDisabled, editClicked) {
                                    {
                                        // The image's clickable modifier stays active while
                                        // disabled, so a tap is dropped here instead. Keying
                                        // remember on isDisabled and editClicked rebuilds the
                                        // lambda whenever either one changes.
                                        if (!isDisabled) {
                                            editClicked()
                                        }
                                    }
                                },
                        ),
                    colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary),
                )

                val dividerColor = AppTheme.colors.grey3
                HorizontalDivider(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.paddingMedium,
                            top = 0.dp,
                            end = AppTheme.dimensions.paddingMedium,
                            bottom = 0.dp,
                        )
                        .height(20.dp)
                        .width(1.dp)
                        .align(Alignment.CenterVertically),
                    color = dividerColor,
                )
                // AndroidView calls factory only when it creates the view, so values captured
                // there are not applied again when the remember keys change. The update block is
                // what reapplies the enabled state, the listener and the checked state on each
                // later recomposition.
                AndroidView(
                    factory =
                        remember(isChecked, isDisabled, onChecked) {
                            { context: Context ->
                                MBSwitch(context).apply {
                                    this.isEnabled = !isDisabled
                                    this.checked = isChecked
                                    setOnCheckedChangeListener { _, checked ->
                                        onChecked(checked)
                                    }
                                }
                            }
                        },
                    update =
                        remember(isDisabled, isChecked, onChecked) {
                            { mbs: MBSwitch ->
                                mbs.isEnabled = !isDisabled
                                // The listener is replaced on every update, so a toggle reports to
                                // the current onChecked instead of the lambda captured when the
                                // view was created.
                                mbs.setOnCheckedChangeListener { _, checked ->
                                    onChecked(checked)
                                }
                                // Pushing isChecked on every update keeps the switch in step with
                                // the caller. If the caller does not store the value it received
                                // through onChecked, the switch is set back to the old state on
                                // the next update.
                                mbs.checked = isChecked
                            }
                        },
                )
            }
        }
        // In a Box with TopStart content, BottomCenter places this 1dp line at the bottom edge of
        // the row, inset by the default horizontal padding.
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = 0.dp,
                ),
            color = AppTheme.colors.grey3,
        )
    }
}

/**
 * Preview of an enabled, checked entry with sample time and day text; both callbacks do nothing.
 */
@MyStarPreview
@Composable
fun MyStarScheduleEntryViewPreview() {
    AppTheme {
        MyStarScheduleEntryView(
            scheduleTime = "17:00",
            scheduleDays = "Mo, Ti, We, Fr",
            isChecked = true,
            isDisabled = false,
            editClicked = {},
            onChecked = {
            },
        )
    }
}

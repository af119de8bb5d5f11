/*
 * Builds one composable that stacks seven sample range monitor states in a column, with a
 * default-padding spacer before, between and after them. Four electric samples vary the drawable,
 * the numbers and which optional texts are null, one sample is a combustion state, and two hybrid
 * samples pair an electric state with a combustion one. Every state gets an empty trailing lambda,
 * so interactions do nothing here.
 */
package com.ixtatia.mycar.screen.hometab.header.rangemonitor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme

/** Sample range monitor states (electric, combustion and hybrid) stacked in a column. */
object `ComposableSingletons$RangeMonitorComposeViewKt` {
    /**
     * As a val, the same lambda instance is returned on every access.
     */
    internal val `lambda$700695316`: @Composable () -> Unit = {
        Column {
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            // Electric sample whose sixth argument is null while the two following texts are set,
            // with the final flag false.
            RangeMonitorComposeView(
                RangeMonitorViewState.Electric(
                    R.drawable.ic_soc_battery_empty, "100", 20, false, 20, null,
                    "Charge ends Thursday, 17:00 hs", "12 kW", "km", false
                ) {}
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            // Opposite case: the sixth argument carries a message, the next two texts are null and
            // the final flag is true.
            RangeMonitorComposeView(
                RangeMonitorViewState.Electric(
                    R.drawable.ic_soc_battery_full, "100", 70, false, 80,
                    "Charging method currently unavailable. Please try again or change charging method.",
                    null, null, "km", true
                ) {}
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            // This sample and the next leave all three optional texts null and differ only in
            // drawable and numbers, such as "100" against "250".
            RangeMonitorComposeView(
                RangeMonitorViewState.Electric(
                    R.drawable.ic_soc_battery_three_quarters_full, "100", 10, false, 30,
                    null, null, null, "km", false
                ) {}
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            RangeMonitorComposeView(
                RangeMonitorViewState.Electric(
                    R.drawable.ic_cable_plugged, "250", 40, false, 80,
                    null, null, null, "km", false
                ) {}
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            // The lone combustion sample, which takes three values.
            RangeMonitorComposeView(
                RangeMonitorViewState.Combustion("100", 50, "km") {}
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            // This hybrid reuses the electric state from the second sample, so the message case is
            // shown inside a hybrid.
            RangeMonitorComposeView(
                RangeMonitorViewState.Hybrid(
                    RangeMonitorViewState.Electric(
                        R.drawable.ic_soc_battery_full, "100", 70, false, 80,
                        "Charging method currently unavailable. Please try again or change charging method.",
                        null, null, "km", true
                    ) {},
                    RangeMonitorViewState.Combustion("100", 50, "km") {}
                )
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
            // Same hybrid without the message and with the final flag false, for side-by-side
            // comparison.
            RangeMonitorComposeView(
                RangeMonitorViewState.Hybrid(
                    RangeMonitorViewState.Electric(
                        R.drawable.ic_soc_battery_full, "100", 70, false, 80,
                        null, null, null, "km", false
                    ) {},
                    RangeMonitorViewState.Combustion("100", 50, "km") {}
                )
            )
            // The trailing spacer pads below the last sample as well.
            Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
        }
    }
}

/*
 * Builds two preview lambdas that each stack three FleetSearchListItem rows in a top-aligned,
 * start-aligned Column, so the expanded and collapsed layouts can be compared. Every row uses the
 * same vehicle text, so any visual difference between rows comes only from the selected,
 * isFavorite and isExpanded flags. The lambdas are plain values of composable function type, so a
 * preview host must invoke them inside a composition.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData

/**
 * Shows 3 [FleetSearchListItem] in expanded state ([FleetSearchCardItemContentData.isExpanded] is `true`):
 * 1. [FleetSearchCardItemContentData.selected] is `true`
 * - [FleetSearchCardItemContentData.isFavorite] is `true`
 * 2. [FleetSearchCardItemContentData.selected] is `true`
 * - [FleetSearchCardItemContentData.isFavorite] is `false`
 * 3. [FleetSearchCardItemContentData.selected] is `false`
 * - [FleetSearchCardItemContentData.isFavorite] is `false`
 */
internal val fleetSearchListItemPreviewExpanded: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row wraps its selection in its own mutableStateOf, so no two rows share one
        // selected state. The state is not wrapped in remember, so it is created anew whenever
        // this lambda recomposes.
        FleetSearchListItem(
            data = FleetSearchCardItemContentData(
                vehicleIdentificationNumber = "SOMEFINORVIN",
                model = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1926",
                selected = mutableStateOf(true),
                isFavorite = true,
                isExpanded = true
            ),
            onUpdateItemStatus = {},
            onClick = {}
        )
        // Both callbacks are no-ops, so tapping a row or updating its status reaches no handler
        // from this preview.
        FleetSearchListItem(
            data = FleetSearchCardItemContentData(
                vehicleIdentificationNumber = "SOMEFINORVIN",
                model = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1926",
                selected = mutableStateOf(true),
                isFavorite = false,
                isExpanded = true
            ),
            onUpdateItemStatus = {},
            onClick = {}
        )
        // Only this third row starts unselected, and it is paired with a false isFavorite, so no
        // row in this set shows the unselected-and-favorite combination.
        FleetSearchListItem(
            data = FleetSearchCardItemContentData(
                vehicleIdentificationNumber = "SOMEFINORVIN",
                model = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1926",
                selected = mutableStateOf(false),
                isFavorite = false,
                isExpanded = true
            ),
            onUpdateItemStatus = {},
            onClick = {}
        )
    }
}

/**
 * Shows 3 [FleetSearchListItem] in collapsed state ([FleetSearchCardItemContentData.isExpanded] is `false`):
 * 1. [FleetSearchCardItemContentData.selected] is `true`
 * - [FleetSearchCardItemContentData.isFavorite] is `true`
 * 2. [FleetSearchCardItemContentData.selected] is `true`
 * - [FleetSearchCardItemContentData.isFavorite] is `false`
 * 3. [FleetSearchCardItemContentData.selected] is `false`
 * - [FleetSearchCardItemContentData.isFavorite] is `false`
 */
internal val fleetSearchListItemPreviewCollapsed: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Repeats the three flag combinations of the expanded set in the same order, with
        // isExpanded false. Row N in one preview therefore differs from row N in the other only by
        // expansion.
        FleetSearchListItem(
            data = FleetSearchCardItemContentData(
                vehicleIdentificationNumber = "SOMEFINORVIN",
                model = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1926",
                selected = mutableStateOf(true),
                isFavorite = true,
                isExpanded = false
            ),
            onUpdateItemStatus = {},
            onClick = {}
        )
        // Differs from the row above only in isFavorite, which isolates how the favourite flag
        // alters a selected, collapsed row.
        FleetSearchListItem(
            data = FleetSearchCardItemContentData(
                vehicleIdentificationNumber = "SOMEFINORVIN",
                model = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1926",
                selected = mutableStateOf(true),
                isFavorite = false,
                isExpanded = false
            ),
            onUpdateItemStatus = {},
            onClick = {}
        )
        // Differs from the row above only in selected, which isolates how selection alters a
        // collapsed, non-favourite row.
        FleetSearchListItem(
            data = FleetSearchCardItemContentData(
                vehicleIdentificationNumber = "SOMEFINORVIN",
                model = "Mercedes-Benz EQS 580 4MATIC SUV",
                licensePlate = "BB-XY 1926",
                selected = mutableStateOf(false),
                isFavorite = false,
                isExpanded = false
            ),
            onUpdateItemStatus = {},
            onClick = {}
        )
    }
}

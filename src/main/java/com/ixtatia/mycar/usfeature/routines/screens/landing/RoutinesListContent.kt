/*
 * Builds a lazy column of routine sections, choosing which sections appear from the filter held in
 * the UI state. Both section composables receive the same state and view model, so this class
 * decides only which sections appear and in what order.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesFilterType

class RoutinesListContent(
    private val defaultDimen: Dp,
    private val viewState: RoutinesLandingUiState,
    private val viewModel: RoutinesViewModel
) {

    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Padding is set on the start, top and bottom edges only, so the end edge has none, and
        // adjacent items are 44 dp apart.
        LazyColumn(
            contentPadding = PaddingValues(
                start = defaultDimen,
                top = defaultDimen, bottom = defaultDimen
            ),
            verticalArrangement = Arrangement.spacedBy(44.dp)
        ) {
            // ALL_FILTER emits two items, TemplateItem then MyRoutineItem, so the 44 dp gap
            // appears only there. The other two branches each emit a single item.
            when (viewState.routineFilter) {
                RoutinesFilterType.ALL_FILTER -> {
                    item {
                        TemplateItem(viewState, viewModel)
                    }
                    item {
                        MyRoutineItem(viewState, viewModel)
                    }
                }

                RoutinesFilterType.AI_FILTER -> {
                    item {
                        TemplateItem(viewState, viewModel)
                    }
                }

                RoutinesFilterType.USER_FILTER -> {
                    item {
                        MyRoutineItem(viewState, viewModel)
                    }
                }
            }
        }
    }
}

package com.branovex.mbuidesignkit.components.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

// Adds an empty cell to the calendar grid.
internal fun LazyGridScope.emptyDayItem() {
    // The blank Box still takes one grid slot, pushing later items one column on.
    item {
        Box(modifier = Modifier)
    }
}

/*
 * Draws a column of option texts between two dividers and keeps a Wear Compose PickerState in step
 * with it. An effect gives the state the option count and scrolls it to selectedIndex. The item
 * whose index equals the state's selected option is drawn bold in the default colour, and a tap
 * scrolls the state to that index and reports the option. The list's own scroll position is taken
 * from selectedIndex only once.
 */
package com.branovex.mbuidesignkit.components.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.wear.compose.material.PickerState
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlinx.coroutines.launch

/**
 * A vertical list of [options] of which the one at [pickerState]'s selected option is shown
 * selected, between dividers; tapping an option selects it and reports it to [onItemSelected].
 */
@Composable
fun MBVerticalPicker(
    modifier: Modifier = Modifier,
    pickerState: PickerState,
    options: List<Any>,
    selectedIndex: Int,
    style: MBVerticalPickerStyle = MBVerticalPickerStyle(pickerDividerColor = MBThemeProvider.colorScheme.dividerColor),
    onItemSelected: (Any) -> Unit,
) {
    // Runs again whenever options or selectedIndex change; the count is always updated, but an
    // index outside the list, such as -1 or 3 for three options, leaves the state's selection
    // where it was.
    LaunchedEffect(options, selectedIndex) {
        pickerState.numberOfOptions = options.size
        if (selectedIndex in options.indices) pickerState.scrollToOption(selectedIndex)
    }
    // Read only when the state is first remembered, so a later selectedIndex does not move the
    // list; -1 becomes 0.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex.coerceAtLeast(0))
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        MBDivider(color = style.pickerDividerColor)
        LazyColumn(state = listState, horizontalAlignment = Alignment.CenterHorizontally) {
            // The highlight follows pickerState.selectedOption, not selectedIndex, so it moves
            // only when the state's selection does.
            itemsIndexed(options) { index, option ->
                val selected = index == pickerState.selectedOption
                MBText(
                    text = option.toString(),
                    style = if (selected) MBTextStyle.HEADLINE_BOLD else MBTextStyle.BODY,
                    color = if (selected) MBThemeProvider.colorScheme.textDefault else MBThemeProvider.colorScheme.textTertiary,
                    textAlign = TextAlign.Center,
                    modifier = style.textModifier.fillMaxWidth().clickable {
                        // The scroll is launched in the background and onItemSelected is called at
                        // once, so the callback does not wait for the scroll to finish.
                        coroutineScope.launch { pickerState.scrollToOption(index) }
                        onItemSelected(option)
                    }
                )
            }
        }
        MBDivider(color = style.pickerDividerColor)
    }
}

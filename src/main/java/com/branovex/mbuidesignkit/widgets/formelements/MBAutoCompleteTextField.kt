/*
 * Shows a text field whose typed input filters a fixed list of suggestions into a dropdown, and
 * places that dropdown below or above the field depending on free room in the window. Each
 * keystroke refilters the list and opens the menu only when something matches. Layout callbacks
 * record the field's window position and width and the menu's own height, and a global layout
 * listener supplies the height hidden at the bottom of the window. These measurements choose the
 * side, the vertical offset and the matching shapes for the field and the menu.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x48
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.styles.getAutoCompleteTextFieldShapeBottom
import com.branovex.mbuidesignkit.widgets.formelements.styles.getAutoCompleteTextFieldShapeTop
import com.branovex.mbuidesignkit.widgets.formelements.styles.getAutocompleteDropdownShapeBottom
import com.branovex.mbuidesignkit.widgets.formelements.styles.getAutocompleteDropdownShapeTop
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldShape
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * A custom autocomplete dropdown field with filtering logic.
 *
 * ### Usage Example:
 * ```
 * @Composable
 * fun ExampleAutocompleteDropdownField() {
 *     val suggestions = listOf("Apple", "Banana", "Orange", "Grapes", "Mango")
 *     var selectedFruit by remember { mutableStateOf("") }
 *
 *     MBAutocompleteTextField(
 *         suggestions = suggestions,
 *         mode = FilterMode.MATCH_WORDS, // Change mode as needed
 *         onItemSelected = { item -> selectedFruit = item }
 *     )
 * }
 * ```
 *
 * @param modifier Modifier for the outermost layout.
 * @param suggestions List of all possible suggestions.
 * @param mode Filtering mode (default: PREFIX).
 * @param onItemSelected Callback when an item is selected.
 * @param properties Custom styling for the text field.
 * @param showSuggestions if set to false, nothing is shown
 */
@Composable
fun MBAutocompleteTextField(
    modifier: Modifier = Modifier,
    suggestions: List<String>,
    mode: FilterMode = FilterMode.PREFIX,
    onItemSelected: (String) -> Unit,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    showSuggestions: Boolean = true
) {
    // Arguments are positional, so yOffset is MBUnit_x0 (the menu sits directly under the field),
    // offsetAbove is MBUnit_x12, and the divisor is a Dp built from the Float ratio of two Dp
    // values.
    MBBaseAutocompleteDropdownField(modifier, suggestions, mode, onItemSelected, properties, showSuggestions, MBUnit_x0, MBUnit_x12, Dp(MBUnit_x12 / MBUnit_x2_5))
}

@Composable
fun MBBaseAutocompleteDropdownField(
    modifier: Modifier = Modifier,
    suggestions: List<String>,
    mode: FilterMode = FilterMode.PREFIX,
    onItemSelected: (String) -> Unit,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    showSuggestions: Boolean = true,
    yOffset: Dp = MBUnit_x12,
    offsetAbove: Dp = MBUnit_x0,
    heightDivisor: Dp = MBUnit_x2_5) {
    // Returning here skips the whole composable, so neither the text field nor the menu is
    // composed when showSuggestions is false.
    if (!showSuggestions) return
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    var searchInput by remember { mutableStateOf("") }
    var filteredSuggestions by remember { mutableStateOf(emptyList<String>()) }
    var expanded by remember { mutableStateOf(false) }
    var textFieldWidthSize by remember { mutableIntStateOf(0) }
    var fieldY by remember { mutableStateOf(0.dp) }
    var spaceBelow by remember { mutableStateOf(0.dp) }
    var elementHeight by remember { mutableStateOf(0.dp) }
    // Held as State and read through value inside the positioning callback, so spaceBelow uses the
    // latest height measured when layout runs.
    val keyboardHeight = observeKeyboardHeight()

    val screenHeight = configuration.screenHeightDp.dp

    // The menu opens below only if the room under the field's top edge is larger than the distance
    // above it. Screen 800dp, keyboard 300dp, field at 200dp gives 300 > 200, so it opens below.
    // At 400dp it gives 100 < 400, so it opens above.
    val isSpaceBelowPresent = spaceBelow > fieldY

    // With very little room below, the menu is raised by only a fraction of its height
    // (elementHeight / heightDivisor). Otherwise it is raised by its full height plus offsetAbove
    // so it clears the field. elementHeight stays 0dp until the menu has been measured once.
    val calculateYOffset = if (spaceBelow < MBUnit_x10) -Dp(elementHeight / heightDivisor)
    else -(elementHeight + offsetAbove)

    // The field shape follows the menu's side while it is open, and falls back to the normal shape
    // when the menu is closed.
    val textFieldShape = if (expanded && isSpaceBelowPresent) getAutoCompleteTextFieldShapeBottom() else if (expanded && !isSpaceBelowPresent)
        getAutoCompleteTextFieldShapeTop() else getTextFieldShape()
    MBBaseAutoCompleteTextField(searchInput, { input ->
        searchInput = input
        // Filter suggestions based on mode
        filteredSuggestions = when {
            input.isBlank() -> emptyList() // Remove suggestions when input is empty
            // Case-insensitive prefix match: "ap" matches "Apple" but not "Grapes".
            mode == FilterMode.PREFIX -> suggestions.filter {
                it.startsWith(
                    input,
                    ignoreCase = true
                )
            }
            // Each whitespace-separated query word must occur inside some word of the suggestion.
            // For example, "ora ge" matches "Orange" because both parts are substrings of
            // "orange".
            mode == FilterMode.MATCH_WORDS -> {
                suggestions.filter {
                    containsLettersInBetween(it, input)
                }
            }

            else -> emptyList()
        }
        // The menu opens only when at least one suggestion matched. It closes automatically when
        // none do.
        expanded = filteredSuggestions.isNotEmpty()
    }, modifier = modifier
        .fillMaxWidth()
        .onGloballyPositioned { coordinates ->
            fieldY = with(density) {
                // The window position is in pixels and is converted to dp so it can be compared
                // with the configuration's screen height.
                coordinates.positionInWindow().y.toDp()
            }
            // Free room below the field's top edge, after subtracting the bottom area hidden by
            // the keyboard.
            spaceBelow = screenHeight - fieldY - keyboardHeight.value
            // The width is stored in pixels and converted at draw time so the menu matches the
            // field's width.
            textFieldWidthSize = coordinates.size.width
        }, properties, {
        // The clear action resets the input, the matches and the open state together, so no stale
        // list stays visible.
        searchInput = ""
        filteredSuggestions = emptyList()
        expanded = false
    }, shape = textFieldShape
    )

    Box(contentAlignment = Alignment.TopStart) {
        // Apply custom `DropdownMenu` styling
        MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = if (isSpaceBelowPresent) getAutocompleteDropdownShapeBottom() else getAutocompleteDropdownShapeTop())) {
            // A non-focusable popup leaves focus in the text field, so typing continues to
            // refilter while the menu is shown.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .heightIn(max = MBUnit_x48)
                    .width(with(density) { textFieldWidthSize.toDp() })
                    .onGloballyPositioned { coordinates ->
                        elementHeight = with(density) {
                            // The measured height, capped by heightIn at MBUnit_x48, feeds
                            // calculateYOffset on the next composition.
                            coordinates.size.height.toDp()
                        }
                    }
                    .background(MBThemeProvider.colorScheme.surface0)
                    .background(MBThemeProvider.colorScheme.textFieldBackground)
                    .border(
                        BorderStroke(
                            CommonDp_1,
                            MBThemeProvider.colorScheme.grey2_5
                        ), if (isSpaceBelowPresent) getAutocompleteDropdownShapeBottom() else getAutocompleteDropdownShapeTop()
                    ),
                offset = DpOffset(MBUnit_x0, if (isSpaceBelowPresent) yOffset else calculateYOffset,
                ),
                properties = PopupProperties(focusable = false)
            ) {
                // Items are followed by dividers except the last, so three matches produce two
                // dividers.
                filteredSuggestions.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { MBText(text = item, style = MBTextStyle.BODY) },
                        onClick = {
                            searchInput = item
                            onItemSelected(item)
                            expanded = false
                        },
                        modifier = Modifier.height(MBUnit_x12),
                        contentPadding = PaddingValues(horizontal = MBUnit_x4, vertical = MBUnit_x0)
                    )
                    // Add a divider after all items except the last one
                    if (index != filteredSuggestions.lastIndex) {
                        // Horizontal padding insets the divider from the menu edges, and it is
                        // centered in the menu's column.
                        MBDivider(
                            modifier = Modifier
                                .padding(horizontal = MBUnit_x4)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Checks if all query words appear somewhere in the text.
 */
private fun containsLettersInBetween(text: String, query: String): Boolean {
    // Leading whitespace in the query yields an empty first token. Every text word contains the
    // empty string, so that token always passes.
    val queryWords = query.lowercase().split("\\s+".toRegex())
    val textWords = text.lowercase().split("\\s+".toRegex())

    // Ensure each query word appears somewhere in the text words
    return queryWords.all { queryWord -> textWords.any { it.contains(queryWord) } }
}


/**
 * Returns the height of the window area below the visible display frame and updates it on every
 * global layout pass.
 */
@Composable
private fun observeKeyboardHeight(): State<Dp> {
    val keyboardHeight = remember { mutableStateOf(0.dp) }
    val view = LocalView.current
    val density = LocalDensity.current // This provides the screen density for px-to-dp conversion

    DisposableEffect(view) {
        // Whatever covers the bottom of the root view counts toward the height, not only a soft
        // keyboard.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)
            // Root view height minus the bottom of the visible frame, in pixels. It is 0 when
            // nothing covers the bottom.
            val heightInPx = view.rootView.height - visibleFrame.bottom

            // Convert height in pixels to dp using the density
            keyboardHeight.value = with(density) { heightInPx.toDp() }
        }

        // The listener is registered once per view because DisposableEffect is keyed on the view.
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removing the listener when the composable leaves or the view changes stops updates to a
        // State that is no longer read.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // The State object itself is returned, so callers that read value later see the updated
    // height.
    return keyboardHeight
}

/*
 * Renders a search header: a top row with the message count on the left and a tappable filter icon
 * and label on the right, then a search text field, then a divider. The query lives in saveable
 * state, and every edit is forwarded to onQueryChange as a plain string. Focus changes are copied
 * into local state and reported through onFocusChange. The field's trailing icon is a search icon
 * while the query is empty and becomes a clear button once text is present.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.MBZalriDexPreview
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * messageCount is shown exactly as passed, with no formatting. Every callback defaults to a no-op,
 * so callers can omit any they don't need.
 */
@Composable
fun TopBar(
    messageCount: String,
    onFilterClick: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
) {
    val localFocusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // The saver lets the query survive configuration changes and saved-state restoration. It
    // starts empty, so the first frame shows the search icon with no click action.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    // Plain remember, so this resets to false after recreation; it is written only by the field's
    // onFocusChanged handler.
    val isFocused = remember { mutableStateOf(false) }

    val placeHolderText = stringResource(com.ixtatia.mbreachmekit.R.string.place_holders__search_message)


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MBThemeProvider.colorScheme.surfaceBackground)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp)

    ) {
        // Row: Message count + Filter button
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes all the width the filter control leaves, pinning that control to
            // the right edge; maxLines = 1 stops a long count from growing the row's height.
            MBText(
                text = messageCount,
                style = MBTextStyle.SUBTITLE2,
                modifier = Modifier.weight(1f), // Push to left
                maxLines = 1
            )

            // The clickable sits on the inner row, so the icon and the label form a single tap
            // target.
            Row(
                modifier = Modifier
                    .clickable {
                        onFilterClick.invoke()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = stringResource(R.string.filters__title),
                    modifier = Modifier.size(24.dp),
                    tint = MBThemeProvider.colorScheme.textPrimary
                )

                // Uses the same string resource as the icon's content description.
                MBText(text = stringResource(R.string.filters__title),
                    style = MBTextStyle.SUBTITLE2,
                    maxLines = 1
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Only the string is kept: onValueChange wraps it in a new TextFieldValue, and the field
        // reads back just textState.value.text.
        MBTextField(
            text = textState.value.text,
            onValueChange = { newText ->
                textState.value = TextFieldValue(newText)
                onQueryChange(newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // For example, tapping the field reports true; pressing the clear button
                    // clears focus, and this handler then reports false.
                    isFocused.value = it.isFocused
                    onFocusChange(isFocused.value)
                },

            iconProperties = MBTextFieldDefaults.iconProperties(
                trailingIconType = IconType.CUSTOM,
                trailingIcon = MBIconDefaults.iconResource(
                    if (textState.value.text.isNotEmpty()) com.branovex.mbuidesignkit.R.drawable.ic_cancel_filled
                    else com.branovex.mbuidesignkit.R.drawable.ic_search,
                    contentDescription = ""
                ),
                trailingIconClick = if (textState.value.text.isNotEmpty()) {
                    {
                        // The state is emptied first so that onQueryChange below receives an empty
                        // string. Clearing focus afterwards fires onFocusChanged, which reports
                        // false.
                        textState.value = TextFieldValue("")
                        onQueryChange(textState.value.text)
                        localFocusManager.clearFocus()
                    }
                } else null
            ),
            properties = MBTextFieldDefaults.textProperties(
                labelText = placeHolderText
            ),
        )

        // The divider's background and color both follow the device's dark-mode setting rather
        // than any app-level choice: grey1 in dark mode, grey3 in light mode.
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(if (isSystemInDarkTheme()) {
                    MBThemeProvider.colorScheme.grey1
                } else {
                    MBThemeProvider.colorScheme.grey3
                },),
            color = if (isSystemInDarkTheme()) {
                MBThemeProvider.colorScheme.grey1
            } else {
                MBThemeProvider.colorScheme.grey3
            },
        )
    }
}

/**
 * With an empty count, the preview's top row shows only the filter control, above an empty search
 * field.
 */
@MBZalriDexPreview
@Composable
fun TopBarPreview() {
    MBUiDesignTheme {
        TopBar(messageCount = "")
    }
}

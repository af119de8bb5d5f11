/*
 * Renders a full-width card with a dealer search text field and a near-me button. The field's text
 * lives in saveable local state, and every edit, clear and focus change is reported through the
 * callbacks. An optional auto-filled value seeds the field, and whenever that value changes to a
 * non-empty string it replaces whatever the field holds. While the field still shows exactly that
 * value, the text is drawn in the supporting text color. Focusing an untouched auto-filled field,
 * or tapping the clear icon, empties it, sends an empty search and asks the caller to reset the
 * auto-filled value.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText

/**
 * Whenever the field is cleared, the callbacks run in a fixed order: onSearchDealers with an empty
 * string first, then onResetAutoFilled.
 */
@Composable
fun SearchInputSection(
    text: DealerLocatorAutoFilledText?,
    isProcessing: Boolean,
    activities: DealerActivities?,
    onFocusChanged: (Boolean) -> Unit,
    onSearchDealers: (String) -> Unit,
    onSearchDealersNearMe: () -> Unit,
    onResetAutoFilled: () -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // The initializer runs only on first composition, and TextFieldValue.Saver keeps typed text
    // across configuration changes, so later changes to text reach the field only through the
    // effect below.
    var searchText by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text = text?.getText(context).orEmpty()))
    }

    // This is recomputed on every composition and is empty when text is null, which turns off both
    // the focus-clearing and the supporting color.
    val autoFilledText = text?.getText(context).orEmpty()

    // The effect is keyed on the resolved string, so it reruns only when that string changes. An
    // empty value leaves the current text alone; a switch from null to "Berlin" overwrites
    // whatever the user had typed.
    LaunchedEffect(autoFilledText) {
        if (autoFilledText.isNotEmpty()) {
            searchText = TextFieldValue(text = autoFilledText)
        }
    }

    var isFocused by remember { mutableStateOf(false) }
    // This when is used as a value, so it must cover null and every DealerActivities case; adding
    // a case there means adding a branch here.
    val placeholder = when (activities) {
        null -> stringResource(id = R.string.dealer_locator_search_hint)
        DealerActivities.SALES -> stringResource(id = R.string.dealer_locator_search_hint_sales)
        DealerActivities.SERVICE -> stringResource(id = R.string.dealer_locator_search_hint_service)
    }

    MBBasicCard(
        style = mbBasicCardStyle().copy(
            shape = RoundedCornerShape(MBUnit_x0),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MBUnit_x1
            )
        ),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            MBTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MBUnit_x4,
                        top = MBUnit_x2,
                        end = MBUnit_x4,
                        bottom = MBUnit_x4
                    )
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Clear the field only when it was auto-filled.
                            if (text != null &&
                                autoFilledText.contentEquals(searchText.text)
                            ) {
                                // The check compares against the current auto-filled string. If
                                // the user edited "Berlin" into "Berlin 2", the comparison fails
                                // and refocusing keeps their text.
                                searchText = TextFieldValue("")
                                onSearchDealers("")
                                onResetAutoFilled()
                            }
                        }

                        // This runs for every focus change, gain or loss, after any clearing
                        // above, so the caller receives the empty search before the new focus
                        // flag.
                        isFocused = focusState.isFocused
                        onFocusChanged(isFocused)
                    },
                text = searchText.text,
                onValueChange = {
                    searchText = TextFieldValue(it)
                    onSearchDealers(it)
                },
                isEnabled = !isProcessing,
                properties = MBTextFieldDefaults.textProperties(
                    labelText = placeholder
                ),
                colors = if (searchText.text.isNotEmpty() &&
                    autoFilledText.contentEquals(searchText.text)
                ) {
                    // The supporting-text color marks an untouched auto-filled value. An empty
                    // field, or any edit that makes the text differ from the auto-filled string,
                    // falls back to the default colors.
                    MBTextFieldDefaults.textColors(
                        textColor = MBThemeProvider.colorScheme.textFieldSupportingText
                    )
                } else {
                    MBTextFieldDefaults.textColors()
                },
                iconProperties = MBTextFieldDefaults.iconProperties(
                    trailingIconType = IconType.CUSTOM,
                    trailingIcon = MBIconDefaults.iconResource(
                        id = if (searchText.text.isNotEmpty()) {
                            // The trailing icon follows the content: a cancel icon when there is
                            // text, a search icon otherwise. With empty text, no click handler is
                            // passed.
                            R.drawable.ic_cancel_filled
                        } else {
                            R.drawable.ic_search
                        },
                        contentDescription = stringResource(R.string.dealer_locator_search_hint)
                    ),
                    trailingIconClick = if (searchText.text.isNotEmpty()) {
                        {
                            // This runs the same clearing sequence as on focus, but without the
                            // auto-filled check, so it also empties text the user typed.
                            searchText = TextFieldValue("")
                            onSearchDealers("")
                            onResetAutoFilled()
                        }
                    } else {
                        null
                    }
                )
            )

            // Tapping the button clears focus before starting the location search, so the field
            // reports losing focus through onFocusChanged before onSearchDealersNearMe runs.
            MBPrimaryTextButton(
                modifier = Modifier
                    .padding(bottom = MBUnit_x4),
                text = stringResource(id = R.string.dealer_locator_near_me_button),
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.base_pin,
                    contentDescription = stringResource(id = R.string.dealer_locator_near_me_button)
                ),
                onClick = {
                    focusManager.clearFocus()
                    onSearchDealersNearMe()
                }
            )
        }
    }
}

@ThemePreviews
@Composable
private fun SearchInputSectionPreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection
) {
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {

    }
}

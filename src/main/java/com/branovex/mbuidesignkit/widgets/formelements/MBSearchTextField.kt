package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * A standardized search text field to use within any screen.
 *
 * Example usage:
 *
 * ```kotlin
 *
 *  val contentText = remember { mutableStateOf("") }                                                   // Text content state.
 *
 *  MBSearchTextField(                                                                                  // Basic Use
 *      text = contentText.value,
 *      onValueChange = {content -> contentText.value = content}
 *  )
 *
 *  MBSearchTextField(                                                                                  // Advanced Use
 *     //  ...
 *      behavior =  MBTextFieldDefaults.textFieldBehavior(
 *          maxLength = 3
 *      )
 *  )
 *
 * ```
 *
 * @param text The text content of the field.
 * @param onValueChange A mandatory function that handles the behavior after the text changes.
 * This function must accept a single [String] parameter which signifies the new text.
 * @param modifier An optional [Modifier] to control layout behavior (aka styling).
 * @param enabled Determines whether the text field is disabled. Defaults to `true` (enabled).
 * @param isVisible Determines whether the text field is visible. Defaults to `true` (visible).
 * @param properties Contains a group of parameters that control the text field's properties. A predefined set of properties is set as
 * default. Use [MBTextFieldDefaults.textProperties] to modify the properties as per your needs.
 * @param colors Contains a grouping of parameters that modify the colors of the text field. If none is provided, a predefined default will
 * be used. Use [MBTextFieldDefaults.textColors] to modify them as per your needs.
 * @param iconProperties Contains a grouping of parameters that modify the icon of the text field. There is a predefined default which will
 * be used if none is provided. Use [MBTextFieldDefaults.iconProperties] to modify them as per your needs.
 * @param behavior Grouped parameters which the text field can inherit that define its behavior (or state). A predefined set of properties
 * is assigned if none is provided. Use [MBTextFieldDefaults.textFieldBehavior] to modify them as per your needs.
 */
@Composable
fun MBSearchTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isVisible: Boolean = true,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    colors: TextColors = MBTextFieldDefaults.textColors(),
    iconProperties: IconProperties = getSearchFieldIconProperties(),
    behavior: TextFieldBehavior = MBTextFieldDefaults.textFieldBehavior(),
) {
    // Returns before anything is composed, so a hidden field takes up no layout space.
    if (!isVisible) return
    val textFieldShape = MBThemeProvider.shape.searchTextFieldShape
    // Only setError, keyboardType, keyboardActions and maxLength come from the caller's behavior.
    // The remaining settings are forced so that every search field acts the same: no visual
    // transformation, no capitalization, no autocorrect, a Search IME action and a single line.
    // The unnamed false and 1 are positional, so they bind to whatever parameters sit at those
    // positions in textFieldBehavior. Reordering that signature would silently rebind them.
    val textFiledBehavior = MBTextFieldDefaults.textFieldBehavior(
        setError = behavior.setError,
        false,
        visualTransformation = VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = behavior.keyboardOptions.keyboardType,
            imeAction = ImeAction.Search,
            showKeyboardOnFocus = true
        ),
        keyboardActions = behavior.keyboardActions,
        singleLine = true,
        1,
        maxLength = behavior.maxLength,
    )
    // The shape always comes from the theme's searchTextFieldShape and cannot be changed by the
    // caller.
    MBBaseTextField(
        text = text,
        onValueChange = onValueChange,
        modifier = modifier,
        shape = textFieldShape,
        textProperties = properties,
        colors = colors,
        behavior = textFiledBehavior,
        iconProperties = iconProperties,
        isEnabled = enabled
    )
}

/**
 * This is the default for iconProperties. It is built in composition because stringResource needs
 * a Composable context, which also keeps the content description localized.
 */
@Composable
private fun getSearchFieldIconProperties() = MBTextFieldDefaults.iconProperties(
    trailingIconType = IconType.CLEAR,
    trailingIcon = MBIconDefaults.iconResource(
        id = R.drawable.ic_search_1,
        contentDescription = stringResource(R.string.search_icon_desc)
    ),
    trailingIconClick = {  }
)

/*
 * Factory functions that build the settings holders for MB input fields: text properties,
 * behavior, icons and colors. Each one has defaults, so callers pass only the values they want to
 * change. Every function passes its arguments by position to the matching constructor. Only
 * textColors is composable, and its default color comes from the MBThemeProvider color scheme.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * A custom defaults object to hold onto the different default parameters
 * for the MB input fields
 */
object MBTextFieldDefaults {

    @Deprecated("This function will not be supported from version 2.2.0. " +
            "Please use textProperties function without showPlaceholder parameter.")
    /**
     * Kept for callers that still pass showPlaceholder. The flag only reaches the deprecated
     * TextProperties constructor, which drops it, so the result is the same as the other
     * overload's.
     */
    fun textProperties(
        infoText: String? = null,
        labelText: String? = null,
        showPlaceholder: Boolean = true,
        isMandatory: Boolean = false,
        supportingText: String? = null,
    ): TextProperties {
        // The constructor takes supportingText third, before isMandatory, so the arguments here
        // are in a different order from this function's parameters.
        return TextProperties(
            infoText,
            labelText,
            supportingText,
            isMandatory,
            showPlaceholder,
        )
    }

    fun textProperties(
        infoText: String? = null,
        labelText: String? = null,
        isMandatory: Boolean = false,
        supportingText: String? = null,
    ): TextProperties {
        return TextProperties(
            infoText,
            labelText,
            supportingText,
            isMandatory
        )
    }

    /**
     * With no arguments this gives a single-line field with no error, no visual transformation and
     * no length limit (maxLength is null). maxLines defaults to 1 to agree with singleLine.
     */
    fun textFieldBehavior(
        setError : Boolean = false,
        readOnly: Boolean = false,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        singleLine: Boolean = true,
        maxLines: Int = 1,
        maxLength: Int? = null,
    ) : TextFieldBehavior {
        return TextFieldBehavior(
            setError,
            readOnly,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            maxLength
        )
    }

    /**
     * Icons and click handlers default to null and trailingIconType defaults to IconType.NONE, so
     * a call with no arguments sets no icons or handlers.
     */
    fun iconProperties(
        trailingIconType: IconType = IconType.NONE,
        trailingIcon: MBIcon? = null,
        trailingIconClick: (() -> Unit)? = null,
        leadingIcon: MBIcon? = null,
        leadingIconClick: (() -> Unit)? = null
    ): IconProperties {
        return IconProperties(
            trailingIconType,
            trailingIcon,
            trailingIconClick,
            leadingIcon,
            leadingIconClick
        )
    }

    /**
     * labelColor defaults to the textColor actually passed in, so changing only textColor also
     * changes the label color.
     */
    @Composable
    fun textColors(
        textColor: Color = MBThemeProvider.colorScheme.textDefault,
        labelColor: Color = textColor,
    ): TextColors {
        return TextColors(
            textColor,
            labelColor
        )
    }

}

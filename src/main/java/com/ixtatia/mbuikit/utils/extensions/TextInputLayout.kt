/*
 * Styles a Material TextInputLayout for an error or a normal state using the kit's colors. In the
 * error state, showMBError sets the error hint color and installs a custom error end icon, which
 * setErrorIcon tints by focus. Tapping or long-pressing that icon shows the message in a long
 * toast. In the normal state it restores the hint color and clears the icon, its tint and its
 * listeners. updateNoErrorUi retints an existing end icon for the enabled or disabled state.
 * showMBError and updateNoErrorUi both finish by setting the focused hint color to the highlight
 * border color.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.content.res.ColorStateList
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.showMBError(isVisible: Boolean, error: CharSequence?, isFocused: Boolean) {
    if (isVisible) {
        defaultHintTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.mb_edittext_error_text_color
            )
        )
        setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
        setErrorIcon(isFocused)

        // Listeners are attached only when there is text to show, and an empty or null message
        // clears any left from an earlier call.
        if (!error.isNullOrEmpty()) {
            setEndIconOnClickListener { showErrorMessage(error) }
            setEndIconOnLongClickListener {
                showErrorMessage(error)
                true
            }
        } else {
            setEndIconOnClickListener(null)
            setEndIconOnLongClickListener(null)
        }
    } else {
        defaultHintTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.mb_edittext_hint_text_color
            )
        )
        endIconDrawable = null
        endIconMode = TextInputLayout.END_ICON_NONE
        // Drops the tint set by setErrorIcon so a later end icon is not left in the error color.
        setEndIconTintList(null)
        setEndIconOnClickListener(null)
        setEndIconOnLongClickListener(null)
    }

    setHintTextColor(
        ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.mb_edittext_highlight_border_color
            )
        )
    )
}

fun TextInputLayout.setErrorIcon(isFocused: Boolean) {
    // Focused fields get the right-icon tint color, and unfocused ones get the error text color.
    val endIconTint = ContextCompat.getColor(
        context,
        if (isFocused) R.color.mb_edittext_right_icon_tint_color
        else R.color.mb_edittext_error_text_color
    )

    setEndIconTintList(ColorStateList.valueOf(endIconTint))
}

fun TextInputLayout.updateNoErrorUi() {
    // Tints the current drawable directly rather than the layout's tint list, and does nothing
    // when there is no end icon.
    endIconDrawable?.setTint(
        ContextCompat.getColor(
            context, if (isEnabled) {
                R.color.ris_contrast_color
            } else {
                R.color.ris_text_disabled
            }
        )
    )
    setHintTextColor(
        ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.mb_edittext_highlight_border_color
            )
        )
    )

    isEnabled = isEnabled
}

private fun TextInputLayout.showErrorMessage(error: CharSequence) {
    Toast.makeText(context, error, Toast.LENGTH_LONG).show()
}

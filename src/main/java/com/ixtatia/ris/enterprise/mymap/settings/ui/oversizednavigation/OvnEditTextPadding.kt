package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.view.Gravity
import com.google.android.material.textfield.TextInputEditText

/**
 * Keeps a dimension field's input on its lower edge while it is focused or holds a value (the
 * floating hint takes the top); an empty field out of focus centres its text again.
 */
fun TextInputEditText.applyPaddingAndGravity(focused: Boolean, bottomPadding: Int) {
    if (focused || !text.isNullOrEmpty()) {
        setPadding(paddingLeft, 0, paddingRight, bottomPadding)
        gravity = Gravity.BOTTOM
    } else {
        setPadding(paddingLeft, 0, paddingRight, 0)
        gravity = Gravity.CENTER_VERTICAL
    }
}

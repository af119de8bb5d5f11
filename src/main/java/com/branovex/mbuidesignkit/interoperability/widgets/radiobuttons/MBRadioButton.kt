/*
 * Hosts a Compose radio button inside a classic Android view. On each composition, the view's
 * inherited enabled, checked, text, clickable and error fields are passed to MBBaseRadioButton
 * inside MBUiDesignTheme, and user toggles are sent back out through the view's state and
 * listeners.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.getErrorDescription
import com.branovex.mbuidesignkit.widgets.getErrorState
import com.branovex.mbuidesignkit.widgets.radiobutton.MBBaseRadioButton

class MBRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractCompoundButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // On a toggle, checked is written before the three callbacks run. The callbacks then
            // fire in a fixed order: onCheckedChange, then onViewPressedListener, then
            // checkedChangeListener. Press changes are stored in isPressedState.
            MBBaseRadioButton(
                modifier = getLayoutParamModifier(Modifier),
                enabled = isEnabled,
                checked = checked,
                onCheckedChange = {
                    checked = it
                    onCheckedChange.invoke(it)
                    onViewPressedListener?.invoke(this, it)
                    checkedChangeListener?.onCheckedChanged(it)
                },
                label = text,
                clickable = isClickable,
                onPressed = { isPressedState = it },
                showError = getErrorState(isError),
                errorText = getErrorDescription(errorDescription),
            )
        }
    }
}

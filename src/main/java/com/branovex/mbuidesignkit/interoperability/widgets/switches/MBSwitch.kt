package com.branovex.mbuidesignkit.interoperability.widgets.switches

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.switches.MBBaseSwitch

/**
 * An XML-compatible Switch widget.
 */
class MBSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractCompoundButton(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The new value is stored in checked before any notification, so every callback sees
            // it. The listeners are optional and are skipped when null; as on a platform switch, a
            // toggle is also the view's click (its OnClickListener).
            val state: (Boolean) -> Unit = {
                checked = it
                onCheckedChange(it)
                onViewPressedListener?.invoke(this, it)
                checkedChangeListener?.onCheckedChanged(it)
                clickListener?.invoke()
            }
            // Press changes go to setPressedState, separately from check changes.
            MBBaseSwitch(
                modifier = getLayoutParamModifier(Modifier),
                checked = checked,
                text = text,
                enabled = isEnabled,
                onCheckChanged = state,
                onClick = { isPressedState = it }
            )
        }
    }
}

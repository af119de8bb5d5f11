/*
 * Wraps the Compose info-line component as an Android View. The init block copies an XML attribute
 * into the snapshot-state infoLineType, and Content renders that type with the view's text and
 * layout modifier, so assigning the type later from code redraws it.
 */
package com.branovex.mbuidesignkit.interoperability.components.cards

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

/**
 * MBInfoLine - Android View wrapper around the Compose `MBInfoLine` composable.
 */
class MBInfoLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    // internal state (Compose-backed)
    var infoLineType by mutableStateOf(InfoLineType.DEFAULT)

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // A null text is shown as an empty line rather than skipping the composable.
            MBInfoLine(
                text = text ?: "",
                modifier = getLayoutParamModifier(Modifier),
                type = infoLineType
            )
        }
    }

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MBBaseAbstractComposeView, 0, 0)
        try {
            // The integer indexes InfoLineType.entries, so XML values must follow the enum's
            // declaration order, and an absent attribute gives index 0.
            infoLineType =
                InfoLineType.entries[typedArray.getInteger(R.styleable.MBBaseAbstractComposeView_infoStatus, 0)]
        } finally {
            // Recycling in finally returns the TypedArray even if the index lookup throws.
            typedArray.recycle()
        }
    }
}

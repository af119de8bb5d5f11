/*
 * Declares a card that adds nothing to the platform CardView and is marked deprecated, with
 * MBBasicCardV2 named as its replacement.
 */
package com.branovex.mbuidesignkit.interoperability.components.cards

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

@Deprecated(
    message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design. Recommended to replace it with the alternate 2.0 component once you are migrating to the new design.",
    replaceWith = ReplaceWith(
        "MBBasicCardV2",
        "com.branovex.mbuidesignkit.interoperability.components.cards"
    )
)
class MBBasicCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {
}

/*
 * Wraps the Compose MBBadge in a classic Android View, drawing only the count and status held by
 * MBAbstractBadgeView inside the kit theme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.badge

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractBadgeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.badge.MBBadge

class MBBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBAbstractBadgeView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            val modifier = getLayoutParamModifier(
                modifier = Modifier,
            )
            // Unlike the avatar, it passes no enabled flag and no click handler.
            MBBadge(
                modifier,
                badgeCount,
                statusType
            )
        }
    }
}

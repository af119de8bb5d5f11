/*
 * Lets XML layouts host the Compose header by wrapping it in an Android View. Callers hand a
 * HeaderConfig to configureHeader, which only stores it. Content reads that stored value inside
 * MBUiDesignTheme and forwards each part to the header composable.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.header

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.header.MBHeader

/**
 * Header.
 */
class MBHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle)
{

    /**
     * Plain field rather than Compose state, so Content uses whatever value is present when it
     * composes.
     */
    private var headerConfig: HeaderConfig? = null

    /**
     * Configures header by setting its header details.
     *
     * @param headerConfig Header details such as title, leadingIcon etc.
     */
    fun configureHeader(headerConfig: HeaderConfig) {
        this.headerConfig = headerConfig
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // With no config set, the header shows an empty title, no icons and no actions; title
            // is already a String, so toString returns it unchanged.
            MBHeader(
                modifier = getLayoutParamModifier(Modifier),
                title = headerConfig?.title?.toString() ?: "",
                leadingIcon = headerConfig?.leadingIcon,
                trailingIcons = headerConfig?.trailingIcons ?: emptyList(),
                startAction = headerConfig?.startAction,
                endAction = headerConfig?.endAction
            )
        }
    }
}

/*
 * Supplies the row content of the primary button by forwarding the captured style, text, icon and
 * processing flags to ShowButtonContent. Tracing wraps the call when a trace is in progress.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

internal class MBPrimaryButtonContent(
    private val buttonStyle: MBCommonButtonStyleSDK,
    private val text: String,
    private val icon: MBIcon,
    private val isProcessing: Boolean,
    private val showTextWithLoader: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        sourceInformation(p2, "C202@8799L258:MBPrimaryButton.kt#kutgig")
        // Masking p3 with 0x11 keeps bits 0 and 4, and only the value 16 with a skipping composer
        // skips. For example, p3 = 16 skips while p3 = 17 runs.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1795100257,
                p3,
                -1,
                "com.branovex.mbuidesignkit.widgets.buttons.MBBasePrimaryButtonV1.<anonymous>.<anonymous>.<anonymous> (MBPrimaryButton.kt:202)"
            )
        }
        // The arguments are always the constructor values, so a changed label or flag reaches this
        // call only through a new instance.
        ShowButtonContent(buttonStyle, text, icon, isProcessing, showTextWithLoader, p2, 0, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/*
 * Shows the inherited progress as a Compose progress bar colored by statusType. A deprecated
 * setter translates the older TrackColor enum into a StatusType.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.progressindicator

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.progressindicator.MBProgressBar

/**
 * A progress indicator describing an operation in progress.
 *
 * @property statusType @see [StatusType]
 *
 * @see MBAbstractProgressIndicator
 */
class MBLoadingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MBAbstractProgressIndicator(context, attrs, defStyle) {
    /**
     * Its only effect is to assign statusType, which Content passes as the bar's type.
     */
    @Deprecated("Assign preferred value directly using statusType property", ReplaceWith("MBLoadingBar.statusType", "com.branovex.mbuidesignkit.utils"))
    fun setTrackColor(trackColor: TrackColor) {
        // The when is exhaustive over TrackColor, so adding an entry requires a branch here. For
        // example, RED yields CRITICAL and UNKNOWN yields DEFAULT.
        statusType = when (trackColor) {
            TrackColor.STANDARD -> StatusType.ACCENT
            TrackColor.RED -> StatusType.CRITICAL
            TrackColor.GREEN -> StatusType.SUCCESS
            TrackColor.YELLOW -> StatusType.WARNING
            TrackColor.UNKNOWN -> StatusType.DEFAULT
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // applyOpacity follows View.isEnabled, so a disabled view passes false.
            MBProgressBar(
                modifier = getLayoutParamModifier(Modifier),
                progress = progress,
                type = statusType,
                applyOpacity = isEnabled
            )
        }
    }

    /**
     * @see MBLoadingBar.setTrackColor
     */
    @Deprecated("Use StatusType to indicate preferred track color", ReplaceWith("StatusType", "com.branovex.mbuidesignkit.utils"))
    enum class TrackColor {
        /**
         * Through setTrackColor, STANDARD corresponds to StatusType.ACCENT.
         */
        STANDARD,
        RED,
        GREEN,
        YELLOW,
        UNKNOWN
    }
}

/*
 * Collects the bottom sheet's height and tells the configured map provider which rectangle of the
 * map stays visible: the full screen width, from the top edge down to that height. Null heights
 * are skipped, and nothing happens without a map provider.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import android.content.Context
import android.graphics.Rect
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import com.branovex.mbuidesignkit.interoperability.utils.dpToPx
import kotlin.math.max
import kotlinx.coroutines.flow.FlowCollector
import mercedesbenz.feature.garage.configuration.MBGarage

internal class SheetClippingCollector(
    private val context: Context,
    private val screenWidth: Float,
    private val scaffoldState: BottomSheetScaffoldState
) : FlowCollector<Float?> {
    override suspend fun emit(height: Float?) {
        if (height != null) {
            // The width is treated as dp and converted, while the height is used as pixels
            // unchanged.
            val widthPx = dpToPx(context.resources, screenWidth.toInt())
            // Negative heights clamp to zero: -12.7 truncates to -12 and becomes 0, while 412.9
            // becomes 412.
            val heightPx = max(0, height.toInt())
            MBGarage.sdkMapProvider?.setVisibleClipping(
                Rect(
                    0,
                    0,
                    widthPx,
                    heightPx
                )
            )
            if (scaffoldState.bottomSheetState.currentValue == SheetValue.PartiallyExpanded && scaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded) {
            }
        }
    }
}

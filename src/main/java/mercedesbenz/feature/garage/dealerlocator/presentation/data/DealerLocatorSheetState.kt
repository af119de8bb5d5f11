package mercedesbenz.feature.garage.dealerlocator.presentation.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.components.bottomsheet.styles.getPeekHeightWithDragHandle
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8

/**
 * Represents the possible states of a dealer locator bottom sheet.
 */
sealed class DealerLocatorSheetState {
    /**
     * Returns the peek height for the given bottom sheet state.
     *
     * @return The peek height for the given bottom sheet state.
     */
    @Composable
    abstract fun getPeekHeight(): Dp

    /**
     * Sheet state in its default peek height.
     */
    data object Default : DealerLocatorSheetState() {
        /**
         * Fixed height that does not depend on screen size: two design units plus the drag handle.
         */
        @Composable
        override fun getPeekHeight() = MBUnit_x12 + MBUnit_x8 + getPeekHeightWithDragHandle()
    }

    /**
     * Sheet state in half of the screen height.
     */
    data object Half : DealerLocatorSheetState() {
        @Composable
        override fun getPeekHeight(): Dp {
            // Half the screen height plus the drag handle; an 800dp screen gives 400dp plus the
            // handle.
            return LocalConfiguration.current.screenHeightDp.dp / 2 + getPeekHeightWithDragHandle()
        }
    }

    /**
     * Sheet state that makes it full size.
     */
    data object Full : DealerLocatorSheetState() {
        @Composable
        override fun getPeekHeight(): Dp {
            // Screen height minus MBUnit_x13, and unlike the other states no drag handle height is
            // added.
            return LocalConfiguration.current.screenHeightDp.dp - MBUnit_x13
        }
    }
}

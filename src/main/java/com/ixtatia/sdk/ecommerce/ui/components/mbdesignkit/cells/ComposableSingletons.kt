/*
 * Holds fixed composable lambdas that render sample one-line and two-line cells with horizontal
 * padding, one nested object per cell kind.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R

// Shared preview content for the design kit cells.
object ComposableSingletons {
    object DesignKitOneLineCellKt {
        /**
         * Sample one-line cell whose end icon is a drawable from the SDK's own resources.
         */
        internal val `lambda$1719504005`: @Composable () -> Unit = {
            DesignKitOneLineCell(
                title = "Title",
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                endIcon = R.drawable.ic_error_vector_red,
            )
        }
    }

    object DesignKitTwoLineCellKt {
        /**
         * Sample two-line cell whose end icon comes from the design kit's resources rather than
         * the SDK's R.
         */
        internal val `lambda$-1166381883`: @Composable () -> Unit = {
            DesignKitTwoLineCell(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                title = "Title",
                subTitle = "subTitle",
                endIcon = com.branovex.mbuidesignkit.R.drawable.ic_chevron_right,
            )
        }
    }
}

/*
 * Shows two single-line texts side by side when their combined natural width fits, and stacks them
 * otherwise. A measure policy, kept with remember, measures both children without limits and
 * compares the sum of their widths with the smaller of the parent's max width and the 80% screen
 * limit. It then sizes and places them in one row or two. Nothing is emitted when the second text
 * is null or empty.
 */
package com.ixtatia.mycar

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Composable for two texts to decide whether to be on same line or on new line based on space
 */
@Composable
fun TwoTextItemsLayout(
    modifier: Modifier = Modifier,
    textItem1: String = stringResource(id = R.string.mycar_leafpage_vehiclebattery_battery_info_max_soc_title),
    textItem2: String? = null,
    textItem1Color: Color = Color.Black,
    textItem2Color: Color = Color.Black
) {
    // Returning here means the layout only exists with both texts, so measure can read
    // measurables[0] and [1] in content order.
    if(textItem2.isNullOrEmpty()) return
    val measurePolicy = remember {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // The limit is 80% of the physical display width; on a 1080 px screen that is 864
                // px, unless the parent allows less.
                val eightyPercentOfScreenWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.80f)
                val maxWidth = minOf(constraints.maxWidth, eightyPercentOfScreenWidth.toInt())
                // Empty Constraints() let each text report its full natural width, so the width
                // check sees the real total, not a parent-clipped one.
                val firstPlaceable = measurables[0].measure(Constraints())
                val secondPlaceable = measurables[1].measure(Constraints())
                // Example with a limit of 864: widths 300 and 200 sum to 500 and sit on one row;
                // widths 500 and 400 sum to 900 and stack.
                val fitsInOneLine = (firstPlaceable.width + secondPlaceable.width) <= maxWidth
                // When stacked, the width is the wider child, e.g. 500 for widths 500 and 400.
                val width = if (fitsInOneLine) firstPlaceable.width + secondPlaceable.width else maxOf(
                    firstPlaceable.width, secondPlaceable.width
                )
                // On one row the height is the taller child; with heights 40 and 56 it is 56.
                val height = if (fitsInOneLine) {
                    maxOf(firstPlaceable.height, secondPlaceable.height)
                } else {
                    firstPlaceable.height + secondPlaceable.height
                }
                return layout(width, height) {
                    if (fitsInOneLine) {
                        // Each text is centred vertically in the row; in the 40/56 example the
                        // first sits at y = 8.
                        firstPlaceable.placeRelative(0, (height - firstPlaceable.height) / 2)
                        // The second text starts where the first ends, and placeRelative mirrors
                        // both positions in right-to-left layouts.
                        secondPlaceable.placeRelative(
                            firstPlaceable.width,
                            (height - secondPlaceable.height) / 2
                        )
                    } else {
                        firstPlaceable.placeRelative(0, 0)
                        // When stacked, the second text starts at x = 0 directly below the first.
                        secondPlaceable.placeRelative(0, firstPlaceable.height)
                    }
                }
            }
        }
    }

    Layout(
        content = {
            Body2(
                text = textItem1,
                textColor = textItem1Color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Subtitle1(
                text = textItem2,
                textColor = textItem2Color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        measurePolicy = measurePolicy,
        modifier = modifier
    )
}

@MyStarPreview
@Composable
fun TwoTextItemsPreview() {
    AppTheme {
        TwoTextItemsLayout(
            textItem1 = "max.",
            textItem2 = "80%"
        )
    }
}

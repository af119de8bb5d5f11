package mercedesbenz.feature.common.views

import android.content.Context
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.widgets.decorators.LineDividerDecorator

/**
 * This returns a line divider decorator (see: [LineDividerDecorator]).
 * @param sideMargin is the margin inset of the divider
 */
fun createLineDividerDecorator(
    context: Context,
    @DimenRes sideMargin: Int = 0
): LineDividerDecorator {
    // Pixels are divided by density and truncated to whole dp, e.g. 50px at density 2.0 gives 25.
    // A 0 id skips the lookup.
    var dp = 0f
    if (sideMargin != 0) {
        val marginInPx = context.resources.getDimension(sideMargin)
        val densityDpi: Float = context.resources.displayMetrics.density
        dp = (marginInPx / densityDpi)
    }
    // The same inset is used for both sides.
    return LineDividerDecorator(
        ContextCompat.getColor(
            context,
            R.color.divider_color
        ),
        context.resources.getDimension(R.dimen.mb_divider_height).toInt(),
        dp.toInt(),
        dp.toInt()
    )
}

/**
 * The same, for this context.
 */
@JvmName("createLineDividerDecoratorOf")
fun Context.createLineDividerDecorator(@DimenRes sideMargin: Int = 0): LineDividerDecorator =
    createLineDividerDecorator(this, sideMargin)

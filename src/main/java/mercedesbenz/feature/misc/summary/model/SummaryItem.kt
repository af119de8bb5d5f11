/*
 * Immutable data for one summary row: icon, texts, state and an optional click callback.
 */
package mercedesbenz.feature.misc.summary.model

import androidx.annotation.DrawableRes

data class SummaryItem(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String?,
    val state: SummaryItemState,
    val clickAction: (() -> Unit)? = null
)

package com.ixtatia.ris.enterprise.mymap.ui.allreview.item

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import java.util.Date

/**
 * One review of a charging station in the list of all reviews: its text (collapsed to a few lines), its time, and
 * for the user's own review an edit button.
 */
class ReviewItem(
    private val editReviewClicked: () -> Unit,
    val isOwnComment: Boolean,
    val comment: String,
    val time: Date?
) : MultipleRecyclerItem() {

    val collapsedLines = COLLAPSED_LINES

    override val layoutRes = R.layout.item_all_review

    override val modelId = BR.item

    fun onEditReviewClicked() = editReviewClicked()

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}

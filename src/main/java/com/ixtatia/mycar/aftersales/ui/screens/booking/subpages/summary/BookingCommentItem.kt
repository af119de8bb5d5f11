/*
 * Renders the general comment text, its focus requester and its update callback through
 * CommentSection. The LazyItemScope receiver means it can only be called inside a lazy-list item
 * block.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

class BookingCommentItem(
    private val generalComments: String,
    private val focusRequester: FocusRequester,
    private val onGeneralCommentUpdated: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CommentSection(
            generalComments,
            focusRequester,
            onGeneralCommentUpdated,
        )
    }
}

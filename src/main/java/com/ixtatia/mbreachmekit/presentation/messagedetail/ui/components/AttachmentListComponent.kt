/*
 * Shows attachments in a horizontally scrolling row with 8dp gaps, passing each entry and the
 * caller's click callback to AttachmentListItems for drawing.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixtatia.mbreachmekit.domain.model.Attachment
import messagedetail.preview.AttachmentListItems

@Composable
fun AttachmentListComponent(
    attachmentList: List<Attachment>,
    onAttachmentClicked: (Attachment) -> Unit
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = ScrollableDefaults.flingBehavior()
    ) {
        // Items are keyed only by position, and an empty list yields no items; for each index a
        // new AttachmentListItems gets the whole list and callback, then renders that index within
        // this item scope.
        items(attachmentList.size) { index ->
            AttachmentListItems(
                attachmentList,
                onAttachmentClicked
            ).renderItem(
                this,
                index
            )
        }
    }

}

/*
 * Draws a leaf page header as one row: a 48 dp start slot, the title, and a 48 dp end slot. The
 * title takes the width left between the slots and is centred in it. Both slots keep their size
 * when empty, so the title stays centred on the row whether or not the buttons are shown.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.R

/**
 * The header of a leaf page: the title in the middle, a close button at the start (a back button on a sub leaf page)
 * and an optional end action.
 */
@Composable
fun LeafPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    isSubLeafPage: Boolean = false,
    showCloseButton: Boolean = true,
    endActionIcon: EndActionIcon? = null,
    onCloseClick: () -> Unit
) {
    // The 8 dp horizontal padding is added on top of the caller's modifier, and that modifier is
    // applied to the row only.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(48.dp)) {
            // With showCloseButton false the slot stays as empty space, so the title does not
            // move.
            if (showCloseButton) {
                IconButton(onClick = onCloseClick) {
                    // isSubLeafPage switches only the icon; onCloseClick runs for the back and the
                    // close button alike. Neither icon has a content description.
                    Icon(
                        painter = painterResource(if (isSubLeafPage) R.drawable.ic_back else R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            }
        }
        Text(text = title, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
        Box(modifier = Modifier.size(48.dp)) {
            // Without an end action the slot is left empty.
            endActionIcon?.let {
                IconButton(onClick = it.onIconClick) {
                    Icon(painter = painterResource(it.icon), contentDescription = null)
                }
            }
        }
    }
}

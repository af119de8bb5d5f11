/*
 * Lists the customer's attached images in a padded column, one cell per URI showing its file name
 * between an upload icon and a delete icon. Tapping delete passes that URI to onRemoveImage; the
 * list is not changed here, so the caller must drop it.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.ixtatia.mbsupportkit.utils.getDeleteImageIcon
import com.ixtatia.mbsupportkit.utils.uploadImageIcon
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3

@Composable
fun DisplayCustomerImages(
    mImageUriList: List<Uri>?,
    onRemoveImage: (Uri) -> Unit,
    context: Context
) {
    Column(
        modifier = Modifier.padding(
            bottom = MBUnit_x3
        )
    ) {
        // A null list leaves the column empty, and a URI without a resolvable name is skipped
        // while still counting in index, so tags follow list positions, e.g. item0 then item2.
        mImageUriList?.forEachIndexed { index, imageUri ->
            SupportUtils.getFileName(context, imageUri)?.let { fileName ->
                MBOneLineCell(
                    modifier = Modifier.testTag("user_uploaded_image_item$index"),
                    text = fileName,
                    leadingContent = uploadImageIcon,
                    trailingContent = getDeleteImageIcon(
                        modifier = Modifier.clickable {
                            onRemoveImage(imageUri)
                        }
                    )
                )
            }
        }
    }
}

/*
 * Shows a modal bottom sheet that lets the user choose an image source: the camera or the gallery.
 * ImagePickerBottomSheet composes the sheet only while isVisible is true and passes its three
 * callbacks to ImagePickerSheetContent. That content draws a title row with a close icon, then a
 * row of ChooserItem entries. Each entry calls its own action callback first and onDismiss second.
 * The gallery entry is added only when isAtLeastAndroidSdkVersion(Build.VERSION_CODES.R) returns
 * true.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.components.bottomsheet.MBModalBottomSheet
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion

@Composable
fun ImagePickerBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryPick: () -> Unit,
) {
    // When isVisible is false, nothing is composed, so the visible argument below is always true
    // here. The sheet stays up until the caller sets isVisible to false, typically from onDismiss.
    if (isVisible) {
        MBModalBottomSheet(onDismiss = { onDismiss() }, visible = isVisible) {
            ImagePickerSheetContent(
                onDismiss = onDismiss,
                onCameraClick = onCameraClick,
                onGalleryPick = onGalleryPick,
            )
        }
    }
}

@Composable
private fun ImagePickerSheetContent(
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryPick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A Box lets the title centre across the full width while the close icon sits at the end
        // edge. The title's horizontal padding of MBUnit_x5 matches the icon size, so the
        // single-line title cannot run under the icon.
        Box(modifier = Modifier.fillMaxWidth().padding(MBUnit_x3)) {
            MBText(
                text = stringResource(id = R.string.rssm_message_details_image_selection_title),
                style = MBTextStyle.HEADLINE_BOLD,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = MBUnit_x5),
                maxLines = 1
            )
            // The empty contentDescription gives this icon no spoken label. The test tag lets UI
            // tests find it, and tapping it calls only onDismiss, never a selection callback.
            Image(
                painter = painterResource(id = R.drawable.ic_close_large),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(MBUnit_x5)
                    .testTag("imager_picker_dialog_close_icon")
                    .clickable { onDismiss() },
                colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
            )
        }
        // SpaceAround shares the free width evenly around the entries. When the gallery entry is
        // left out, the camera entry alone ends up centred.
        Row(
            modifier = Modifier.fillMaxWidth().padding(MBUnit_x5),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cameraIconDescription =
                stringResource(id = R.string.user_profile_chooser_picture_camera_action)
            // The camera action runs before onDismiss, so the caller handles the choice before the
            // sheet is asked to close.
            ChooserItem(
                iconRes = R.drawable.camera,
                contentDescription = cameraIconDescription,
                label = stringResource(id = R.string.user_profile_chooser_picture_camera_action),
                onClick = { onCameraClick(); onDismiss() }
            )
            // The gallery option is only offered on Android 11 and newer
            if (isAtLeastAndroidSdkVersion(Build.VERSION_CODES.R)) {
                val galleryIconDescription =
                    stringResource(id = R.string.user_profile_chooser_picture_gallery_action)
                // This entry follows the same order as the camera one: onGalleryPick runs first,
                // then onDismiss.
                ChooserItem(
                    iconRes = R.drawable.ic_app_grid,
                    contentDescription = galleryIconDescription,
                    label = stringResource(id = R.string.user_profile_chooser_picture_gallery_action),
                    onClick = { onGalleryPick(); onDismiss() }
                )
            }
        }
    }
}

@Composable
private fun ChooserItem(
    iconRes: Int,
    contentDescription: String,
    label: String,
    onClick: () -> Unit
) {
    // The clickable sits on the whole Column, so tapping either the icon or the label fires
    // onClick.
    Column(modifier = Modifier.clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon and the label below are both tinted with accentPrimary, so each entry shows in
        // a single colour.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(MBUnit_x6),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.accentPrimary)
        )
        MBSpacer(size = MBUnit_x2)
        MBText(text = label, style = MBTextStyle.CAPTION,
            color = MBThemeProvider.colorScheme.accentPrimary)
    }
}

/*
 * Shows a bottom sheet where the user picks a new profile picture from the camera or the photo
 * picker, or removes the current one after confirming. The public composable puts the sheet into
 * composition only while isSheetOpen is true and passes every callback through to the private
 * content. The content lays out a title row with a close icon above a row of icon-and-label
 * choices, each built by one shared item composable. The delete choice does not call onDeleteClick
 * directly: it sets a remembered local flag that shows a yes/no dialog, and only the positive
 * button calls the callback.
 */
package com.ixtatia.mbappfamily.profile.picture.presentation.ui

import androidx.annotation.DrawableRes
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.components.bottomsheet.MBModalBottomSheet
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import com.ixtatia.mbappfamily.R
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion
import mercedesbenz.feature.common.utils.ThemePreviews

/**
 * The theme wrapper is always composed, but the sheet exists only while isSheetOpen is true. The
 * sheet closes only when the caller reacts to onDismiss by passing false.
 */
@Composable
fun ProfilePictureBottomSheet(
    isSheetOpen: Boolean,
    canDelete: Boolean,
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onPhotoPickerClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    MBUiDesignTheme {
        // The sheet leaves composition when this is false, so the content's remembered
        // confirmation flag starts as false again each time the sheet reopens.
        if (isSheetOpen) {
            MBModalBottomSheet(
                onDismiss = { onDismiss() },
                visible = isSheetOpen,
            ) {
                ProfilePictureSheetContent(
                    canDelete = canDelete,
                    onDismiss = onDismiss,
                    onCameraClick = onCameraClick,
                    onPhotoPickerClick = onPhotoPickerClick,
                    onDeleteClick = onDeleteClick,
                )
            }
        }
    }
}

@Composable
private fun ProfilePictureSheetContent(
    canDelete: Boolean,
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onPhotoPickerClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // This flag is set only by the delete choice. Dismissing the dialog or pressing either of its
    // buttons sets it back to false.
    var showDeleteConfirmation by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and the close icon share one Box. The title's horizontal padding equals the
        // icon's size (MBUnit_x5), so centered single-line text stays clear of the icon at the
        // end.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(MBUnit_x3),
        ) {
            MBText(
                text = stringResource(R.string.user_profile_chooser_picture_title),
                style = MBTextStyle.HEADLINE_BOLD,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MBUnit_x5),
                maxLines = 1,
            )

            Image(
                painter = painterResource(id = R.drawable.ic_close_large),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(MBUnit_x5)
                    .clickable { onDismiss() },
                colorFilter = ColorFilter.tint(color = MBThemeProvider.colorScheme.contrast)
            )
        }
        // SpaceAround spreads one to three items evenly. Camera is always shown, the picker
        // depends on the API level, and delete depends on canDelete. For example, below API 30
        // with canDelete false, camera is the only item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MBUnit_x5),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ChooserItem(
                drawableRes = R.drawable.camera,
                contentDescription = stringResource(R.string.user_profile_chooser_picture_camera_action),
                label = stringResource(R.string.user_profile_chooser_picture_camera_action),
                onClick = onCameraClick,
            )

            // The photo picker is only offered from API level 30 on
            if (isAtLeastAndroidSdkVersion(30)) {
                ChooserItem(
                    drawableRes = R.drawable.ic_app_grid,
                    contentDescription = stringResource(R.string.user_profile_chooser_picture_gallery_action),
                    label = stringResource(R.string.user_profile_chooser_picture_gallery_action),
                    onClick = onPhotoPickerClick,
                )
            }

            // When canDelete is false, the delete item is not composed at all, so the dialog can
            // never be opened.
            if (canDelete) {
                ChooserItem(
                    drawableRes = R.drawable.ic_remove,
                    contentDescription = stringResource(R.string.user_profile_chooser_picture_delete_action),
                    label = stringResource(R.string.user_profile_chooser_picture_delete_action),
                    onClick = { showDeleteConfirmation = true },
                )
            }
        }
    }
    // The dialog is composed outside the Column but inside this composable, so it can only exist
    // while the sheet content is composed.
    if (showDeleteConfirmation) {
        MBDialogBuilder(onDismiss = { showDeleteConfirmation = false })
            .setTitle(stringResource(R.string.user_profile_dialog_confirmation_title))
            .setMessage(stringResource(R.string.user_profile_dialog_confirmation_description))
            .setPositiveButton(text = stringResource(R.string.general_yes)) {
                // Clearing the flag before the callback closes the dialog whatever onDeleteClick
                // then does to the sheet.
                showDeleteConfirmation = false
                onDeleteClick()
            }.setNegativeButton(text = stringResource(R.string.general_no)) {
                // Declining only closes the dialog. The sheet stays open so the user can make
                // another choice.
                showDeleteConfirmation = false
            }.Show()
    }
}

/**
 * The whole column is clickable, so tapping either the icon or the label runs onClick. Both are
 * tinted with accentPrimary. The callers pass the same string as the label and the content
 * description.
 */
@Composable
private fun ChooserItem(
    @DrawableRes drawableRes: Int,
    contentDescription: String,
    label: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(MBUnit_x6),
            colorFilter = ColorFilter.tint(color = MBThemeProvider.colorScheme.accentPrimary)
        )
        MBSpacer(size = MBUnit_x2)
        MBText(
            text = label,
            style = MBTextStyle.CAPTION,
            color = MBThemeProvider.colorScheme.accentPrimary,
        )
    }
}

/**
 * The preview renders the content without the sheet, with canDelete true so the delete item shows.
 * Whether the picker item appears depends on the API level of the preview.
 */
@Composable
@ThemePreviews
private fun ProfilePictureSheetContentPreview() {
    MBUiDesignTheme {
        ProfilePictureSheetContent(
            canDelete = true,
            onDismiss = {},
            onCameraClick = {},
            onPhotoPickerClick = {},
            onDeleteClick = {},
        )
    }
}

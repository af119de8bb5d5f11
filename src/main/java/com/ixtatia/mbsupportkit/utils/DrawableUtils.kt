package com.ixtatia.mbsupportkit.utils

import androidx.compose.ui.Modifier
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.color.getBlue500
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * Each icon wraps one of this module's drawables via MBIconDefaults.iconResource. Only the delete
 * icon takes a caller modifier and a fixed tint.
 */
internal fun getLegalDrawableIcon(): Drawable? =
    MBIconDefaults.iconResource(R.drawable.ic_legal)

internal fun getRightArrowIcon(): Drawable? =
    MBIconDefaults.iconResource(R.drawable.ic_right_arrow)

internal fun getCalenderDateIcon() = MBIconDefaults.iconResource(R.drawable.ic_calender_date)

internal fun getFileUploadIcon() = MBIconDefaults.iconResource(R.drawable.ic_file_upload)

internal fun getCarIcon() = MBIconDefaults.iconResource(R.drawable.ic_car_front)

internal fun getUploadImageIcon() = MBIconDefaults.iconResource(R.drawable.ic_image_upload)

/**
 * The caller's modifier is passed through unchanged, and the tint is always getBlue500().
 */
internal fun getDeleteImageIcon(modifier: Modifier) =
    MBIconDefaults.iconResource(
        R.drawable.ic_image_delete,
        modifier = modifier,
        tint = getBlue500(),
    )

internal fun getDisconnectRemoteAccessIcon() =
    MBIconDefaults.iconResource(
        R.drawable.ic_disconnect_remote_access,
    )

/*
 * Turns the kit's drawable resources into design-kit `Drawable` values through
 * `MBIconDefaults.iconResource`. Each icon is offered both as a function and as a property. Every
 * property getter calls its function again on each read, so nothing is cached here.
 */
package com.ixtatia.mbsupportkit.utils

import androidx.compose.ui.Modifier
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.color.Blue500
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIconDefaults

internal fun getLegalDrawableIcon(): Drawable =
    MBIconDefaults.iconResource(R.drawable.ic_legal)

internal fun getRightArrowIcon(): Drawable =
    MBIconDefaults.iconResource(R.drawable.ic_right_arrow)

internal fun getCalenderDateIcon() = MBIconDefaults.iconResource(R.drawable.ic_calender_date)

internal fun getFileUploadIcon() = MBIconDefaults.iconResource(R.drawable.ic_file_upload)

internal fun getCarIcon() = MBIconDefaults.iconResource(R.drawable.ic_car_front)

internal fun getUploadImageIcon() = MBIconDefaults.iconResource(R.drawable.ic_image_upload)

/**
 * The caller's modifier is passed through unchanged, and the tint is always Blue500.
 */
internal fun getDeleteImageIcon(modifier: Modifier) =
    MBIconDefaults.iconResource(
        R.drawable.ic_image_delete,
        modifier = modifier,
        tint = Blue500,
    )

/**
 * Uses the default modifier and tint, unlike the delete icon.
 */
internal fun getDisconnectRemoteAccessIcon() =
    MBIconDefaults.iconResource(
        R.drawable.ic_disconnect_remote_access,
    )

// The icons in the property form that the screens read them in.
@get:JvmName("legalDrawableIconValue")
internal val legalDrawableIcon: Drawable get() = getLegalDrawableIcon()
@get:JvmName("rightArrowIconValue")
internal val rightArrowIcon: Drawable get() = getRightArrowIcon()
@get:JvmName("calenderDateIconValue")
internal val calenderDateIcon: Drawable get() = getCalenderDateIcon()
@get:JvmName("fileUploadIconValue")
internal val fileUploadIcon: Drawable get() = getFileUploadIcon()
@get:JvmName("carIconValue")
internal val carIcon: Drawable get() = getCarIcon()
@get:JvmName("uploadImageIconValue")
internal val uploadImageIcon: Drawable get() = getUploadImageIcon()
@get:JvmName("disconnectRemoteAccessIconValue")
internal val disconnectRemoteAccessIcon: Drawable get() = getDisconnectRemoteAccessIcon()

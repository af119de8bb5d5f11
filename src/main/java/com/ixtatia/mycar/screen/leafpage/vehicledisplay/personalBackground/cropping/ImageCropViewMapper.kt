/*
 * Resolves the three localized strings of the invalid-image popup (title, message and close-button
 * label) from the injected Context; the crop view model calls them when building that popup.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.cropping

import android.content.Context
import com.ixtatia.mycar.R

class ImageCropViewMapper(
    private val context: Context
) {
    fun mapToInvalidImageTitle(): String = context.getString(R.string.mystar_leafpage_personal_backgrounds_error_pre_upload_title)
    fun mapToInvalidImageMessage(): CharSequence = context.getString(R.string.mystar_leafpage_personal_backgrounds_error_pre_upload_message)
    fun mapToInvalidImageClose(): String = context.getString(R.string.mystar_leafpage_personal_backgrounds_error_pre_upload_close)
}

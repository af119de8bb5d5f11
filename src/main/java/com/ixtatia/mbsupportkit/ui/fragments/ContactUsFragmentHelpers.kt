package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.runtime.State
import com.ixtatia.mbsupportkit.R

/**
 * Tells the user in the contact form's snackbar that no more images can be attached.
 */
internal suspend fun showImageLimitReached(fragment: SupportContactUsFragment) {
    val text = fragment.getString(R.string.rssm_contact_us_image_limit_reached, SupportContactUsFragment.MAX_UPLOAD_IMAGES)
    fragment.viewModel.snackbarHost.showSnackbar(bodyText = text)
}

/**
 * Shows a time already picked for the call-back again in the user's clock format (12 or 24
 * hours) once that is known or changes.
 */
internal fun observeTimeFormat(cacTime: State<String?>, timePickerUnit24H: State<Boolean?>, fragment: SupportContactUsFragment) {
    if (timePickerUnit24H.value == null || cacTime.value == null) return
    val viewModel = fragment.viewModel
    val hour = viewModel.selectedHour?.toIntOrNull() ?: return
    val minute = viewModel.selectedMinute?.toIntOrNull() ?: return
    viewModel.updateCacTime(hour, minute, null)
}

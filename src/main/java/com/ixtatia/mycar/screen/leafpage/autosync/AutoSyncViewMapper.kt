/*
 * Turns auto-sync error and success popup titles and messages from string resources into text,
 * using the injected context.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import android.content.Context
import com.ixtatia.mycar.R

class AutoSyncViewMapper(
    private val context: Context
) {
    fun mapToErrorPopupTitle() = context.getString(errorPopupTitleResId)

    /**
     * The error title's resource id is public, alongside its resolved string.
     */
    val errorPopupTitleResId = R.string.mystar_leafpage_automatic_synchronization_error_popup_title

    fun mapToErrorPopupMessage() = context.getString(R.string.mystar_leafpage_automatic_synchronization_error_popup_message)

    fun mapToSuccessPopupTitle() = context.getString(R.string.mystar_leafpage_automatic_synchronization_success_popup_title)

    fun mapToSuccessPopupMessage() = context.getString(R.string.mystar_leafpage_automatic_synchronization_success_popup_message)

}

/*
 * Resolves the fixed, localized texts for the personal background screen from string resources. It
 * uses the context that BaseRcpViewMapper holds. Each method makes one getString lookup with no
 * arguments or formatting, so the methods keep no state and can be called in any order. They cover
 * the header hints, the upload and delete failure dialogs, the sync-in-progress error and the
 * legal info popup.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * The constructor takes context, formatTimeUtils and unitProvider only to pass them to
 * BaseRcpViewMapper. The methods below read context from that base class.
 */
class PersonalCoDriverDisplayViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider){
    /**
     * This and the next two methods give the header texts: a general customise hint, a tap-to-edit
     * hint and a tap-to-upload hint.
     */
    fun getCustomiseInfoText(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_header_text_customise)
    }

    fun getCustomiseInfoReplace(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_header_text_tap_edit)
    }

    fun getCustomiseInfoUpload(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_header_text_tap_upload)
    }

    fun mapToUploadFailedTitle(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_upload_title)
    }

    /**
     * The return type is CharSequence, but the value is the plain String that getString returns.
     */
    fun mapToUploadFailedText(): CharSequence {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_upload_message)
    }

    /**
     * This and the retry method below give the two button labels for the upload failure dialog.
     */
    fun mapToUploadFailedCancel(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_upload_cancel)
    }

    fun mapToUploadFailedRetry(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_upload_try_again)
    }

    /**
     * This and the next method read the general sync-in-process resources, not the personal
     * background ones.
     */
    fun mapToUploadInSyncErrorTitle(): String {
        return context
            .getString(R.string.mystar_rcp_general_error_sync_in_process_title)
    }

    fun mapToUploadInSyncErrorText(): String {
        return context
            .getString(R.string.mystar_rcp_general_error_sync_in_process_message)
    }

    fun mapToDeleteFailedTitle(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_delete_title)
    }

    /**
     * The return type is CharSequence, as with mapToUploadFailedText, but the value comes from
     * getString.
     */
    fun mapToDeleteFailedText(): CharSequence {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_delete_message)
    }

    fun mapToDeleteFailedCancel(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_delete_cancel)
    }

    fun mapToDeleteFailedRetry(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_error_delete_try_again)
    }

    /**
     * The title comes from the general info popup resource. The body and close button come from
     * the legal text resources below.
     */
    fun getLegalPopupTitle(): String {
        return context
            .getString(R.string.mycar_leafpage_general_infopopup_title)
    }

    fun getLegalPopupText(): String {
        return context
            .getString(R.string.mystar_leafpage_personal_backgrounds_legal_text)
    }

    fun getLegalPopupButtonText(): String {
        return context
            .getString(R.string.mystar_popup_legal_info_close_button)
    }
}

/*
 * Turns day counts, timestamps and fixed resource IDs into the text the damage picture screens
 * show, reading strings and plurals from the given context. Last-update times are formatted by
 * LastUpdateTimeFormatter, and server dates are parsed by TimeUtils.China.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class DamagePicturesViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * days is used both to choose the plural form and as the format argument. For example, 1 picks
     * the one form and 3 the other form in English, with the number filled in.
     */
    fun statusTitleManyDays(days: Int): String = context.resources.getQuantityString(
        R.plurals.mystar_leafpage_damage_pictures_transmission_statusline_available_days_plurals,
        days,
        days
    )
    fun statusTitleLessThanDay(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_statusline_available_days_less_than_one)

    fun mapLastUpdate(timestamp: Long): String =
        lastUpdateTimeFormatter.formatToDateAndTime(timestamp)

    fun mapDialogTitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_storage_info_title)
    fun mapDialogSubtitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_storage_info_message)

    /**
     * The percent arrives already as a string and is inserted unchanged into the ratio format.
     */
    fun formatPercent(percent: String): String =
        context.getString(R.string.mycar_common_value_unit_ratio_percent, percent)

    fun getProgressStageDownloading(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_statusline_downloading)

    /**
     * Title, message and button getters come in two sets, one for download failure and one for QR
     * decoding failure.
     */
    fun getFailDownloadingTitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_download_failed_title)

    fun getFailDecodingTitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_title)


    fun getFailDownloadingMessage(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_download_failed_message)

    fun getFailDecodingMessage(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_message)


    fun getFailDownloadingButton(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_download_failed_retry_button)

    fun getFailDecodingButton(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_scan_button)

    /**
     * The context is passed through to TimeUtils.China, and its result is returned unchanged.
     */
    fun parseDateFromServer(timestamp: String) =
        TimeUtils.China.parseDateFromServer(context, timestamp)
}

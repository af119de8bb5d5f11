/*
 * Turns park-damage detection data into display strings, drawables and a timing value for the
 * park-damage leaf page, reading all resources through the injected Context. The only composed
 * output is mapSource, which fills one string template with a direction label and a damage-level
 * label chosen by two private lookups, each falling back to an "unknown" label. Timestamps go to
 * LastUpdateTimeFormatter or TimeUtils instead of local formatting. The class keeps no mutable
 * state, so its methods can be called in any order and any number of times.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Holds only its two constructor dependencies, so strings come from this context's resources and
 * follow that context's language and configuration.
 */
class ParkDamageDetectionViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Label text paired with the value that mapSource builds.
     */
    fun mapSourceTitle(): String {
        return context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_title)
    }

    fun mapDetectedTitle(): String {
        return context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_detected_title)
    }

    /**
     * The direction goes in as the first format argument and the level as the second. For example,
     * (HIGH, FRONT_LEFT) fills the source_value template with the front-left label and then the
     * severe label. Each argument falls back on its own, so (LOW, null) gives the unknown side
     * label with the low damage label.
     */
    fun mapSource(level: ParkEventLevel?, type: ParkEventType?): String {
        return context.getString(
            R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_value,
            mapDirection(type),
            mapLevel(level)
        )
    }

    /**
     * The suppression silences a static-analysis complexity rule that the nine-branch when below
     * would otherwise trigger.
     */
    @Suppress("ComplexMethod")
    private fun mapDirection(type: ParkEventType?): String {
        // Eight directions have their own label. Null, and any ParkEventType value not listed
        // here, goes to the else branch and gets the unknown side label, so adding an enum value
        // needs a new branch to get its own text.
        return when (type) {
            ParkEventType.FRONT_LEFT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontleft_label)
            ParkEventType.FRONT_MIDDLE -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontmiddle_label)
            ParkEventType.FRONT_RIGHT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontright_label)
            ParkEventType.RIGHT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_right_label)
            ParkEventType.REAR_RIGHT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_rearright_label)
            ParkEventType.REAR_MIDDLE -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_rearmiddle_label)
            ParkEventType.REAR_LEFT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_rearleft_label)
            ParkEventType.LEFT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_left_label)
            else -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_unknown_label)
        }
    }

    /**
     * HIGH is shown with the "severe" resource, not one named high. Null and any unlisted level
     * get the unknown damage label.
     */
    private fun mapLevel(level: ParkEventLevel?): String {
        return when (level) {
            ParkEventLevel.HIGH -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_severe_label)
            ParkEventLevel.MEDIUM -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_medium_label)
            ParkEventLevel.LOW -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_low_label)
            else -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_unknown_label)
        }
    }

    /**
     * In-progress text for the status line while a deletion runs. The next method gives the popup
     * text for when that deletion fails.
     */
    fun mapToDeletingDamageDetection(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_deleting_detection)
    }

    fun mapToDeletingDamageDetectionError(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_popup_failed_text)
    }

    /**
     * Identical to mapSource(null, null), so both placeholders get the unknown side and unknown
     * damage labels. Editing either unknown label changes this text too.
     */
    fun mapToUnknownDamage(): String {
        return mapSource(null, null)
    }

    /**
     * Stands in for a formatted detection time when no timestamp is available.
     */
    fun mapToUnknownTimestamp(): String {
        return context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_detected_unknown_label)
    }

    /**
     * Title of the delete-event confirmation popup; the content text and the negative and positive
     * button labels come from the three methods that follow.
     */
    fun getDeleteDamagePopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_title)
    }

    fun getDeleteDamagePopupContent(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_description)
    }

    fun getDeleteDamagePopupNegativeButton(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_cancel_button)
    }

    fun getDeleteDamagePopupPositiveButton(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button)
    }

    /**
     * Status line titles for the two cases, a collision available or no collision detected; the
     * caller picks which one to use.
     */
    fun getStatusLineTitleForCollision(): String {
        return context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_collisionavailable_title)
    }

    fun getStatusLineTitleForNoCollision(): String {
        return context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_nocollisiondetected_title)
    }

    /**
     * The nullable timestamp is passed through unchanged, so what a null produces is decided
     * entirely by LastUpdateTimeFormatter.
     */
    fun getStatusLineSubtitleForLastUpdate(timestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    }

    /**
     * Unlike the status line subtitle, this takes a non-null UTC timestamp and lets the caller
     * choose 12- or 24-hour output, which TimeUtils formats using the context.
     */
    fun formatRecentEventsTimeString(utcTimestamp: Long, is24HourFormat: Boolean): String {
        return TimeUtils.Format.dateAndTime(context, is24HourFormat, utcTimestamp)
    }

    fun mapToConfirmAlarmDamageDetectionErrorText(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_infopopup_error_confirmation_failed)
    }

    /**
     * Labels for the picture cell states: images available, uploading, being taken, or
     * unavailable.
     */
    fun getParkingDamagePicturesLabel(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_collision_images_title)
    }

    fun getParkingDamagePictureUploadingLabel(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_photos_uploading_title)
    }

    fun getParkingDamagePictureRecordingLabel(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_photos_taking_title)
    }

    fun getParkingDamagePicturesUnavailableLabel(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_collision_images_unavailable)
    }

    /**
     * Parts of the QR scan dialog: a title, two explanation texts, a further steps text and two
     * buttons. The caller assembles them.
     */
    fun dialogQrScanTitle(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_title)
    }

    fun dialogQrScanMessageQr(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_explanation_qr)
    }

    fun dialogQrScanMessageSteps(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_explanation_steps)
    }

    fun dialogQrScanMessageHuSteps(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_hu_steps)
    }

    /**
     * Confirmation text shown after a scanned QR code has been saved.
     */
    fun qrCodeScannedAndSaved(): String {
        return context.getString(R.string.mystar_leafpage_damage_pictures_transmission_snack_qr_success)
    }

    fun dialogQrScanButtonNegative(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_later)
    }

    fun dialogQrScanButtonPositive(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan)
    }

    /**
     * Title and message of the reminder dialog about downloading pictures.
     */
    fun dialogStorageInformationTitle(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_reminder_alert_title)
    }

    fun dialogStorageInformationMessage(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_reminder_alert_message)
    }

    /**
     * Title, message and two button labels of the download dialog that uses the wifi_alert
     * resources.
     */
    fun dialogDownloadTitle(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_title)
    }

    fun dialogDownloadMessage(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_message)
    }

    fun dialogDownloadButtonNegative(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_cancel)
    }

    fun dialogDownloadButtonPositive(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_confirm)
    }

    /**
     * Title and text of the dialog shown when pictures cannot be retrieved.
     */
    fun dialogUnavailableImagesTitle(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_unavailable_alert_title)
    }

    fun dialogUnavailableImagesMessage(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_pictures_unavailable_alert_text)
    }

    /**
     * Resource integers are Int, so the value is widened to Long. Its unit is whatever the
     * leaf_page_slide_out_duration resource holds; no scaling happens here.
     */
    fun closeAnimationDuration(): Long {
        return context.resources.getInteger(R.integer.leaf_page_slide_out_duration).toLong()
    }

    /**
     * Title of the QR status cell; the next two methods give its scanned and not-scanned values.
     */
    fun getAdditionalControlEncryptionTitle(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_qr_status_title)
    }

    fun getAdditionalControlScannedText(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_qr_status_scanned_text)
    }

    fun getAdditionalControlNotScannedText(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_qr_status_not_scanned_text)
    }

    /**
     * Uses the same resource as dialogQrScanTitle, so changing that string changes the title of
     * both the first-scan and the rescan dialog.
     */
    fun getDialogRescanTitle(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_title)
    }

    fun getDialogRescanMessageQr(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_update_alert_explanation_qr)
    }

    fun getDialogRescanMessageSteps(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_update_alert_explanation_steps)
    }

    /**
     * A newly loaded Drawable has empty bounds and draws nothing until they are set. Setting them
     * to the intrinsic size lets a caller draw it without a view that sizes it. For example, a
     * 48x48 px icon gets bounds (0, 0, 48, 48). The safe call skips this when getDrawable returns
     * null.
     */
    fun getDialogRescanImagePhone(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_collision_qr_phone)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Same loading and bounds setup as the phone image, for the arrow drawable.
     */
    fun getDialogRescanImageArrow(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_collision_qr_arrow)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Same loading and bounds setup, for the QR code drawable.
     */
    fun getDialogRescanImageQrCode(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_collision_qr_code)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * The rescan dialog has three buttons: rescan is positive, delete is negative, and cancel is a
     * third, separate choice.
     */
    fun getDialogRescanPositiveButton(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_update_alert_button_rescan)
    }

    fun getDialogRescanNegativeButton(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_update_alert_button_delete)
    }

    fun getDialogRescanCancelButton(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_qr_update_alert_button_cancel)
    }

    /**
     * Title, message and cancel and delete labels of the dialog that confirms deleting the scanned
     * QR code.
     */
    fun getDialogDeleteQrTitle(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_delete_qr_alert_title)
    }

    fun getDialogDeleteQrMessage(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_delete_qr_alert_message)
    }

    fun getDialogDeleteQrCancel(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_delete_qr_alert_button_cancel)
    }

    fun getDialogDeleteQrDelete(): String {
        return context.getString(R.string.mystar_leafpage_picture_transmission_delete_qr_alert_button_delete)
    }

    /**
     * Status line texts for uploading and taking photos. They come from different resources than
     * the cell labels of the same name, so each must be edited separately.
     */
    fun getParkEventPictureUploadingText(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_uploading_photos_title)
    }

    fun getParkEventPictureRecordingText(): String {
        return context.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_taking_photos_title)
    }

    /**
     * The upload-disabled popup text is split into two resources, a main text and a how-to part,
     * that the caller shows together.
     */
    fun getDialogUploadDisabledTitle(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_photos_disabled_from_hu_action_popup_title)
    }

    fun getDialogUploadDisabledText(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_photos_disabled_from_hu_action_popup_text_part1)
    }

    fun getDialogUploadDisabledHowTo(): String {
        return context.getString(R.string.mystar_leafpage_parkdamage_cells_photos_disabled_from_hu_action_popup_text_part2)
    }
}

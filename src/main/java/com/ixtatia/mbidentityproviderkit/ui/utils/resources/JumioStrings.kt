/*
 * Maps Jumio scan modes and reject codes to the string resources used by the verification screens.
 * The toolbar text function resolves its text through a StringProvider. The reject functions
 * return raw resource ids, which the caller resolves. Unknown reject codes fall back to generic
 * resources, so every input yields a usable id.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.resources

import com.ixtatia.mbidentityproviderkit.R
import com.jumio.sdk.enums.JumioScanMode

/**
 * Only the two face modes have a toolbar title. Every other mode maps to a null id and comes out
 * as an empty string, e.g. NFC -> null -> "".
 */
fun getScanToolbarText(stringProvider: StringProvider, jumioScanMode: JumioScanMode): String {
    // This when is an expression with no else branch, so it must cover every JumioScanMode
    // constant or it won't compile.
    val scanToolbarStringId: Int? = when (jumioScanMode) {
        JumioScanMode.MANUAL -> null
        JumioScanMode.BARCODE -> null
        JumioScanMode.DOCFINDER -> null
        JumioScanMode.FACE_MANUAL -> R.string.verification_face_title
        JumioScanMode.FACE_IPROOV -> R.string.verification_face_title
        JumioScanMode.NFC -> null
        JumioScanMode.FILE -> null
        JumioScanMode.WEB -> null
        JumioScanMode.JUMIO_LIVENESS -> null
        JumioScanMode.JUMIO_PREMIUM -> null
    }
    return scanToolbarStringId?.let { stringProvider.getString(it) } ?: ""
}

// Reject reasons are Jumio's numeric reject codes passed as strings.
fun getRejectToolbarTitle(jumioRejectReason: String): Int {
    // Only code "401" gets its own toolbar title. Every other code gets the confirmation headline.
    return when(jumioRejectReason) {
        "401" -> R.string.unsupported_document_type_title
        else -> R.string.verification_confirmation_headline
    }
}

/**
 * Codes are matched as exact strings, so a value such as " 401" falls through to the generic
 * title. Code "2004" has a hint but no title of its own here.
 */
fun getRejectReasonTitle(jumioRejectReason: String): Int {
    return when (jumioRejectReason) {
        "102" -> R.string.jumio_error_instant_feedback_bw_copy_title
        "103" -> R.string.jumio_error_instant_feedback_color_photocopy_title
        "104" -> R.string.jumio_error_instant_feedback_digital_copy_title
        "201" -> R.string.jumio_error_instant_feedback_no_doc_title
        "214" -> R.string.jumio_error_instant_feedback_missing_front_title
        "206" -> R.string.jumio_error_instant_feedback_missing_back_title
        "200" -> R.string.jumio_error_instant_feedback_not_readable_title
        "401" -> R.string.unsupported_document_type_title
        "2001" -> R.string.jumio_error_instant_feedback_blurry_title
        "2003" -> R.string.jumio_error_instant_feedback_missing_part_doc_title
        "2005" -> R.string.jumio_error_instant_feedback_damaged_doc_title
        "2006" -> R.string.jumio_error_instant_feedback_glare_title
        else -> R.string.jumio_error_instant_feedback_generic_title
    }
}

/**
 * This mapping does not mirror the title mapping. "103" has no hint of its own and gets the
 * generic tip, and "2003" reuses a no-doc tip.
 */
fun getRejectReasonHint(jumioRejectReason: String): Int {
    return when (jumioRejectReason) {
        "102" -> R.string.jumio_error_instant_feedback_bw_copy_tip_color_image
        "104" -> R.string.jumio_error_instant_feedback_digital_copy_tip
        "201" -> R.string.jumio_error_instant_feedback_no_doc_tip_gov_id
        "214" -> R.string.jumio_error_instant_feedback_missing_front_tip_front_side_doc
        "206" -> R.string.jumio_error_instant_feedback_missing_back_tip_back_side_doc
        "401" -> R.string.unsupported_document_type_description
        "2001" -> R.string.jumio_error_instant_feedback_blurry_tip_hold_steady
        "2003" -> R.string.jumio_error_instant_feedback_no_doc_tip_whole_document
        "2004" -> R.string.jumio_error_instant_feedback_no_doc_tip_hand
        "2005" -> R.string.jumio_error_instant_feedback_damaged_doc_tip_different_doc
        "2006" -> R.string.jumio_error_instant_feedback_glare_tip_glare
        else -> R.string.jumio_error_instant_feedback_generic_tip_genuine_doc
    }
}

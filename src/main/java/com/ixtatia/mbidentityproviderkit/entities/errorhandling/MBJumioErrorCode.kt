package com.ixtatia.mbidentityproviderkit.entities.errorhandling

import androidx.annotation.StringRes
import com.ixtatia.mbidentityproviderkit.R

/**
 * The groups of the Jumio SDK's error codes: the code's first letter names the group, e.g. "A10000" a network error.
 */
enum class MBJumioErrorCode(val prefix: Char, @StringRes val messageRes: Int) {
    GENERAL_NETWORK_ERROR('A', R.string.business_exception_jumio_general_network_error),
    AUTHENTICATION_FAILED('B', R.string.business_exception_jumio_autlhentication_failed),
    PROCESS_CAN_NOT_BE_COMPLETED('D', R.string.business_exception_jumio_process_can_not_be_completed),
    SESSION_EXPIRED('E', R.string.business_exception_jumio_session_expired),
    SCANNING_NOT_POSSIBLE('F', R.string.business_exception_jumio_scanning_not_possible),
    CAMERA_CAN_NOT_BE_ACCESSED('G', R.string.business_exception_jumio_camera_can_not_be_accessed),
    DEVICE_APPEARS_OFFLINE('H', R.string.business_exception_jumio_device_appears_offline),
    CERTIFICATE_NOT_VALID_ANYMORE('I', R.string.business_exception_jumio_certificate_not_valid_anymore),
    AUTHENTICATION_FAILED_CERTIFICATE('J', R.string.business_exception_jumio_authentication_failed_certificate),
    USER_CANCELLED('K', R.string.business_exception_jumio_user_cancelled),
    ;

    companion object {
        /** The group of [code], null for an empty code or an unknown letter. */
        fun parse(code: String): MBJumioErrorCode? = entries.firstOrNull { code.firstOrNull()?.uppercaseChar() == it.prefix }
    }
}

/*
 * Possible outcomes of trying to open a deep link.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.domain.model

enum class DeepLinkOpenResult {
    SUCCESS,
    FALLBACK_OPENED,
    NO_TARGET_FOUND,
    NOT_AVAILABLE
}

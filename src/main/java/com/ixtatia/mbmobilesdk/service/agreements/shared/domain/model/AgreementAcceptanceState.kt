package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * Whether the user accepted a document.
 */
enum class AgreementAcceptanceState {
    ACCEPTED,
    REJECTED,
    UNSEEN_VIA_RISING_STARS,
    UNKNOWN
}

package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The form a document is given in.
 */
enum class UserAgreementContentType {
    HTML,
    PDF,
    WEB,
    UNKNOWN
}

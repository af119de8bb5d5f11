package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The backend system a document comes from.
 */
enum class AgreementsSubsystem {
    TOAS,
    NATCON,
    LDSSO,
    CUSTOM,
    SOE,
    ONEDOC
}

package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model

/**
 * The subsystem whose documents a request asks for; its errors are the ones that count.
 */
enum class ApiAgreementSubsystem {
    TOAS,
    NATCON,
    LDSSO,
    CUSTOM,
    CODO
}

package com.ixtatia.mbmobilesdk.service.assignment.domain.model

/** A step the user still has to take before an assigned vehicle can be used. */
enum class MissingAssignmentStep {
    VAC,
    TERMS_OF_USE,
    PIN,
    SERVICE_ACTIVATION,
    IDENTITY_CHECK
}

package com.ixtatia.ris.enterprise.shared.tracking.fieldstate

/** The id of a field of a form whose changes are tracked. */
typealias FieldId = String

/** A field's state as the tracking string shows it. */
typealias TrackingRepresentation = String

/**
 * The state of one field of a form, as [FieldStateTracker] collects it for tracking.
 */
interface FieldState {
    val id: FieldId
    val trackingRepresentation: TrackingRepresentation
}

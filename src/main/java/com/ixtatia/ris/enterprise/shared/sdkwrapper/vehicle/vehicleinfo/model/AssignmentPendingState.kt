/*
 * Defines the model's pending-assignment states and converts each one to the same-named SDK state.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

enum class AssignmentPendingState {
    ASSIGN,
    DELETE,
    NONE;

    /**
     * The mapping is exhaustive and one-to-one, so a new constant here needs a matching SDK branch
     * before this compiles.
     */
    internal fun mapAssignmentPendingState(): com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState =
        when (this) {
            ASSIGN -> com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState.ASSIGN
            DELETE -> com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState.DELETE
            NONE -> com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState.NONE
        }
}

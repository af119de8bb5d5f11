/*
 * Describes a toggle field whose tracking representation is the digit code of its ToggleState.
 */
package com.ixtatia.ris.enterprise.shared.tracking.fieldstate

data class ToggleFieldState(
    override val id: FieldId,
    val toggleState: ToggleState
): FieldState {
    override val trackingRepresentation: TrackingRepresentation
        get() = toggleState.trackingValue

        /**
         * Each value maps to one digit, so each toggle adds one character to the joined result.
         */
        enum class ToggleState(val trackingValue: String) {
            TURNED_OFF(trackingValue = "0"),
            TURNED_ON("1"),
            NOT_CHANGED("2"),
            DOES_NOT_EXISTS("3"),
        }


}

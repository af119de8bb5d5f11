/*
 * Keeps the latest state of each field and joins their tracking representations into one value.
 */
package com.ixtatia.ris.enterprise.shared.tracking.fieldstate

class FieldStateTracker {

    private val fieldsState = linkedMapOf<FieldId, FieldState>()

    /**
     * Clearing first drops fields missing from the new list, and a repeated id keeps its last
     * entry.
     */
    fun initState(newState: List<FieldState>) {
        fieldsState.clear()
        newState.forEach {
            onChange(it)
        }
    }

    fun onChange(interactionField: FieldState) {
        fieldsState[interactionField.id] = interactionField
    }

    fun computeTrackingRepresentation(): TrackingRepresentation {
        // For example, toggles A on then B off give "10", and an empty tracker gives "".
        return fieldsState.entries.fold("") { acc, entry ->
            acc + entry.value.trackingRepresentation
        }
    }
}

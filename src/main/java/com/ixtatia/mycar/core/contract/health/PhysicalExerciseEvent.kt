/*
 * Describes one exercise event: a detected-sport flag, a start kept as text, and long values keyed
 * by zone name.
 */
package com.ixtatia.mycar.core.contract.health

data class PhysicalExerciseEvent(
        val detectedSport: Boolean,
        val start: String,
        val zones: Map<String, Long>
)

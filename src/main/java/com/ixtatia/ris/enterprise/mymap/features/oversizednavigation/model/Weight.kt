/*
 * Pairs one weight in kilograms and pounds.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

/**
 * Nothing keeps kg and lb consistent.
 */
data class Weight(
    val kg: Int,
    val lb: Int,
)

/*
 * Holds one action as an immutable value: six required fields name and classify it, and each other
 * field defaults to null when it is not set.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

/**
 * Being a data class, equality and copy cover every constructor field.
 */
data class Action(
    val typeName: String,
    val identifier: String,
    val name: String,
    val description: String,
    val dataAffinity: Int,
    val category: Int,
    val state: Int? = null,
    val sourceType: Int? = null,
    val sourceDescription: String? = null,
    val colorValueInRgbHex: String? = null,
    val activationState: Int? = null,
    val imageUrl: String? = null,
    val colorProgram: Int? = null,
    val displayableColorName : TranslatedString? = null,
    val seatPosition: Int? = null,
    val mode: Int? = null,
    val level: Int? = null,
    val reason : String? = null
)

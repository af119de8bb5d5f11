/*
 * Holds a Context supplied at construction and declares no members.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.content.Context

class ConfirmationStepSecondViewMapper(
    private val context: Context
) {
}

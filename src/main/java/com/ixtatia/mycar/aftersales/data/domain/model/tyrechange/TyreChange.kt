/*
 * Holds the tyre season that is due, NONE by default, meaning no change.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.tyrechange

data class TyreChange(
    val season: TyreChangeSeason = TyreChangeSeason.NONE
)

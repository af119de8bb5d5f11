/*
 * Holds one beta program's display fields as nullable values, so every reader must handle any
 * field being absent.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

data class BetaProgramRecyclerItem(
    val id: String?,
    val imageUrl: String?,
    val title: String?,
    val description: String?,
    val labels: List<String>?,
    val isEnabled: Boolean?,
    val termsUrl: String?,
    val detailsUrl: String?,
    val startDate: String?,
    val deactivationDate: String?,
    val sundown: BetaProgramSundown?
)

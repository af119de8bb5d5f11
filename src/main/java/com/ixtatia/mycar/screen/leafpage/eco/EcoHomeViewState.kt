/*
 * Immutable holder for the eco score shown on the eco home screen.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EcoScore

data class EcoHomeViewState(
    val ecoScore: EcoScore,
)

package com.ixtatia.mbappfamily.menu.toolbar

/** What the garage toolbar icon shows and opens: the user's vehicles and whether fleets exist. */
data class GarageIconData(
    val vehicleCount: Int,
    val hasFleets: Boolean
)

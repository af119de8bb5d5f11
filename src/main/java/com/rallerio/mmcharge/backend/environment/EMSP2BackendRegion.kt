/*
 * The three regions that name an EMSP2 backend environment.
 */
package com.rallerio.mmcharge.backend.environment

enum class EMSP2BackendRegion {
    SouthCentralUs,
    WestEurope,
    ChinaEast
}

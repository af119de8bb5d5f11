/*
 * The three regions that name an EMSP1 backend environment.
 */
package com.rallerio.mmcharge.backend.environment

enum class EMSP1BackendRegion {
    ECE,
    AMAP,
    China
}

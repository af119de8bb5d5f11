/*
 * The backend regions the kit can be configured to target.
 */
package com.ixtatia.mbreachmekit.data.config

enum class MBZalriDexKitRegion {
    ECE,
    AMAP,
    CN
}

/*
 * The backend stages the kit can be configured to target.
 */
package com.ixtatia.mbreachmekit.data.config

enum class MBZalriDexKitStage {
    INT,
    PROD
}

/*
 * The light or dark theme the kit can show its content in.
 */
package com.ixtatia.mbreachmekit.data.config

enum class MBZalriDexKitTheme {
    LIGHT,
    DARK
}

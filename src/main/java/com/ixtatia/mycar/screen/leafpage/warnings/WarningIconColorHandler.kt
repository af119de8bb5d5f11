package com.ixtatia.mycar.screen.leafpage.warnings

/**
 * The icon colour of the rows of the warnings page. The page lists only the car's warnings, and
 * their values are shown in the warning colour: the icons take it too.
 */
class WarningIconColorHandler {
    fun shouldTintWarningIconToRed(): Boolean = true
}

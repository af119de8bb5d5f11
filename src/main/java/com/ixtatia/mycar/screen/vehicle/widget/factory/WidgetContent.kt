/*
 * Carries the text and warning/information flags a windows widget displays.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

data class WidgetContent(
    val value: String,
    val warningActive: Boolean = false,
    val isInformation: Boolean = false,
)

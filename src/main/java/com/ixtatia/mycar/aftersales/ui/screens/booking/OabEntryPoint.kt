/*
 * Enumerates two booking entry points: a tire change and an unknown one.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

enum class OabEntryPoint {
    TIRE_CHANGE, UNKNOWN
}

/*
 * Lists three NACS outcomes: show the popup, take no action, or NACS_MANAGEMENT_LP.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

enum class NacsActionStatus {
    SHOW_NACS_POPUP,
    NO_ACTION,
    NACS_MANAGEMENT_LP,
}

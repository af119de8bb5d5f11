package com.ixtatia.ris.enterprise.mymap.ui.items

/**
 * The poi action button state values that the code names.
 */
enum class PoiActionButtonState {
    ACTIVE,
    DISABLED,
    DISABLED_TOO_FAR,
    LOADING,
    RESERVED
}

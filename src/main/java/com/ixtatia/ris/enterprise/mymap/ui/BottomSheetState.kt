package com.ixtatia.ris.enterprise.mymap.ui

/**
 * The positions of the map's bottom slide panel; INITIAL until the panel has been laid out.
 */
enum class BottomSheetState {
    INITIAL,
    COLLAPSED,
    HALF_EXPANDED,
    EXPANDED,
    HIDDEN
}

package com.ixtatia.ris.enterprise.mymap.features.search

import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState

/**
 * The bottom sheet position the search screen opens with next time; kept for the whole process.
 */
object InitialSearchState {

    @set:JvmName("updateInitialSearchScreenState")
    var initialSearchScreenState: BottomSheetState = BottomSheetState.COLLAPSED

    fun setInitialSearchScreenState(state: BottomSheetState) {
        initialSearchScreenState = state
    }
}

/*
 * Declares a bottom panel contract: an observable sheet state, a state refresh, and anchor and
 * content height setters.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import androidx.lifecycle.LiveData

interface BottomSlidePanelActions {
    val state: LiveData<BottomSheetState>
    fun updateCurrentState()
    fun setAnchor(anchor: Float)
    fun setContentHeight(height: Int)
}

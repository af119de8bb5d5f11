/*
 * Inflates the given layout, binds the view model into it as its viewModel variable, and wraps the
 * view in a clickable map overlay. Whether the menu is shown is never stored here. It is read each
 * time from whether the map still contains the overlay. toggle and update move the overlay before
 * adding or refreshing it on the map.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("PropertyUsedBeforeDeclaration")
class PopoutMenu(context: Context, @LayoutRes resId: Int, viewModel: ViewModel) : KoinComponent {

    private val mapManager: MapManager by inject()
    private val mapOverlay: MapOverlay

    init {
        // A null parent with attachToRoot false leaves the inflated view outside any view
        // hierarchy until the overlay places it on the map.
        val view = LayoutInflater.from(context).inflate(resId, null, false)
        DataBindingUtil.bind<ViewDataBinding>(view)?.setVariable(BR.viewModel, viewModel)
        // The overlay starts at 0.0, 0.0 and only gets a real position from toggle or update.
        mapOverlay = MapOverlay(view.rootView, 0.0, 0.0, isClickable = true)
    }

    fun setAnchor(relativeXAnchor: Float, relativeYAnchor: Float) {
        mapOverlay.relativeXAnchor = relativeXAnchor
        mapOverlay.relativeYAnchor = relativeYAnchor
    }

    fun toggle(coordinate: GeoCoordinate) {
        // The overlay is moved to the coordinate before the shown check, so this happens even when
        // the call hides the menu.
        mapOverlay.update(coordinate)

        if (isShown()) {
            hide()
        } else {
            attachToMap()
        }
    }

    /**
     * Returns true only when the menu was on the map and has just been removed, and false when
     * there was nothing to hide.
     */
    fun hide(): Boolean {
        if (isShown()) {
            removeFromMap()
            return true
        }
        return false
    }

    private fun attachToMap() {
        val myMap = mapManager.myMap
        myMap.update(mapOverlay)
        // Centering runs after the map update so the map pans to the overlay's new position.
        myMap.center(mapOverlay)
    }

    private fun removeFromMap() {
        mapManager.myMap.remove(mapOverlay)
    }

    fun update(newCoordinate: GeoCoordinate?) {
        // Only update attached popout menus
        if (!mapManager.myMap.contains(mapOverlay)) {
            return
        }

        // A null coordinate keeps the overlay where it is and skips the map refresh.
        if (newCoordinate != null) {
            mapOverlay.update(newCoordinate)
            mapManager.myMap.update(mapOverlay)
        }
    }

    fun isShown(): Boolean {
        return mapManager.myMap.contains(mapOverlay)
    }

}

package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Process-wide singleton, so registered listeners stay referenced until removeListener is called
 * for them.
 */
object SearchInThisAreaHandler : KoinComponent {
    var isEnabled = false
    var requestNewSearch: Boolean = false

    private val listeners = HashSet<OnSearchInThisAreaButtonClickListener>()
    private val mapManager: MapManager by inject()
    internal val navigator: MapNavigator by inject()

    /**
     * Each call adds another observer bound to that owner, so subscribing twice notifies listeners
     * twice per change.
     */
    fun subscribe(owner: LifecycleOwner) {
        // Notify listeners while the user is moving or zooming the map
        mapManager.myMap.isUserTransformingMap().observe(owner, Observer { isTransforming ->
            if (isTransforming == true) {
                listeners.forEach { it.onUserTransformMap() }
            }
        })
    }

    /**
     * Backed by a HashSet, so adding the same listener twice keeps one entry.
     */
    fun addListener(listener: OnSearchInThisAreaButtonClickListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnSearchInThisAreaButtonClickListener) {
        listeners.remove(listener)
    }

    interface OnSearchInThisAreaButtonClickListener {
        fun onSearchInThisAreaButtonClicked()
        fun onUserTransformMap()
    }

}

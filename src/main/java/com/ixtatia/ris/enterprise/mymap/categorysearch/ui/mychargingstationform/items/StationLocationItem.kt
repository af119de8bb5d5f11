package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import android.app.Application
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The form's preview of the station's position: the map image of it (screen wide at 19:9, in the theme's map
 * style, empty until [update] gives the position); a tap calls [onClick] (the page to move the pin).
 */
class StationLocationItem(
    private val application: Application,
    private val mapManager: MapManager,
    private val onClick: () -> Unit,
) : MultipleRecyclerItem() {

    val locationImageUrl = NonNullableLiveData("")

    override val layoutRes: Int get() = R.layout.item_my_charging_stations_location

    override val modelId: Int get() = BR.item

    fun update(coordinate: GeoCoordinate) {
        val width = application.resources.displayMetrics.widthPixels
        locationImageUrl.value = mapManager.getMapImageUrl(
            width * HEIGHT_RATIO / WIDTH_RATIO,
            width,
            coordinate,
            application.resources.isUsingNightModeResources()
        )
    }

    fun onLocationClicked() = onClick()

    private companion object {
        const val WIDTH_RATIO = 19
        const val HEIGHT_RATIO = 9
    }
}

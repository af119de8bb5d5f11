package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch

/**
 * How a fueling station's marker is drawn: highlighted while selected, small while another station is selected or
 * the map is zoomed out, and with its details at close zoom.
 */
enum class FuelingMarkerStatus {
    Selected, Compact, Full
}

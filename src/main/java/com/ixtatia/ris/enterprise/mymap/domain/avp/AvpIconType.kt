/*
 * Distinguishes the POI icon from the marker icon for AVP entries.
 */
package com.ixtatia.ris.enterprise.mymap.domain.avp

enum class AvpIconType {
    AVP_POI_ICON,
    AVP_MARKER_ICON
}

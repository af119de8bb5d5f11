package com.ixtatia.ris.enterprise.mymap.data.local

import android.location.Location

/** Decides whether a new location fix replaces the current one. */
interface LocationComparator {
    fun isNewLocationBetter(newLocation: Location, currentBestLocation: Location?): Boolean
}

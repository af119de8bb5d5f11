/*
 * Gives the point-of-interest details feature its own private preferences file, read through the
 * base class.
 */
package com.ixtatia.ris.enterprise.shared

import android.content.Context

/** The map's point-of-interest details preferences. */
class PoiDetailsSharedPreferences(context: Context) : MyStarSharedPreferences(context, PREFERENCES_NAME) {
    private companion object {
        const val PREFERENCES_NAME = "poi_details_preferences"
    }
}

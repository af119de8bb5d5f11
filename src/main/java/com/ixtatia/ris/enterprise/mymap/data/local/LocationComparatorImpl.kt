package com.ixtatia.ris.enterprise.mymap.data.local

import android.location.Location

class LocationComparatorImpl : LocationComparator {
    companion object {
        const val TWO_MINUTES = 1000 * 60 * 2L
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     * @param newLocation The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    @Suppress("MagicNumber", "ComplexCondition")
    override fun isNewLocationBetter(newLocation: Location, currentBestLocation: Location?): Boolean {
        // Any new fix is better when there is no current one.
        currentBestLocation?.let {
            // Check whether the new location fix is newer or older
            val timeDelta = newLocation.time - it.time
            // Beyond two minutes in either direction, age alone decides.
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0

            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                return true
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                return false
            }

            // Check whether the new location fix is more or less accurate
            val accuracyDelta = newLocation.accuracy - it.accuracy
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            val isSignificantlyLessAccurate = accuracyDelta > 200

            // Check if the old and new location are from the same provider
            val isFromSameProvider = newLocation.provider == it.provider

            // Determine location quality using a combination of timeliness and accuracy
            return when {
                // A more accurate fix wins even if older. A newer one wins if no less accurate, or
                // up to 200 m less accurate when from the same provider.
                isMoreAccurate -> true
                isNewer && !isLessAccurate -> true
                isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
                else -> false
            }
        }

        return true
    }
}

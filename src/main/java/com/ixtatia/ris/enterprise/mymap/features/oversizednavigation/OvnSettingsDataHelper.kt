/*
 * Declares the contract for an in-memory holder of oversized-navigation settings. Callers store
 * one settings object and read its vehicle, trailers, bike rack, weight unit and user flags from
 * it. A separate local list of trailer dimensions can be edited by index and then merged back into
 * a settings object, alongside a flag that records whether the parameter hint may be shown.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation

import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.BikeRack
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Trailer
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Vehicle

interface OvnSettingsDataHelper {
    fun showOvnParameterHintPopUp(status: Boolean)

    fun canParameterHintBeShown(): Boolean

    fun hasUserAcceptedDisclaimer(): Boolean

    fun getOvnVehicleData(): Vehicle?

    fun getOvnTrailerData(): List<Trailer>?

    fun setOvnSettingsData(ovnData: OverSizedNavigationSettings?)

    fun setUserAcceptedStatus(status: Boolean)

    fun getOvnSettingsData(): OverSizedNavigationSettings?

    fun isTrailerAttached(): Boolean?

    fun getActiveTrailerIndex(): Int

    /**
     * Returns the trailer found at the active trailer index, or null.
     */
    fun getActiveTrailerIndexData(): Trailer?

    fun isBikeRackAvailable(): Boolean

    fun getBikeRackData(): BikeRack?

    fun getTrailersLocalDimensions(): List<Trailer>?

    fun setTrailersLocalDimensions(data: List<Trailer>?)

    /**
     * Returns the stored settings with the local trailer list in place of the stored trailers.
     */
    fun getOvnDataWithLocalTrailerData(): OverSizedNavigationSettings?

    fun updateTrailersLocalDimensions(index: Int, data: Trailer): List<Trailer>?

    fun getWeightUnit(): String?

    fun updateTrailersLocalDimensions(index: Int,
                                      length: Int? = null,
                                      width: Int? = null,
                                      height: Int? = null,
                                      trailerWeight: Int? = null): List<Trailer>?
}

/*
 * Keeps oversized-navigation settings in memory and answers queries about them. One stored
 * settings object feeds the vehicle, trailer, bike rack, weight unit and user-flag getters, which
 * yield null or false when nothing is stored. Trailer edits go to a separate local list, so the
 * stored trailers stay as set until getOvnDataWithLocalTrailerData builds a new settings object
 * from both. The hint pop-up flag is independent state that is only written and read back.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.BikeRack
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Trailer
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.UserSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Vehicle

class OvnSettingsDataHelperImpl : OvnSettingsDataHelper {


    private var ovnSettings: OverSizedNavigationSettings? = null
    private var showHintPopUp: Boolean = false
    /**
     * Editable working copy of the trailers, null until setTrailersLocalDimensions sets it or the
     * field-wise update seeds it; replacing ovnSettings does not touch it.
     */
    private var localTrailersDimensions: MutableList<Trailer>? = null

    init {
        localTrailersDimensions = ovnSettings?.trailers?.toMutableList()
    }


    override fun showOvnParameterHintPopUp(status: Boolean) {
        showHintPopUp = status
    }

    override fun canParameterHintBeShown(): Boolean {
        return showHintPopUp
    }

    override fun hasUserAcceptedDisclaimer(): Boolean {
        return ovnSettings?.userSettings?.isDisclaimer ?: false
    }

    override fun getOvnVehicleData(): Vehicle? {
        return ovnSettings?.vehicle
    }

    override fun getOvnTrailerData(): List<Trailer>? {
        return ovnSettings?.trailers
    }

    override fun setOvnSettingsData(ovnData: OverSizedNavigationSettings?) {
        ovnSettings = ovnData
    }

    override fun setUserAcceptedStatus(status: Boolean) {
        // Updates only the disclaimer flag and keeps the other user settings. Does
        // nothing when no settings are stored.
        ovnSettings = ovnSettings?.copy(userSettings = ovnSettings?.userSettings?.copy(isDisclaimer = status)
            ?: UserSettings(isDisclaimer = status))
    }

    override fun getOvnSettingsData(): OverSizedNavigationSettings? {
        return ovnSettings
    }

    override fun isTrailerAttached(): Boolean? {
        return ovnSettings?.userSettings?.isTrailerAttached
    }

    override fun getActiveTrailerIndex(): Int {
        // Picks the first trailer whose isActive is exactly true, so null counts as inactive; for
        // flags [false, null, true, true] the result is 2, and with no match or no trailers it is
        // -1.
        ovnSettings?.trailers?.forEachIndexed { index, trailer ->
            if (trailer.isActive == true) {
                return index
            }
        }
        return DEFAULT_ACTIVE_TRAILERS
    }

    override fun getActiveTrailerIndexData(): Trailer? {
        val ovnTrailerData = getOvnTrailerData()
        // The raw index can be -1, so it goes through ovnSafeIndex before indexing the stored
        // list; the result is null only when there are no stored trailers.
        val safeIndex = ovnSafeIndex(getActiveTrailerIndex())
        return ovnTrailerData?.get(safeIndex)
    }

    override fun isBikeRackAvailable(): Boolean {
        return ovnSettings?.bikeRack != null
    }

    override fun getBikeRackData(): BikeRack? {
        return ovnSettings?.bikeRack
    }

    override fun getTrailersLocalDimensions(): List<Trailer>? {
        return localTrailersDimensions?.toList()
    }

    override fun setTrailersLocalDimensions(data: List<Trailer>?) {
        // Copies the given list so later changes to the caller's list do not reach the local copy;
        // the Trailer objects themselves are shared.
        localTrailersDimensions = data?.toMutableList()
    }

    /**
     * Null when no settings are stored. Trailers come from the local copy, which may be null. The
     * bike rack is taken from the stored settings.
     */
    override fun getOvnDataWithLocalTrailerData(): OverSizedNavigationSettings? {
        // Builds a new object instead of changing ovnSettings, so the stored trailers stay as they
        // were; vin and user settings are carried over.
        return ovnSettings?.let { ovnDataObject ->
            ovnDataObject.vehicle.let { vehicle ->
                OverSizedNavigationSettings(
                    vehicle,
                    localTrailersDimensions,
                    ovnDataObject.vin,
                    ovnDataObject.userSettings,
                    bikeRack = ovnDataObject.bikeRack
                )
            }
        }
    }

    /**
     * @param index [Int] - index value
     * @param data [Trailer] - data will be set at specific index
     * @return List<Trailer> - returns trailer list
     */
    override fun updateTrailersLocalDimensions(index: Int, data: Trailer): List<Trailer>? {
        // Does nothing and returns null when no local copy exists; an index outside the list
        // throws IndexOutOfBoundsException.
        localTrailersDimensions?.set(index, data)
        return localTrailersDimensions?.toList()
    }

    /**
     * @param index [Int] - index value
     * @param length [Int] - length
     * @param width [Int] - width
     * @param height [Int] - height
     * @param trailerWeight [Int] - trailer weight
     * @return List<Trailer> - returns trailer list
     */
    override fun updateTrailersLocalDimensions(index: Int, length: Int?, width: Int?,
                                               height: Int?, trailerWeight: Int?): List<Trailer>? {
        // Seeds the local copy from the stored trailers on the first edit, so trailers that are
        // not edited keep their stored values.
        if(localTrailersDimensions == null){
            localTrailersDimensions = ovnSettings?.trailers?.toMutableList()
        }
        // Each given value replaces the old one and each null keeps it; trailerWeight is written
        // to maxStorage. With a stored length of 500 and width of 200, passing only width = 250
        // gives length 500 and width 250, and the other fields are copied over.
        val theTrailer = localTrailersDimensions?.get(index)
        localTrailersDimensions?.set(index, Trailer(
            axelCount = theTrailer?.axelCount,
            length = length ?: theTrailer?.length,
            height = height ?: theTrailer?.height,
            maxStorage = trailerWeight ?: theTrailer?.maxStorage,
            width = width ?: theTrailer?.width,
            isActive = theTrailer?.isActive,
            maxSpeed = theTrailer?.maxSpeed,
            trailerType = theTrailer?.trailerType,
            weightUnit = theTrailer?.weightUnit))
        MBLoggerKit.d("localTrailersDimensions in OVN data helper: ${localTrailersDimensions?.get(index)} " +
                "index -> $index", "B Test ->")
        return localTrailersDimensions?.toList()
    }

    /**
     * @return [String] - return the weight unit
     */
    override fun getWeightUnit(): String? {
        // Taken from the vehicle, not from the trailers, which carry their own weightUnit.
        return ovnSettings?.vehicle?.weightUnit
    }

    companion object{
        /**
         * Sentinel index meaning no trailer is marked active.
         */
        private const val DEFAULT_ACTIVE_TRAILERS: Int = -1
    }
}

package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import androidx.fragment.app.Fragment
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

/**
 * Provides all entry points to the Category Search feature.
 */
interface CategorySearchFeature {

    /**
     * Returns a fragment that contains a list of POIs belonging to the provided [category].
     *
     * @param category [Categories].
     * @param poiDetail POI instance that should be highlighted as initial detail
     */
    fun getContentFragment(category: Categories, poiDetail : PoiDetail? = null) : Fragment
    /**
     * Returns a fragment that contains a list of POIs of the provided [category], around
     * [aroundPoi] at [withZoomLevel].
     */
    fun getContentFragment(category: Categories, aroundPoi : GeoCoordinate, withZoomLevel: Double) : Fragment

    /**
     * Returns a fragment that contains a list of POIs belonging to the provided [category].
     * Uses [poiName] as search string
     *
     * @param category [Categories].
     * @param poiName Name, address, or postal code to search for
     */
    fun getSearchFragmentForCategory(category: Categories, poiName: String) : Fragment

    /**
     * Returns a charging stations entry fragment
     */
    fun getMyChargingStationsFragment() : Fragment
    /**
     * Returns the form fragment for [station] at [coordinate].
     */
    fun getMyChargingStationFormFragment(coordinate: GeoCoordinate?, station: MyChargingStation?): Fragment
    /**
     * Returns the location fragment for [station].
     */
    fun getMyChargingStationLocationFragment(station: MyChargingStation?): Fragment

    /**
     * Returns a fragment that contains all available filters.
     */
    fun getFilterFragment(): LeafPage

    /**
     * Returns a fragment that contains all available parking filters.
     */
    fun getParkingFilterFragment(): LeafPage

    /**
     * Returns a fragment that contains terms and conditions present at homecharging reimbursement application
     */
    fun getHomeChargingReimbursementTermsAndConditionsFragment(isAcceptVisible:Boolean,listener: ReimbursementUserAcceptenceListener): LeafPage

    /**
     * Returns a fragment that contains privacy present at homecharging reimbursement application
     */
    fun getHomeChargingReimbursementPrivacyFragment(): LeafPage

    /**
     * Returns a fragment that contains explanation for homecharging reimbursement application
     */
    fun getHomeChargingReimbursementExplanationFragment(): LeafPage

    /**
     * Returns a fragment that contains explanation for homecharging history application
     */
    fun getHomeChargingHistoryExplanationFragment(): LeafPage
    /**
     * Returns the QR code leaf page, by default not as a sub leaf page. Overrides keep this
     * default and cannot declare their own.
     */
    fun getQrCodeLeafPage(asSubLeafPage: Boolean = false): LeafPage
}

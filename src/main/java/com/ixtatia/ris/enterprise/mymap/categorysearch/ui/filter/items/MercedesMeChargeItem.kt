/*
 * Builds charging-station authentication and intelligent-finder criteria for category search from
 * five user toggles, some of which only count when a feature check passes. Visibility flags are
 * computed once at construction from the feature visibility checker. The toggles start from the
 * first ChargingFilter.Authentication and the IntelligentFinder entry already held by the filter
 * manager, and a snapshot of those starting values feeds the tracking output. Every toggle change
 * runs the onStateChanged callback passed to FilterDefiner. getFilterCriteriaByConfig combines
 * toggles with their visibility flags, while isDefault, resetDefault and getInternalStateHash read
 * the toggles alone.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDefiner
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.getTrackingState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class MercedesMeChargeItem(
        filterManager: ChargingStationFilterManager,
        featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
        onStateChanged: () -> Unit = {}
) : FilterDefiner(onStateChanged) {

    // The visibility flags get no onChange, so they are read once from the checker and never run
    // onStateChanged; the MBUX flag needs both the service check and the named feature to pass.
    val isPlugAndChargeVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureWithServiceVisible(730))
    val isMbuxVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureWithServiceVisible(683) && featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-access-app-mbux-filter"))
    val isChargeCardVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-card"))
    val isAppOnlyVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-access-app-filter"))
    val isIntelligentFinderVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-intelligent-finder"))

    // True only when the first Authentication criterion lists Rfid; with no such criterion the
    // toggle is false.
    val mmeCard = NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.Authentication>().firstOrNull()?.authenticationMethods?.contains(ChargingStationAuthenticationType.Rfid) ?: false, onChange = { this.onStateChanged() })
    // Requires both RemoteStart and RemoteStartStop among the stored methods, so a criterion
    // holding only one of them leaves this toggle off.
    val mmeAppAndMbux =
            NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.Authentication>().firstOrNull()?.authenticationMethods?.containsAll(listOf(ChargingStationAuthenticationType.RemoteStart, ChargingStationAuthenticationType.RemoteStartStop))
                    ?: false, onChange = { this.onStateChanged() })
    val plugAndCharge = NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.Authentication>().firstOrNull()?.authenticationMethods?.contains(ChargingStationAuthenticationType.Iso15118) ?: false, onChange = { this.onStateChanged() })
    val mmeAppOnly =
            NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.Authentication>().firstOrNull()?.authenticationMethods?.containsAll(listOf(ChargingStationAuthenticationType.RemoteQROnly))
                    ?: false, onChange = { this.onStateChanged() })
    // Checks for the IntelligentFinder object in the whole criteria list, not inside an
    // Authentication criterion.
    val intelligentFinder =
            NonNullableLiveData(filterManager.filterCriteria.contains(ChargingFilter.IntelligentFinder), onChange = { this.onStateChanged() })
    // The keys pair INTELLIGENT with mmeAppOnly and QR with intelligentFinder, and
    // getTrackingFilter reads them back with the same pairing, so each toggle is compared with its
    // own starting value.
    private val initialState = mapOf(
        MME_CARD to mmeCard.value,
        MME_APP to mmeAppAndMbux.value,
        PLUG_CHARGE to plugAndCharge.value,
        INTELLIGENT to mmeAppOnly.value,
        QR to intelligentFinder.value
    )

    companion object {
        private const val MME_CARD = "mme"
        private const val MME_APP = "mme_app"
        private const val PLUG_CHARGE = "plug"
        private const val INTELLIGENT = "intll"
        private const val QR = "qr"
    }

    override val modelId: Int get() = BR.item

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> =
            mutableListOf<CategorySearchConfig.FilterCriteria>().also { filter ->
                mutableListOf<ChargingStationAuthenticationType>().apply {
                    if (mmeCard.value) {
                        add(ChargingStationAuthenticationType.Rfid)
                    }
                    // The app/MBUX, plug-and-charge and app-only toggles count only when their
                    // visibility flag is also true, so a toggle left on from stored criteria is
                    // dropped while its feature is hidden; the card toggle has no such check.
                    if (isMbuxVisible.value && mmeAppAndMbux.value) {
                        add(ChargingStationAuthenticationType.RemoteStart)
                        add(ChargingStationAuthenticationType.RemoteStartStop)
                    }
                    if (isPlugAndChargeVisible.value && plugAndCharge.value) {
                        add(ChargingStationAuthenticationType.Iso15118)
                    }
                    if (isAppOnlyVisible.value && mmeAppOnly.value) {
                        add(ChargingStationAuthenticationType.RemoteQROnly)
                    }
                }.let {
                    // For example, card and plug-and-charge on, with plug-and-charge visible, give
                    // one Authentication([Rfid, Iso15118]); with nothing selected no
                    // Authentication criterion is added.
                    if (it.isNotEmpty()) {
                        filter += ChargingFilter.Authentication(it)
                    }
                }
                // IntelligentFinder is added as a separate criterion, independent of whether the
                // authentication list was empty.
                if (isIntelligentFinderVisible.value && intelligentFinder.value) {
                    filter += ChargingFilter.IntelligentFinder
                }
            }

    // Each entry pairs a fixed number with what getTrackingState derives from a toggle's current
    // value and its snapshot value.
    override fun getTrackingFilter() =
            mutableListOf<Pair<Int, String>>().also {
                it.add(10 to mmeCard.getTrackingState(initialState[MME_CARD]))
                it.add(11 to mmeAppAndMbux.getTrackingState(initialState[MME_APP]))
                it.add(12 to plugAndCharge.getTrackingState(initialState[PLUG_CHARGE]))
                it.add(13 to mmeAppOnly.getTrackingState(initialState[INTELLIGENT]))
                it.add(14 to intelligentFinder.getTrackingState(initialState[QR]))
            }

    // Visibility flags are ignored here, so any toggle that is on makes the item non-default, even
    // one whose feature is hidden and which therefore adds no criterion.
    override fun isDefault(): Boolean
        = !(mmeCard.value || mmeAppAndMbux.value || plugAndCharge.value || mmeAppOnly.value || intelligentFinder.value)

    override fun resetDefault() {
        mmeCard.value = false
        mmeAppAndMbux.value = false
        plugAndCharge.value = false
        mmeAppOnly.value = false
        intelligentFinder.value = false
    }

    // Covers only the five toggles, in a fixed order; the visibility flags do not enter the hash.
    override fun getInternalStateHash(): Int =
            initHash()
                    .addHash(mmeCard.value)
                    .addHash(mmeAppAndMbux.value)
                    .addHash(plugAndCharge.value)
                    .addHash(mmeAppOnly.value)
                    .addHash(intelligentFinder.value)

    override val layoutRes: Int get() = R.layout.item_filter_mercedes_me_charge
}

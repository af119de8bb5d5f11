package com.ixtatia.ris.enterprise.mymap.categorysearch.domain

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This wraps the [ChargingApi.fetchChargingPoi] to get the [ChargingEvseData] for [ChargingPoint]
 */
class ChargingStationFinder : KoinComponent {

    private val chargingApi: ChargingApi by inject()

    /**
     * @param onFinish return callback always without error state. If [ChargingPoint] is valid but not [ChargingEvseData] then the second Pair values will be null
     * @param Pair consists of ([ChargingPoint], [ChargingEvseData])
     * return Null if [ChargingPoint] is not valid
     */
    suspend fun fetch(qrCode: String, onFinish: (Pair<ChargingPoint, ChargingEvseData?>?) -> Unit) {
        // An error result reaches onFinish as null, so callers see no error details.
        chargingApi.fetchChargingPoi(qrCode) { result ->
            when (result) {
                is MBResult.Success -> {
                    MyStarLogger.i("ChargingPoint fetched with QRCode: ${result.data}", this.javaClass.simpleName)
                    onFinish.invoke(Pair(result.data, findSelectedEvse(result.data, qrCode)))
                }
                is MBResult.Error -> {
                    MyStarLogger.e("ChargingPoint fetched with QRCode with error:  ${result.exception.message}", this.javaClass.simpleName)
                    onFinish(null)
                }
            }
        }
    }

    /**
     * Returns the matching EVSE with the longest id (the first in station order on a tie), or null
     * when no EVSE id occurs in the QR code.
     */
    private fun findSelectedEvse(chargingPoint: ChargingPoint, qrCode: String): ChargingEvseData? {
        val filtered = chargingPoint.stations.flatMap { chargingStationData ->
            chargingStationData.evses.filter {
                // Substring match: an EVSE is selected when its cpoEvseId appears anywhere inside
                // the scanned code, so the code may carry extra text around the id.
                qrCode.contains(it.cpoEvseId)
            }
        }
        return filtered.maxByOrNull { it.cpoEvseId.length }
    }

}

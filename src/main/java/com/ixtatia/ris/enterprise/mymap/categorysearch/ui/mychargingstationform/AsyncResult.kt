/*
 * Sealed result type with three cases, each carrying one kind of charging-station data: VBR
 * statuses with a B2B flag, CDR statuses, or an optional simple tariff; a when over it needs no
 * else branch.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarCdrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarVbrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.SimpleChargingTariff

sealed class AsyncResult {
    class Vbr(
        val vbrList: List<MyChargingStationCarVbrStatus>,
        val isB2BUser: Boolean
    ) : AsyncResult()

    class Cdr(
        val cdrList: List<MyChargingStationCarCdrStatus>
    ) : AsyncResult()

    class Tariff(
        val simpleTariff: SimpleChargingTariff?
    ) : AsyncResult()
}

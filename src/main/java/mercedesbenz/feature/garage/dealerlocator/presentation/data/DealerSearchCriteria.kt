/*
 * Models the three ways a dealer search can be specified as a closed set of cases, so a when over
 * them can be exhaustive. ByQuery and BySearchArea accept a missing user position, while NearMe
 * requires one along with a radius.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.data

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius

sealed class DealerSearchCriteria {
    data class ByQuery(
        val query: String,
        val userPosition: DealerGeoCoordinates?
    ) : DealerSearchCriteria()

    data class BySearchArea(
        val searchArea: DealerSearchArea,
        val userPosition: DealerGeoCoordinates?
    ) : DealerSearchCriteria()

    data class NearMe(
        val userPosition: DealerGeoCoordinates,
        val radius: DealerSearchRadius
    ) : DealerSearchCriteria()
}

/*
 * Feeds each updated service-group list to the view model together with the country code it
 * provides.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceUpdatesHandler(
    private val model: BaseServiceActivationViewModel,
) : FlowCollector<List<ServiceGroup>> {

    override suspend fun emit(value: List<ServiceGroup>) {
        // The country code is read again for every emission.
        val countryCode = model.provideCountryCode()
        model.onServicesChanged(value, countryCode)
    }
}

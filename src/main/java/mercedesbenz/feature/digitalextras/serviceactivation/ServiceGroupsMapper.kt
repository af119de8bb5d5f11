/*
 * Turns service-group results into filtered group lists for the wrapped collector, so downstream
 * receives plain lists rather than result wrappers.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.getOrNull
import com.ixtatia.mbmobilesdk.service.vehicleservice.business.applyFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceGroupsMapper<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<DataResult<List<ServiceGroup>, *>> {

    // Emits only the read-only service groups of a result that holds a value.
    override suspend fun emit(value: DataResult<List<ServiceGroup>, *>) {
        // A result without a value emits nothing, but an empty filtered list is still emitted,
        // unlike in NonEmptyServicesFilter.
        value.getOrNull()?.applyFilter(ServiceFilter.ReadOnly)?.let { collector.emit(it as T) }
    }
}

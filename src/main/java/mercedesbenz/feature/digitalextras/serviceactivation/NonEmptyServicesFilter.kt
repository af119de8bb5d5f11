/*
 * Forwards a service-group result to the wrapped collector only when its data is present and
 * non-empty.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyServicesFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<DataResult<List<ServiceGroup>, *>> {

    override suspend fun emit(value: DataResult<List<ServiceGroup>, *>) {
        // Null data stops here with no emission.
        val data = value.data ?: return
        if (data.isNotEmpty()) {
            // The whole result is forwarded, not just its list.
            collector.emit(value as T)
        }
    }
}

/*
 * Backs one service row in a data-bound list. It exposes the service's id, name and active state,
 * and reports taps to events only while the observable selectable flag is set.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.items

import androidx.databinding.ObservableBoolean
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import mercedesbenz.feature.common.utils.extensions.isActive
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R

class ServiceInfoItem(
    var service: Service,
    val hint: String?,
    isLast: Boolean,
    serviceSelectable: Boolean,
    private val events: BaseServiceItem.Events,
    override val type: Int = 1
) : BaseServiceItem(isLast) {

    /**
     * serviceId, name and activated are read from service once, at construction. Assigning a new
     * service later does not update them.
     */
    override val serviceId = service.id
    val name = service.name
    val activated = service.isActive()
    val selectable = ObservableBoolean(serviceSelectable)

    override fun getLayoutRes(): Int =
        R.layout.item_service_info

    override fun getModelId(): Int =
        BR.model

    fun onItemClicked() {
        if (selectable.get()) {
            events.onServiceSelected(service)
        }
    }
}

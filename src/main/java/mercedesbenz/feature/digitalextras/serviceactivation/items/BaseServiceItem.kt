package mercedesbenz.feature.digitalextras.serviceactivation.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

/**
 * A row of the service overview: the service it shows (-1 for none), its view type (1 service, 3
 * purchase, 4 separator, 5 info) and whether it is the group's last row.
 */
abstract class BaseServiceItem(
    val isLast: Boolean = false,
    val hasServiceStatusChip: Boolean = true
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    abstract val serviceId: Int

    abstract val type: Int

    /** Shows a newer state of the same service; rows without a changing state ignore it. */
    open fun updateService(service: Service, hint: String?) = Unit

    /** Called when the overview is cleared; rows that hold nothing to release ignore it. */
    open fun destroy() = Unit

    /** What the rows report to the overview. */
    interface Events {
        fun onServiceToggled(service: Service, isChecked: Boolean)
        fun onServiceSelected(service: Service)
        fun onPurchaseService(service: Service)
    }
}

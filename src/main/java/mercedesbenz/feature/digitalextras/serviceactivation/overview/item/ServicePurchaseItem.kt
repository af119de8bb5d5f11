/*
 * Builds a purchase row from one service. Clicks on its button and on the row itself each report
 * that service to the events listener.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview.item

import androidx.annotation.DrawableRes
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem

/**
 * A service that must be bought first: its row carries a purchase button, shown when purchasing is
 * allowed.
 */
class ServicePurchaseItem(
    val service: Service,
    @DrawableRes val iconRes: Int,
    val title: String,
    isEnabled: Boolean,
    isLast: Boolean,
    private val events: BaseServiceItem.Events,
    override val type: Int = 3
) : BaseServiceItem(isLast) {

    override val serviceId = service.id
    val name = service.name
    val buttonText = title
    /**
     * This value is fixed at construction and is not observable. updateService stays the inherited
     * no-op, so a changed purchase state needs a new item.
     */
    val buttonVisible = isEnabled

    override fun getLayoutRes(): Int = R.layout.item_service_purchase

    override fun getModelId(): Int = BR.model

    fun onPurchaseClicked() = events.onPurchaseService(service)

    /**
     * Unlike ServiceItem, this row forwards the click without any selectable check.
     */
    fun onItemClicked() = events.onServiceSelected(service)
}

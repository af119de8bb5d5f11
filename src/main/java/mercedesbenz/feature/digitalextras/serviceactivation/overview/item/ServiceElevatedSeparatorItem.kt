/*
 * Defines a list item that draws an elevated section separator, with no service status chip,
 * service id -1 and item type 4.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview.item

import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem

class ServiceElevatedSeparatorItem : BaseServiceItem(hasServiceStatusChip = false) {

    override val serviceId = -1
    override val type: Int
        get() = 4

    override fun getLayoutRes(): Int =
        R.layout.item_elevated_sections_separator
    override fun getModelId(): Int =
        BR.model
}

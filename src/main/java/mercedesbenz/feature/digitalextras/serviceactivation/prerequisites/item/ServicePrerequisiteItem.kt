package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R

/**
 * A missing prerequisite of a service: its title, description and, while it is being processed, its
 * state text.
 */
class ServicePrerequisiteItem(
    val title: String,
    val description: String,
    val state: String?
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    override fun getLayoutRes(): Int = R.layout.item_service_prerequisite

    override fun getModelId(): Int = BR.model
}

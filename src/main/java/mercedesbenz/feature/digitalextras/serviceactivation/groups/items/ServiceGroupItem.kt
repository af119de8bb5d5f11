/*
 * Shows one service group as a list row whose text tracks how many of its services are active. The
 * constructor and updateServiceGroup both go through update, which recomputes the counts and posts
 * the name and summary. The hint is set directly on its field, and clicks report the current group
 * through Events.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.isActive
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R

/**
 * ServiceGroupItem is responsible for displaying the service groups in the RecyclerView.
 */
class ServiceGroupItem(
    private var group: ServiceGroup,
    val iconUrl: String?,
    serviceGroupHint: String?,
    private val stringProvider: StringProvider,
    private val events: Events
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val name = MutableLiveData<String>()
    val hint = ObservableField<String>(serviceGroupHint)
    val activatedDescription = MutableLiveData<String>()

    init {
        update()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_service_group
    }

    override fun getModelId(): Int {
        return BR.model
    }

    fun onItemClicked() {
        events.onServiceGroupSelected(group)
    }

    /**
     * Compares only the group identifier, so a refreshed ServiceGroup for the same group matches;
     * two groups with null identifiers also match.
     */
    fun isSameGroup(group: ServiceGroup) = this.group.group == group.group

    fun updateServiceGroup(group: ServiceGroup, hint: String?) {
        this.group = group
        this.hint.set(hint)
        update()
    }

    private fun update() {
        // For five services of which two are active, this yields 2 and 5, the two format arguments
        // below; an empty list gives 0 and 0.
        val (activated, available) = group.services.countActive()
        // postValue delivers later on the main thread, so name and activatedDescription can
        // briefly lag behind a hint set synchronously.
        name.postValue(group.group ?: "")
        activatedDescription.postValue(stringProvider.getString(R.string.service_groups_amount_activated, activated, available).withBidiCompatibility())
    }

    fun interface Events {
        fun onServiceGroupSelected(group: ServiceGroup)
    }

    private fun List<Service>.countActive() = count { it.isActive() } to size

}

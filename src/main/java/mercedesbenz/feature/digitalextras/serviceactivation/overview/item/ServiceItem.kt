package mercedesbenz.feature.digitalextras.serviceactivation.overview.item

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import mercedesbenz.feature.common.utils.extensions.hasPrerequisites
import mercedesbenz.feature.common.utils.extensions.isActiveOrActivating
import mercedesbenz.feature.common.utils.extensions.isActive
import mercedesbenz.feature.common.utils.extensions.isChangeable
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem

/**
 * A service row with its on/off switch: checked while the service is active or activating, the
 * switch enabled when the service may change state, a progress while a change is sent.
 */
class ServiceItem(
    service: Service,
    @DrawableRes val iconRes: Int,
    hint: String?,
    isLast: Boolean,
    isSelectable: Boolean,
    private val events: BaseServiceItem.Events,
    override val type: Int = 1
) : BaseServiceItem(isLast) {

    var service: Service = service
        private set

    override val serviceId = service.id
    val name = service.name
    val checked = ObservableBoolean(service.isActiveOrActivating())
    val activated = ObservableBoolean(service.isActive())
    val changeable = ObservableBoolean(service.isChangeable())
    val prerequisitesAvailable = ObservableBoolean(service.hasPrerequisites())
    val progressVisible = ObservableBoolean(false)
    val hint = ObservableField<String>(hint)
    val selectable = ObservableBoolean(isSelectable)

    override fun getLayoutRes(): Int = R.layout.item_service

    override fun getModelId(): Int = BR.model

    override fun updateService(service: Service, hint: String?) {
        this.service = service
        checked.set(service.isActiveOrActivating())
        activated.set(service.isActive())
        changeable.set(service.isChangeable())
        prerequisitesAvailable.set(service.hasPrerequisites())
        this.hint.set(hint)
    }

    fun updateSelectableState(selectable: Boolean) = this.selectable.set(selectable)

    fun setProgress(isProcessing: Boolean) = progressVisible.set(isProcessing)

    /** Flips the switch back, e.g. when a change failed or was cancelled. */
    fun toggle() = checked.set(!checked.get())

    fun onSelectionToggled(isChecked: Boolean) {
        // The binding reports the switch's own changes as well as the user's: only a change of
        // the shown state is sent, and none while a change is being sent.
        if (isChecked == checked.get() || progressVisible.get()) return
        checked.set(isChecked)
        events.onServiceToggled(service, isChecked)
    }

    fun onItemClicked() {
        if (selectable.get()) events.onServiceSelected(service)
    }
}

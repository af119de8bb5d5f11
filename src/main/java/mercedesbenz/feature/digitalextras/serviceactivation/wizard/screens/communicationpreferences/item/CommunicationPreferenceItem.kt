package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.CommunicationOption
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R

/**
 * One channel of the communication preferences step: its name ([type]), the user's contact data
 * for it and whether it is chosen; a change of the check box is reported through [onClick].
 */
class CommunicationPreferenceItem(
    val communicationOption: CommunicationOption,
    type: String,
    val value: String,
    checked: Boolean?,
    private val onClick: () -> Unit
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val title: String = type
    val checked = ObservableBoolean(checked == true)

    override fun getLayoutRes(): Int = R.layout.item_communication_preference

    override fun getModelId(): Int = BR.model

    fun onCheckedChanged(isChecked: Boolean) {
        checked.set(isChecked)
        onClick()
    }
}

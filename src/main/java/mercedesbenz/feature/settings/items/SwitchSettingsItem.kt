/*
 * Models one settings toggle row in a recycler list. It exposes a title and observable enabled,
 * checked and progressing flags, which the switch layout reads through the model binding variable.
 * User toggles come in through onStateChanged, which updates checked and reports to Events only on
 * a real change. The CheckableSettingsItem setters change the flags without reporting anything.
 */
package mercedesbenz.feature.settings.items

import androidx.databinding.ObservableBoolean

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

import mercedesbenz.feature.common.settings.model.CheckableSettingsItem
import mercedesbenz.feature.settings.BR
import mercedesbenz.feature.settings.R

internal open class SwitchSettingsItem(
    val title: String,
    initialChecked: Boolean,
    private val events: Events,
    initializer: ((CheckableSettingsItem) -> Unit)? = null,
    val tag: String? = null
) : MBBaseRecyclerItem(), CheckableSettingsItem, androidx.databinding.Observable by androidx.databinding.BaseObservable() {
    val enabled = ObservableBoolean(true)
    val checked = ObservableBoolean(initialChecked)

    val progressing = ObservableBoolean(false)

    interface Events {
        fun onStateChanged(item: CheckableSettingsItem, checked: Boolean)
    }

    /**
     * Runs after the flags above are created because they are declared first, so the initializer
     * can already call the setters on this item.
     */
    init {
        initializer?.invoke(this)
    }

    override fun getLayoutRes(): Int = R.layout.item_settings_switch

    override fun getModelId(): Int = BR.model

    /**
     * For example, if checked is already true and the view reports true again, nothing happens; if
     * it reports false, checked becomes false and Events receives false.
     */
    fun onStateChanged(checked: Boolean) {
        if (this.checked.get() != checked) {
            this.checked.set(checked)
            events.onStateChanged(this, checked)
        }
    }

    override fun setEnabledState(enabled: Boolean) {
        this.enabled.set(enabled)
    }

    /**
     * Unlike onStateChanged, this does not call Events.
     */
    override fun setCheckedState(checked: Boolean) {
        this.checked.set(checked)
    }

    override fun setProgressing(progressing: Boolean) {
        this.progressing.set(progressing)
    }
}

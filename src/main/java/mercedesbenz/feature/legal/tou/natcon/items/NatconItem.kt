package mercedesbenz.feature.legal.tou.natcon.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * A national terms (NATCON) document's checkbox: its [text], the tick (handed on by the document's
 * id) and the error shown while a mandatory one is not ticked on saving.
 */
class NatconItem(
    val id: String,
    val text: CharSequence,
    checked: Boolean,
    private val onCheckedChange: (id: String, checked: Boolean) -> Unit
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val checked = ObservableBoolean(checked)

    val errorVisible = ObservableBoolean(false)

    override fun getLayoutRes(): Int = R.layout.item_natcon

    override fun getModelId(): Int = BR.item

    fun onCheckedChanged(checked: Boolean) {
        if (this.checked.get() != checked) {
            this.checked.set(checked)
            errorVisible.set(false)
            onCheckedChange(id, checked)
        }
    }
}

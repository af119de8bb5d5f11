/*
 * A recycler row for a terms of use checkbox. Its text links each named document to onShowTerms,
 * and checked is the state the layout binds. onCheckedChanged stores the new tick and passes it on
 * with the checkbox's index.
 */
package mercedesbenz.feature.legal.tou.force.toas.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * A checkbox of the terms of use: its text links the documents it names; a tick is handed on by
 * the checkbox's index.
 */
class ToasAgreementCheckboxItem(
    private val checkbox: DisplayableAgreementCheckbox,
    linkCreator: TextLinkCreator,
    private val onAgreementAcceptanceChanged: OnAcceptanceChangedEvent,
    onShowTerms: OnShowAgreementEvent
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    /**
     * Starts unticked whatever the agreement's stored state; only onCheckedChanged sets it.
     */
    val checked = ObservableBoolean(false)
    val text: CharSequence = linkCreator.linkDocuments(checkbox.text, checkbox.documentIds, onShowTerms)

    override fun getLayoutRes(): Int = R.layout.item_force_toas_agreement_checkbox

    override fun getModelId(): Int = BR.item

    /**
     * The row's own state is set before the listener runs, so the listener already sees the new
     * tick.
     */
    fun onCheckedChanged(checked: Boolean) {
        this.checked.set(checked)
        onAgreementAcceptanceChanged.onAcceptanceChanged(checkbox.index, checked)
    }

    interface OnAcceptanceChangedEvent {
        /**
         * checkboxId receives checkbox.index, not a document id.
         */
        fun onAcceptanceChanged(checkboxId: Int, accepted: Boolean)
    }
}

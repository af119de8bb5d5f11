/*
 * A recycler row for a terms of use caption. Its text is linked when the row is built, so that a
 * tap on a named document calls onShowTerms with that document's id.
 */
package mercedesbenz.feature.legal.tou.force.toas.items

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * A caption of the terms of use: its text links the documents it names.
 */
class ToasAgreementCaptionItem(
    caption: DisplayableAgreementCaption,
    linkCreator: TextLinkCreator,
    onShowTerms: OnShowAgreementEvent
) : MBBaseRecyclerItem() {

    /**
     * Linked once at construction, so changes made to the caption afterwards do not reach the row.
     */
    val text: CharSequence = linkCreator.linkDocuments(caption.text, caption.documentIds, onShowTerms)

    override fun getLayoutRes(): Int = R.layout.item_force_toas_agreement_caption

    override fun getModelId(): Int = BR.item
}

package mercedesbenz.feature.legal.tou.codo.items

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

import mercedesbenz.feature.common.business.provider.ColorProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.legal.R

/**
 * Makes the rows of the CODO agreements list: the documents that share a checkbox text (its key)
 * form one row, in the order of their display order. A row is ticked when one of its documents is
 * accepted; a row of a general user agreement (mandatory) is marked with " *".
 */
class CodoItemsCreator(
    private val stringProvider: StringProvider,
    private val colorProvider: ColorProvider
) {

    /**
     * In a pick of new versions ([isPick]) no row is marked as mandatory. With [forceAccept] every
     * row starts ticked; in the error state ([isErrorState], the consents a service misses) every
     * row starts unticked.
     */
    fun createCodoItems(
        agreements: List<SoeUserAgreement>,
        onInteractionCallback: CodoAgreementItemEvents,
        isPick: Boolean = false,
        forceAccept: Boolean = false,
        isErrorState: Boolean = false
    ): List<CodoRecyclerItem> =
        agreements.sortedBy { it.displayOrder }
            .groupBy { it.checkBoxTextKey }
            .values
            .map { group ->
                val text = group.firstOrNull { !it.checkBoxText.isNullOrBlank() }?.checkBoxText
                    ?: stringProvider.getString(R.string.agreement_description_third_party)
                CodoAgreementItem(
                    ids = group.map { it.documentId },
                    initialChecked = forceAccept ||
                        (!isErrorState && group.any { it.acceptedByUser == AgreementAcceptanceState.ACCEPTED }),
                    description = if (!isPick && group.any { it.generalUserAgreement }) "$text *" else text,
                    links = group.map { CodoAgreementTextLink(it.documentId, it.displayName ?: it.documentId) },
                    events = onInteractionCallback,
                    linkColor = colorProvider.getColor(R.color.accent_primary)
                )
            }
}

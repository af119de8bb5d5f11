/*
 * A recycler row for one legal document: it shows its title, and a tap passes the row's whole
 * agreement to events.
 */
package mercedesbenz.feature.legal.tou.ldsso

import androidx.annotation.IdRes
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * A legal document in the legal screen's list; a tap hands its agreement to [events].
 */
class LdssoItem(
    val title: String,
    val agreement: LdssoUserAgreement,
    private val events: Events,
    @IdRes val id: Int?
) : MBBaseRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_ldsso

    override fun getModelId(): Int = BR.model

    /**
     * Passes the full agreement object rather than its title or id.
     */
    fun onItemClicked() = events.onItemSelected(agreement)

    interface Events {
        fun onItemSelected(agreement: LdssoUserAgreement)
    }
}

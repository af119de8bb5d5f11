package mercedesbenz.feature.garage.dealer.item

import androidx.databinding.BaseObservable
import androidx.databinding.Observable

import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

import mercedesbenz.feature.garage.BR
import mercedesbenz.feature.garage.R

/**
 * A merchant found by the search outside the wizard: name, street, city and today's opening hours; a tap offers the
 * dealer's actions.
 */
internal class MerchantChooserItem(
    val merchant: Merchant,
    val openingHours: String?,
    private val events: Events
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val name: String = merchant.name.orEmpty()
    val street: String = merchant.address.street.orEmpty()
    val city: String = listOfNotNull(merchant.address.zipCode, merchant.address.city).joinToString(" ")

    override fun getLayoutRes(): Int = R.layout.item_choose_merchant

    override fun getModelId(): Int = BR.item

    fun onShowDealerActionDialog() {
        events.onShowDealerActionDialog(merchant)
    }

    interface Events {
        fun onShowDealerActionDialog(merchant: Merchant)
    }
}

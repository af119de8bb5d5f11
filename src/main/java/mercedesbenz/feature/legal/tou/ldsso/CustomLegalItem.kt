package mercedesbenz.feature.legal.tou.ldsso

import androidx.annotation.IdRes
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * An entry of the legal screen's list that is no legal document of the backend: the connected
 * services' terms of use, the app support and the regional information.
 */
class CustomLegalItem(
    val title: String,
    @IdRes val id: Int,
    val type: Type,
    private val events: Events
) : MBBaseRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_ldsso

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = events.onItemClicked(type)

    enum class Type { CODO, SUPPORT, REGIONAL_INFORMATION }

    interface Events {
        fun onItemClicked(type: Type)
    }
}

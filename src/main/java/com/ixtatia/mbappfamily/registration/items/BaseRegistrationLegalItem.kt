package com.ixtatia.mbappfamily.registration.items

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR

/**
 * A row of the registration's legal list: a caption or a consent checkbox.
 */
abstract class BaseRegistrationLegalItem : MBBaseRecyclerItem() {

    override fun getModelId(): Int = BR.model
}

package mercedesbenz.feature.legal.tou.codo.items

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

/**
 * A row of the CODO agreements list; [itemType] tells the kind of row (2: an agreement).
 */
abstract class CodoRecyclerItem(val itemType: Int) : MBBaseRecyclerItem()

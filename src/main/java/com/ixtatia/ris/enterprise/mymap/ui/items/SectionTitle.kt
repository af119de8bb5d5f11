/*
 * Describes a section header row: a string resource plus top and bottom divider flags, both shown
 * by default, rendered with item_title_section and bound under BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class SectionTitle(
    @Bindable val stringRes: Int,
    @Bindable val topDivider: Boolean = true,
    @Bindable val bottomDivider: Boolean = true
) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_title_section

    override val modelId: Int get() = BR.item
}

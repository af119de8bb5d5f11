/*
 * Describes a recycler row showing a section title from a string resource, with bottom-divider and
 * top-shadow flags that both default to true; the layout receives it as its item binding variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import androidx.annotation.StringRes
import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class SectionTitleWithShadow(
    @get:Bindable
    @StringRes
    val stringRes: Int,
    @get:Bindable
    val bottomDivider: Boolean = true,
    @get:Bindable
    val topShadow: Boolean = true
) : MultipleRecyclerItem() {
    override val layoutRes: Int
        get() = R.layout.item_title_section_with_shadow
    override val modelId: Int
        get() = BR.item
}

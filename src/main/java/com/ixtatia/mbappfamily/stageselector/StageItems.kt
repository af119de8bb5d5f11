package com.ixtatia.mbappfamily.stageselector

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R

/** A region's header in the stage list (item_stage_header). */
class StageHeaderItem(val title: String) : MBBaseRecyclerItem(), Observable by BaseObservable() {
    val selectable = false

    override fun getLayoutRes(): Int = R.layout.item_stage_header

    override fun getModelId(): Int = BR.model
}

/** A stage of a region (item_stage_selector): its name, marked when it is the selected one; a click selects it. */
class StageItem(
    val title: String,
    isSelected: Boolean,
    private val onSelected: () -> Unit
) : MBBaseRecyclerItem(), Observable by BaseObservable() {
    val selectable = true
    val selected = ObservableBoolean(isSelected)

    override fun getLayoutRes(): Int = R.layout.item_stage_selector

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = onSelected()
}

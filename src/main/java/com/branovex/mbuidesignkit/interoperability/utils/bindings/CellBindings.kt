/*
 * Data binding adapter that assigns a CellTitleStyle from layout XML to any MBBaseMultiLineCell
 * subclass.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter

import com.branovex.mbuidesignkit.components.cells.CellTitleStyle
import com.branovex.mbuidesignkit.interoperability.components.cells.MBBaseMultiLineCell

@BindingAdapter("titleStyle")
fun MBBaseMultiLineCell.setTitleStyle(titleStyle: CellTitleStyle){
    this.titleStyle = titleStyle
}

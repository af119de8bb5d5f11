/*
 * Fixed color resources for recycler items, black for enabled and grey for disabled, whatever the
 * item's own state is.
 */
package com.ixtatia.mbappfamily.utils.extensions

import androidx.annotation.ColorRes
import com.ixtatia.mbappfamily.R
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

@ColorRes
fun MBBaseRecyclerItem.getEnabledColorRes() = R.color.fix_black

@ColorRes
fun MBBaseRecyclerItem.getDisabledColorRes() = R.color.grey_2

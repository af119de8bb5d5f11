/*
 * Maps each accordion state to its arrow icon: up when expanded, down when collapsed.
 */
package com.ixtatia.mycar.screen.mystarview

import com.ixtatia.mycar.core.ui.contract.R

enum class AccordionState(val iconImageResId: Int) {

    EXPANDED(R.drawable.ic_arrow_up_24dp),
    COLLAPSED(R.drawable.ic_arrow_down_24dp)
}

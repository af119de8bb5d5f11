package com.ixtatia.mbappfamily.views.monthpicker

import android.view.View

/** The widths the month list centres its items with: the screen's and each month item's. */
internal interface PickableMonthItemWidthProvider {
    fun provideScreenWidth(): Int

    fun provideWidth(view: View): Int
}

// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
}

// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private boolean drawValues = true;
    private List<Integer> valueTextColors = new ArrayList<>();

    public BarData(BarDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<BarDataSet> getDataSets() { return dataSets; }

    /** The number of entries of all the data sets together. */
    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : dataSets) count += set.getEntries().size();
        return count;
    }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValues() { return drawValues; }

    public void setValueTextColors(List<Integer> colors) { valueTextColors = colors; }

    public List<Integer> getValueTextColors() { return valueTextColors; }
}

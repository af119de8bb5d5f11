// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

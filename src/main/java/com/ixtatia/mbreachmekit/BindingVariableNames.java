package com.ixtatia.mbreachmekit;

import android.util.SparseArray;

// Data binding variable ids mapped to their names.
public abstract
class BindingVariableNames {
    /**
     * Sized for exactly the three ids put below; id 0 is "_all".
     */
    public static final SparseArray variableNames = new SparseArray<>(3);

    static {
        variableNames.put(0, "_all");
        variableNames.put(1, "item");
        variableNames.put(2, "model");
    }
}

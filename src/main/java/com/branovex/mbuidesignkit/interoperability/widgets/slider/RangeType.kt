package com.branovex.mbuidesignkit.interoperability.widgets.slider

/**
 * [RangeType] - defines the range type. Can be set via XML:
 * - `single` - default range. Accepts a value of integer type (0);
 * - `dual` - range with two thumbs. Accepts a value of integer type (1);
 *
 */
public enum class RangeType {
    /**
     * XML rangeType indexes entries by position; reordering changes its meaning.
     */
    SINGLE,
    DUAL,
}

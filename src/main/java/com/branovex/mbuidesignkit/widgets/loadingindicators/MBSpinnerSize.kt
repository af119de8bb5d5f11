/*
 * Public size choice for MBSpinner, later mapped to stroke width and theme dimensions.
 */
package com.branovex.mbuidesignkit.widgets.loadingindicators

enum class MBSpinnerSize {
    Default, Small, Large
}

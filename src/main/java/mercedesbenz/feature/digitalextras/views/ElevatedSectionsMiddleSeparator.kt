/*
 * A ConstraintLayout that inflates the view_elevated_sections_middle_separator layout into itself
 * as its children. It does this whichever of the three standard view constructors is called, so it
 * works from code or from XML.
 */
package mercedesbenz.feature.digitalextras.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mercedesbenz.feature.digitalextras.R

internal class ElevatedSectionsMiddleSeparator : ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_elevated_sections_middle_separator, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_elevated_sections_middle_separator, this, true)
    }

    /**
     * No constructor delegates to another, so each one must inflate for itself. A new constructor
     * without the inflate call would give an empty view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_elevated_sections_middle_separator, this, true)
    }
}

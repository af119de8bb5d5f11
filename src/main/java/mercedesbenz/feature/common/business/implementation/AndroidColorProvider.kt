/*
 * Supplies colors to ColorProvider callers, either straight from a color resource or by resolving
 * a theme attribute against a fresh theme built from the design kit's active style.
 */
package mercedesbenz.feature.common.business.implementation

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.provider.ColorProvider

class AndroidColorProvider(private val context: Context) : ColorProvider {
    override fun getColor(@ColorRes resourceId: Int): Int {
        return ContextCompat.getColor(context, resourceId)
    }

    // Resolves the attribute against the style of the currently active design kit theme
    @ColorInt
    override fun getThemeColor(@AttrRes attrId: Int): Int {
        val mockApplicableTypedValue = TypedValue()
        // This when is used as an expression with no else branch, so it must cover every MBTheme
        // value to compile.
        val styleRes = when (MBUIDesignKit.currentTheme.theme) {
            MBTheme.DEFAULT -> R.style.Theme_MBUiDesignKit_Default
            MBTheme.CLASSIC -> R.style.Theme_MBUiDesignKit_Classic
            MBTheme.MAYBACH -> R.style.Theme_MBUiDesignKit_Maybach
            MBTheme.AMG -> R.style.Theme_MBUiDesignKit_Amg
        }
        // A new Theme is built here, so the context's own theme is neither read nor changed.
        with(context.resources.newTheme()) {
            applyStyle(styleRes, true)
            resolveAttribute(attrId, mockApplicableTypedValue, true)
        }
        // Only the resource id is read, so the attribute is expected to resolve to a color
        // resource rather than an inline color value.
        val colorResId = mockApplicableTypedValue.resourceId
        return ContextCompat.getColor(context, colorResId)
    }
}

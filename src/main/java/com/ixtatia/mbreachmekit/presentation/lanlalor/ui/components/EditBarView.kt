package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mbreachmekit.core.utils.MBZalriDexPreview
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.White
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Keeps no state of its own. The `checked` value, the callback and the icon type go straight to
 * the checkbox.
 */
@Composable
fun EditBarView(
    modifier: Modifier = Modifier,
    checked: Boolean,
    messageCountText: String,
    onCheckedChange: (Boolean) -> Unit,
    type: CheckboxIconType = CheckboxIconType.CHECK
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MBThemeProvider.colorScheme.grey1)
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MBCheckBox(checked = checked, onCheckedChange = onCheckedChange, type = type)
        Spacer(modifier = Modifier.width(width = MBUnit_x3))
        // The text colour is fixed, while the background is taken from the theme's grey1.
        MBText(text = messageCountText, textStyle = MBTextStyle.SUBTITLE2, color = White)
    }
}

@MBZalriDexPreview
@Composable
fun PreviewEditBarView() {
    // The shared preview content is rendered inside the design theme.
    MBUiDesignTheme {
        EditBarViewLambdas.lambda()
    }
}

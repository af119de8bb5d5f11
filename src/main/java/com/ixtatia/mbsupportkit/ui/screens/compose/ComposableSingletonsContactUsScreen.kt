package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

// Hint text shown with the message data on the contact screen
internal val messageDataHintContent: @Composable () -> Unit = {
    MBText(
        text = stringResource(R.string.rssm_message_data_hint_content),
        style = MBTextStyle.BODY,
        modifier = Modifier.padding(
            horizontal = MBUnit_x4,
            vertical = MBUnit_x5
        )
    )
}

package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

// Success icon and text shown after a message was sent
internal val sentMessageSuccessContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_network_success),
        contentDescription = null,
        modifier = Modifier.padding(
            top = MBUnit_x5
        )
    )
    MBText(
        text = stringResource(R.string.rssm_sent_message_success_text),
        style = MBTextStyle.BODY,
        modifier = Modifier.padding(vertical = MBUnit_x5)
    )
}

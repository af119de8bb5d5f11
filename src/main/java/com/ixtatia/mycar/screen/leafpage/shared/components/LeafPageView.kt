package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.R

/**
 * The frame of a compose leaf page: a header with the title, a close button (a back button on a sub leaf page) and
 * an optional end action, then the content. A page with unsaved changes gets discard and save actions below the
 * content.
 */
@Composable
fun LeafPageView(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    showTopBar: Boolean = true,
    isSubLeafPage: Boolean = false,
    showCloseButton: Boolean = true,
    endActionIcon: EndActionIcon? = null,
    isScrollable: Boolean = false,
    isLoading: Boolean = false,
    showContent: Boolean = true,
    positiveNegativeAction: PositiveNegativeAction? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        if (showTopBar) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.size(48.dp)) {
                    if (showCloseButton) {
                        IconButton(onClick = onCloseClick) {
                            Icon(
                                painter = painterResource(if (isSubLeafPage) R.drawable.ic_back else R.drawable.ic_close),
                                contentDescription = null
                            )
                        }
                    }
                }
                Text(text = title, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                Box(modifier = Modifier.size(48.dp)) {
                    endActionIcon?.let {
                        IconButton(onClick = it.onIconClick) {
                            Icon(painter = painterResource(it.icon), contentDescription = null)
                        }
                    }
                }
            }
        }
        when {
            isLoading -> Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            showContent -> Column(
                modifier = Modifier.fillMaxWidth().weight(1f)
                    .let { if (isScrollable) it.verticalScroll(rememberScrollState()) else it },
                content = content
            )
        }
        positiveNegativeAction?.let { action ->
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                TextButton(onClick = action.negativeAction, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.leafpage_discard_changes))
                }
                TextButton(onClick = action.positiveAction, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.leafpage_save_changes))
                }
            }
        }
    }
}

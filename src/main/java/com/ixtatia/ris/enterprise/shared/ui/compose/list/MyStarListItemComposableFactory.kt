package com.ixtatia.ris.enterprise.shared.ui.compose.list

import androidx.compose.ui.unit.dp

/**
 * Shared 46 dp minimum height for list rows.
 */
val LIST_MIN_HEIGHT = 46.dp

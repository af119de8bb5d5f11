package com.ixtatia.mbidentityproviderkit.ui.scanner

import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState

/**
 * The default screen state to start with.
 */
internal val DEFAULT_SCREEN_STATE = ScanScreenState.Loading


/**
 * The default upload successful value to start with.
 */
private const val DEFAULT_UPLOAD_SUCCESSFUL_VALUE = false

/**
 * The default title value to start with.
 */
private const val DEFAULT_TITLE = ""

/**
 * The default scan title text value to start with.
 */
private const val DEFAULT_SCAN_TITLE_TEXT = ""

/**
 * The default scan mode header visibility value to start with.
 */
private const val DEFAULT_SCAN_MODE_HEADER_VISIBILITY = false

/**
 * Default hold still time in milliseconds.
 */
private const val DEFAULT_HOLD_STILL_TIME_MS = 1500L

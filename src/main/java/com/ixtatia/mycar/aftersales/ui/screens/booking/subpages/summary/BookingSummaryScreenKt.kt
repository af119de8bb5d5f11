package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

// Shared constants for mandatory field markers and the comment length limit.
private const val MANDATORY_FIELD = "*"

/**
 * File-private, so changing this affects only limits applied in this file.
 */
private const val MAX_COMMENT_CHARACTERS_SIZE = 300

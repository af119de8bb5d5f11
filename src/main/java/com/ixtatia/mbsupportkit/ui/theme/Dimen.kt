package com.ixtatia.mbsupportkit.ui.theme

import androidx.compose.ui.unit.dp

/**
 * FAQ header image height
 */
val FaqHeaderImageHeight = 238.dp

/**
 * FAQ ContactUs image height
 */
val FaqContactUsImageHeight = 148.dp

/**
 * Maximum height for the calender dialog
 */
val CalenderDialogMaxHeight = 450.dp

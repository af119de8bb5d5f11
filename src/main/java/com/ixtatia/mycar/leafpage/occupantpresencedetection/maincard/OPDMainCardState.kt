/*
 * Detection states, each mapped to a MainCardConfig by the content provider.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard

enum class OPDMainCardState { Disabled, Active, NotAvailable, Off, DisabledOff, ACOn }

/*
 * The only popup state the main card has.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard

enum class OPDMainCardPopupState { Default }

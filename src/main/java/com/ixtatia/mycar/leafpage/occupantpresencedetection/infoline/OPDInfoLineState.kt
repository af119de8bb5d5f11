/*
 * Colour levels that the info line content provider maps to info line variants.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline

enum class OPDInfoLineState { GREY, YELLOW, RED }

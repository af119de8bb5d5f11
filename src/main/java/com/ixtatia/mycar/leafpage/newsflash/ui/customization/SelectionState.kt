/*
 * Three selection levels the customization view state reports: all, partially or none.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

enum class SelectionState {
  ALL, PARTIALLY, NONE
}

package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

/**
 * The popup behind the status line of the occupant presence detection leaf page (see
 * OccupantPresenceDetectionStatusLineActionsContentProvider).
 */
enum class OPDStatusLinePopupState {
  ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, ELEVEN, TWELVE, THIRTEEN, FOURTEEN, FIFTEEN, SIXTEEN
}

package com.ixtatia.mycar.screen.hometab.items.alerts

/** An alert of the home screen, as the main activity's handler is told of it (no handler reads its content). */
class HomeAlertsData

/*
 * Holds alert widget data: a has-alerts flag and the alert list.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.service.alert

import com.ixtatia.ris.enterprise.shared.appwidget.service.AppWidgetAlert

data class AppWidgetAlertViewState(val hasAlerts: Boolean, val alerts: List<AppWidgetAlert>)

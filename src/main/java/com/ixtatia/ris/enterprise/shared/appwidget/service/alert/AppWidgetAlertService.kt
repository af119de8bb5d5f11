package com.ixtatia.ris.enterprise.shared.appwidget.service.alert

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus

/** The alerts that the app widget shows for the selected vehicle, the latest reported first. */
class AppWidgetAlertService(private val alertFactories: List<AppWidgetAlertFactory>) {
    fun getAlertViewState(carStatus: CarStatus?): AppWidgetAlertViewState {
        val alerts = carStatus?.let { status -> alertFactories.mapNotNull { it.create(status) } }
            .orEmpty()
            .sortedByDescending { it.updateTime }
        return AppWidgetAlertViewState(alerts.isNotEmpty(), alerts)
    }
}

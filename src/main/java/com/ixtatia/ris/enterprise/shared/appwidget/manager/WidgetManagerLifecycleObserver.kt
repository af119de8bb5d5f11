package com.ixtatia.ris.enterprise.shared.appwidget.manager

import androidx.lifecycle.DefaultLifecycleObserver

/** Keeps the home screen widgets up to date while the app's process runs. */
interface WidgetManagerLifecycleObserver : DefaultLifecycleObserver

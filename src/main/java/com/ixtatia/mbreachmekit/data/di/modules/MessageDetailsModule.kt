/*
 * Koin definitions for the message detail view model and a web action controller bound to its
 * interface type.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview.JavaScriptWebActionController
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview.WebActionController
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val messageDetailsModule = module {

    viewModelOf(::MessageDetailsViewModel)
    // Requests for WebActionController get one shared JavaScriptWebActionController, and get()
    // fills its constructor argument from the graph.
    single<WebActionController> { JavaScriptWebActionController(get()) }
}

package com.ixtatia.mycar.usfeature.history.compose

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import com.ixtatia.mycar.screen.leafpage.vehicleservice.history.VehicleServiceDiagnosticsTabDialog
import com.ixtatia.mycar.usfeature.databinding.FragmentContainerVehicleServiceDiagnosticsTabDialogBinding

/**
 * The diagnostics tab of the US vehicle service page: the fragment container of its layout, holding
 * [VehicleServiceDiagnosticsTabDialog] (next service texts, car health, upcoming appointment banner) as a child of the
 * fragment that shows the tabs.
 */
@Composable
internal fun VehicleServiceDiagnosticsTabView() {
    val host = LocalView.current.findFragment<Fragment>()
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        val binding = FragmentContainerVehicleServiceDiagnosticsTabDialogBinding.inflate(LayoutInflater.from(context))
        binding.root.apply {
            doOnAttach {
                host.childFragmentManager.commit {
                    replace(binding.fragmentContainerVehicleServiceDiagnosticDialog.id, VehicleServiceDiagnosticsTabDialog())
                }
            }
        }
    })
}

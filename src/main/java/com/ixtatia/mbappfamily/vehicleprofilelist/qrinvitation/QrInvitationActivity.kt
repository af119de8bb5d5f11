/*
 * Shows the invitation QR code for a vehicle and an optional local profile. getStartIntent packs
 * both ids, and createViewModel hands them to the model's factory. The activity observes the
 * model: it decodes each set of QR bytes into a bitmap and reports success or failure back. It
 * closes on the finish event and opens a retry or cancel dialog on the error event.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityQrInvitationBinding
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

/**
 * Shows the QR code that invites a new user to the vehicle (for the chosen local profile, if any): the new user
 * scans it with their app.
 */
class QrInvitationActivity : MBToolbarActivity<ActivityQrInvitationBinding, QrInvitationViewModel>() {

    override fun getContentLayoutRes(): Int = R.layout.activity_qr_invitation

    override fun getContentModelId(): Int = BR.model

    override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.CLOSE

    override fun getToolbarTitle(): String = getString(R.string.user_management_add_user)

    override fun createViewModel(): QrInvitationViewModel {
        // orEmpty turns a missing extra into an empty string instead of null.
        val factory = QrInvitationViewModelFactory(
            intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty(),
            intent.getStringExtra(ARG_CORRELATION_ID).orEmpty()
        )
        // An existing model survives configuration changes, and the factory is used only when
        // there is none yet.
        return ViewModelProvider(this, factory).get(QrInvitationViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityQrInvitationBinding) {
        super.onContentBindingCreated(binding)
        // A new observer gets the latest value from LiveData, so after a rotation the image is
        // redrawn from the bytes the model already holds.
        viewModel.qrCreated.observe(this, Observer { bytes ->
            val qrCode = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (qrCode != null) {
                binding.ivQrImage.setImageBitmap(qrCode)
                // The model learns of success only after the bitmap is on screen.
                viewModel.qrDisplayFinished()
            } else {
                // A failed decode is reported to the model instead of being shown, so the model
                // decides what follows.
                viewModel.qrDisplayFailed()
            }
        })
        viewModel.finishEvent.observe(this, LiveEventObserver<Unit> { finish() })
        viewModel.errorEvent.observe(this, LiveEventObserver<Unit> { showErrorDialog() })
    }

    /**
     * Retry asks the model for a new QR code and keeps the screen open. Cancel closes the screen.
     */
    private fun showErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_retry)) { viewModel.createQrInvitation() }
            .withNegativeButton(getString(R.string.general_cancel)) { finish() }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_ERROR)
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.qrinvitation.finorvin"
        private const val ARG_CORRELATION_ID = "arg.qrinvitation.correlationid"
        /**
         * The tag names the dialog in the fragment manager.
         */
        private const val DIALOG_TAG_ERROR = "dialog.tag.qrinvitation.error"

        /** [correlationId]: the local profile the new user is connected to; empty for none. */
        fun getStartIntent(context: Context, finOrVin: String, correlationId: String): Intent =
            Intent(context, QrInvitationActivity::class.java).apply {
                // These keys must match the ones createViewModel reads.
                putExtra(ARG_FIN_OR_VIN, finOrVin)
                putExtra(ARG_CORRELATION_ID, correlationId)
            }
    }
}

/*
 * Android view for the resend-confirmation module: a button with a progress indicator, inflated
 * from its own layout. Idle applies visible() to the module and wires the button to the state's
 * action. Progress disables the button and shows the indicator. Sent and Error only show a
 * positive or negative toast.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.resendconfirmation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.esky.R
import com.lorrerio.v2.presentation.extensions.invisible
import com.lorrerio.v2.presentation.extensions.visible
import com.lorrerio.v2.widget.toast.EskyToast
import com.lorrerio.v2.widget.toast.EskyToastView

class ResendConfirmationModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), ResendConfirmationModule.View {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_resend_confirmation_module, this, true)
    }

    private val button: Button = findViewById(R.id.resend_confirmation_button)!!
    private val progress: View = findViewById(R.id.resend_confirmation_progress)!!

    private fun toast(text: String, type: EskyToastView.Type) =
        EskyToast.create(context, EskyToastView.ViewModel(text = text, type = type)).show()

    override fun render(viewModel: ResendConfirmationModule.View.ViewModel) {
        when (viewModel) {
            is ResendConfirmationModule.View.ViewModel.Idle -> {
                // Applied to this module view itself, not to one of its children.
                visible()
                button.isEnabled = true
                progress.invisible()
                // The listener is replaced on each Idle, so a click calls the action of the latest
                // state.
                button.setOnClickListener { viewModel.action() }
            }
            // The listener stays in place. The disabled button is what prevents a second click
            // while a request is pending.
            ResendConfirmationModule.View.ViewModel.Progress -> {
                button.isEnabled = false
                progress.visible()
            }
            is ResendConfirmationModule.View.ViewModel.Sent -> toast(viewModel.message, EskyToastView.Type.POSITIVE)
            is ResendConfirmationModule.View.ViewModel.Error -> toast(viewModel.errorMessage, EskyToastView.Type.NEGATIVE)
        }
    }
}

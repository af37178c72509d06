/*
 * Renders the account binding states in an inflated layout with an icon, a button and a progress
 * bar. Each constructor inflates the binding, so it is ready before render runs. The interactive
 * and error states enable the button with its idle text and hide the bar. Progress disables the
 * button and shows the bar. Success and error show a positive or negative toast.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.lorrerio.v2.databinding.ViewAccountBindingModuleBinding
import com.lorrerio.v2.presentation.extensions.invisible
import com.lorrerio.v2.presentation.extensions.visible
import com.lorrerio.v2.widget.toast.EskyToast
import com.lorrerio.v2.widget.toast.EskyToastView
import com.esky.R

class AccountBindingModuleView : RelativeLayout, AccountBindingModule.View {

    lateinit var binding: ViewAccountBindingModuleBinding

    constructor(context: Context) : super(context) {
       inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view as its child.
        binding = ViewAccountBindingModuleBinding.inflate(inflater, this, true)
    }

    private fun resetToIdle() {
        binding.accountBindingButton.isEnabled = true
        binding.accountBindingButton.setText(R.string.account_binding_button_action)

        binding.accountBindingProgressBar.invisible()
    }

    private fun showProgress() {
        binding.accountBindingButton.isEnabled = false
        binding.accountBindingButton.setText(R.string.account_binding_button_progress)

        binding.accountBindingProgressBar.visible()
    }

    private fun invokeAction(viewModel: AccountBindingModule.View.ViewModel, view: View) {
        // Holds because this is only called from the click listener set in the interactive branch
        // of render.
        with(viewModel as AccountBindingModule.View.ViewModel.AccountBinding) {
            this.action()
        }
    }

    override fun render(viewModel: AccountBindingModule.View.ViewModel) {
        when(viewModel) {
            is AccountBindingModule.View.ViewModel.AccountBinding -> {
                resetToIdle()
                binding.accountBindingIcon.setImageResource(viewModel.iconResId)
                // The listener keeps this view model until the next interactive state replaces it.
                // After an error the button is enabled again, so a click re-runs the same action.
                binding.accountBindingButton.setOnClickListener {
                    invokeAction(viewModel, it)
                }
            }
            AccountBindingModule.View.ViewModel.Progress -> showProgress()
            // Shows only a toast, leaving the disabled button and visible progress bar from the
            // progress state unchanged.
            AccountBindingModule.View.ViewModel.Success -> {
                EskyToast.create(context, EskyToastView.ViewModel(
                    text = context.getString(R.string.account_binding_success),
                    type = EskyToastView.Type.POSITIVE
                )).show()
            }
            is AccountBindingModule.View.ViewModel.Error -> {
                resetToIdle()
                EskyToast.create(context, EskyToastView.ViewModel(
                    text = viewModel.errorMessage,
                    type = EskyToastView.Type.NEGATIVE
                )).show()
            }
        }
    }
}

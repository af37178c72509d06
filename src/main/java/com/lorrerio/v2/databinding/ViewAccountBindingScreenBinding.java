/*
 * View binding for the account binding screen layout: inflate() creates it without attaching, and
 * bind() requires an AccountBindingModuleView child and exposes it beside the RelativeLayout root.
 */
package com.lorrerio.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrerio.v2.presentation.userzone.accountbinding.module.AccountBindingModuleView;
import com.esky.R;

public final class ViewAccountBindingScreenBinding implements ViewBinding {

    @NonNull
    public final AccountBindingModuleView accountBindingModule;

    @NonNull
    private final RelativeLayout rootView;

    private ViewAccountBindingScreenBinding(@NonNull RelativeLayout relativeLayout, @NonNull AccountBindingModuleView accountBindingModuleView) {
        this.rootView = relativeLayout;
        this.accountBindingModule = accountBindingModuleView;
    }

    @NonNull
    public static ViewAccountBindingScreenBinding bind(@NonNull View view) {
        // A null lookup means the view has no child with the module ID, and bind() then throws
        // instead of returning a partial binding.
        AccountBindingModuleView accountBindingModuleView = (AccountBindingModuleView) ViewBindings.findChildViewById(view, R.id.account_binding_module);
        if (accountBindingModuleView != null) {
            // The root view is cast to RelativeLayout, so bind() only accepts views of that type.
            return new ViewAccountBindingScreenBinding((RelativeLayout) view, accountBindingModuleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.account_binding_module)));
    }

    @NonNull
    public static ViewAccountBindingScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload: null parent and no attachment, so the root gets no layout
        // parameters from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAccountBindingScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; attachment happens below only on request, and a true
        // flag with a null parent throws at addView.
        View viewInflate = layoutInflater.inflate(R.layout.view_account_binding_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * View binding for the account binding activity layout: inflate() creates the layout, and bind()
 * locates its single required child, an AccountBindingScreenView, and wraps it together with the
 * RelativeLayout root for direct field access.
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

import com.lorrerio.v2.presentation.userzone.accountbinding.screen.AccountBindingScreenView;
import com.esky.R;

public final class ActivityAccountBindingBinding implements ViewBinding {

    @NonNull
    public final AccountBindingScreenView accountBindingScreen;

    @NonNull
    private final RelativeLayout rootView;

    private ActivityAccountBindingBinding(@NonNull RelativeLayout relativeLayout, @NonNull AccountBindingScreenView accountBindingScreenView) {
        this.rootView = relativeLayout;
        this.accountBindingScreen = accountBindingScreenView;
    }

    @NonNull
    public static ActivityAccountBindingBinding bind(@NonNull View view) {
        AccountBindingScreenView accountBindingScreenView = (AccountBindingScreenView) ViewBindings.findChildViewById(view, R.id.account_binding_screen);
        if (accountBindingScreenView != null) {
            // The passed view must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityAccountBindingBinding((RelativeLayout) view, accountBindingScreenView);
        }
        // The message includes the resource name looked up from the ID, identifying which required
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.account_binding_screen)));
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters;
        // attaching is done manually below, and passing attachToParent true with a null parent
        // fails at addView.
        View viewInflate = layoutInflater.inflate(R.layout.activity_account_binding, viewGroup, false);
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

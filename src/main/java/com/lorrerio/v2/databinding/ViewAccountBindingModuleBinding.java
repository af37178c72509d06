/*
 * View binding for the account binding module layout, which requires five children: a button, an
 * icon, a message text, a progress bar and a title text. bind() checks them in that order and
 * fails on the first one absent. Only the root, button, icon and progress bar are kept as fields;
 * the two text views are checked for presence but not stored.
 */
package com.lorrerio.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrerio.v2.widget.ThemedButton;
import com.lorrerio.v2.widget.ThemedTextView;
import com.esky.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ViewAccountBindingModuleBinding implements ViewBinding {

    @NonNull
    public final ThemedButton accountBindingButton;

    @NonNull
    public final ImageView accountBindingIcon;

    @NonNull
    public final MaterialProgressBar accountBindingProgressBar;

    @NonNull
    private final RelativeLayout rootView;

    private ViewAccountBindingModuleBinding(@NonNull RelativeLayout relativeLayout, @NonNull ThemedButton themedButton, @NonNull ImageView imageView, @NonNull ThemedTextView messageView, @NonNull MaterialProgressBar materialProgressBar, @NonNull ThemedTextView titleView) {
        this.rootView = relativeLayout;
        this.accountBindingButton = themedButton;
        this.accountBindingIcon = imageView;
        this.accountBindingProgressBar = materialProgressBar;
    }

    @NonNull
    public static ViewAccountBindingModuleBinding bind(@NonNull View view) {
        // missingId is updated just before each lookup, so when a lookup returns null it still
        // names that view; for example, if the button and icon are found but the message is not,
        // the exception reports account_binding_message.
        int missingId = R.id.account_binding_button;
        ThemedButton themedButton = (ThemedButton) ViewBindings.findChildViewById(view, R.id.account_binding_button);
        if (themedButton != null) {
            missingId = R.id.account_binding_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.account_binding_icon);
            if (imageView != null) {
                missingId = R.id.account_binding_message;
                ThemedTextView messageView = (ThemedTextView) ViewBindings.findChildViewById(view, R.id.account_binding_message);
                if (messageView != null) {
                    missingId = R.id.account_binding_progress_bar;
                    MaterialProgressBar materialProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(view, R.id.account_binding_progress_bar);
                    if (materialProgressBar != null) {
                        missingId = R.id.account_binding_title;
                        ThemedTextView titleView = (ThemedTextView) ViewBindings.findChildViewById(view, R.id.account_binding_title);
                        if (titleView != null) {
                            // Reached only when all five lookups succeed; the root is cast to
                            // RelativeLayout, which throws ClassCastException for any other root
                            // type.
                            return new ViewAccountBindingModuleBinding((RelativeLayout) view, themedButton, imageView, messageView, materialProgressBar, titleView);
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to this line, so one throw covers all five
        // missing-view cases.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewAccountBindingModuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the optional parent only provides layout parameters; with
        // attachToParent true the parent must be non-null or addView throws. This class has no
        // single-argument inflate overload, so callers always pass a parent or null together with
        // the flag.
        View viewInflate = layoutInflater.inflate(R.layout.view_account_binding_module, viewGroup, false);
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

/*
 * View binding for the deals list map module layout: bind() requires a close button child and
 * wraps it with the RelativeLayout root, and inflate() creates the layout and optionally attaches
 * it to a parent.
 */
package com.lorrerio.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esky.R;

public final class ViewRegularDealsListHuaweiMapModuleBinding implements ViewBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    private final RelativeLayout rootView;

    private ViewRegularDealsListHuaweiMapModuleBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton) {
        this.rootView = relativeLayout;
        this.closeButton = imageButton;
    }

    @NonNull
    public static ViewRegularDealsListHuaweiMapModuleBinding bind(@NonNull View view) {
        // If the close button is missing, the lookup returns null and the code below throws a
        // NullPointerException naming the close_button resource.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.close_button);
        if (imageButton != null) {
            return new ViewRegularDealsListHuaweiMapModuleBinding((RelativeLayout) view, imageButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.close_button)));
    }

    @NonNull
    public static ViewRegularDealsListHuaweiMapModuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Only this three-argument inflate exists; the parent may be null only when attachToParent
        // is false, since attaching calls addView on it.
        View viewInflate = layoutInflater.inflate(R.layout.view_regular_deals_list_huawei_map_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root view that bind() received.
        return this.rootView;
    }
}

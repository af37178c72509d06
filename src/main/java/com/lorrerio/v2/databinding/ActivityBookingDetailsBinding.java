/*
 * Binds the booking-details activity layout, a RelativeLayout root holding one
 * BookingDetailsScreenView, and keeps typed references to both. Both inflate paths end in bind,
 * which finds the child view by ID and fails fast if it is absent.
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

import com.lorrerio.v2.presentation.userzone.bookingdetails.screen.BookingDetailsScreenView;
import com.esky.R;

public final class ActivityBookingDetailsBinding implements ViewBinding {

    @NonNull
    public final BookingDetailsScreenView bookingDetailsScreenView;

    @NonNull
    private final RelativeLayout rootView;

    private ActivityBookingDetailsBinding(@NonNull RelativeLayout relativeLayout, @NonNull BookingDetailsScreenView bookingDetailsScreenView) {
        this.rootView = relativeLayout;
        this.bookingDetailsScreenView = bookingDetailsScreenView;
    }

    @NonNull
    public static ActivityBookingDetailsBinding bind(@NonNull View view) {
        // findChildViewById searches the views below the root, not the root itself.
        BookingDetailsScreenView bookingDetailsScreenView = (BookingDetailsScreenView) ViewBindings.findChildViewById(view, R.id.booking_details_screen_view);
        if (bookingDetailsScreenView != null) {
            return new ActivityBookingDetailsBinding((RelativeLayout) view, bookingDetailsScreenView);
        }
        // A layout without the child throws here with the ID's resource name, instead of returning
        // a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.booking_details_screen_view)));
    }

    @NonNull
    public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
        // done separately below, and attachToParent true needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_booking_details, viewGroup, false);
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

/*
 * Binds the booking-details screen layout: a LinearLayout root and three module views, the
 * details, resend-confirmation and access-expired modules, held as non-null fields. bind looks
 * them up in that order and stops at the first one missing; inflate always parses the layout
 * without attaching, attaches it if asked, and then runs bind.
 */
package com.lorrerio.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrerio.v2.presentation.userzone.bookingdetails.accessexpired.AccessExpiredModuleView;
import com.lorrerio.v2.presentation.userzone.bookingdetails.module.BookingDetailsModuleView;
import com.lorrerio.v2.presentation.userzone.bookingdetails.resendconfirmation.ResendConfirmationModuleView;
import com.esky.R;

public final class ViewBookingDetailsScreenBinding implements ViewBinding {

    @NonNull
    public final BookingDetailsModuleView bookingDetailsModuleView;

    @NonNull
    public final ResendConfirmationModuleView resendConfirmationModule;

    @NonNull
    public final AccessExpiredModuleView accessExpiredModule;

    @NonNull
    private final LinearLayout rootView;

    private ViewBookingDetailsScreenBinding(@NonNull LinearLayout linearLayout, @NonNull BookingDetailsModuleView bookingDetailsModuleView,
            @NonNull ResendConfirmationModuleView resendConfirmationModule, @NonNull AccessExpiredModuleView accessExpiredModule) {
        this.rootView = linearLayout;
        this.bookingDetailsModuleView = bookingDetailsModuleView;
        this.resendConfirmationModule = resendConfirmationModule;
        this.accessExpiredModule = accessExpiredModule;
    }

    @NonNull
    public static ViewBookingDetailsScreenBinding bind(@NonNull View view) {
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // below names that view; if the details module is missing, the other two are never
        // searched for.
        int missingId = R.id.booking_details_module_view;
        BookingDetailsModuleView bookingDetailsModuleView = (BookingDetailsModuleView) ViewBindings.findChildViewById(view, missingId);
        if (bookingDetailsModuleView != null) {
            missingId = R.id.resend_confirmation_module;
            ResendConfirmationModuleView resendConfirmationModule = (ResendConfirmationModuleView) ViewBindings.findChildViewById(view, missingId);
            if (resendConfirmationModule != null) {
                missingId = R.id.access_expired_module;
                AccessExpiredModuleView accessExpiredModule = (AccessExpiredModuleView) ViewBindings.findChildViewById(view, missingId);
                if (accessExpiredModule != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root throws
                    // ClassCastException here.
                    return new ViewBookingDetailsScreenBinding((LinearLayout) view, bookingDetailsModuleView, resendConfirmationModule, accessExpiredModule);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewBookingDetailsScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so viewGroup only supplies layout params; attachToParent true then
        // adds the view to viewGroup, which must be non-null for that.
        View viewInflate = layoutInflater.inflate(R.layout.view_booking_details_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

package com.lorrerio.v2.presentation.userzone.bookingdetails.screen;

import com.lorrerio.v2.dagger.BaseActivityComponent;

/**
 * Extends the base activity component with access to the booking details screen.
 */
public interface BookingDetailsComponent extends BaseActivityComponent {
    BookingDetailsScreen screen();
}

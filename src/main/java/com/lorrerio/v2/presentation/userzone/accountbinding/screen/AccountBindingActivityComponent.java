/*
 * Component contract that hands out the account binding screen in addition to base activity
 * injection.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen;

import com.lorrerio.v2.dagger.BaseActivityComponent;

public interface AccountBindingActivityComponent extends BaseActivityComponent {
    AccountBindingScreen getScreen();
}

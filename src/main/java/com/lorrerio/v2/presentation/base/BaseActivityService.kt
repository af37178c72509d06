package com.lorrerio.v2.presentation.base

/** App-wide service handed to every BaseActivity. */
class BaseActivityService

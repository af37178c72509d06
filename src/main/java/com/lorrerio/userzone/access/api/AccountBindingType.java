/*
 * Enumerates account binding kinds; HUAWEI is its only constant.
 */
package com.lorrerio.userzone.access.api;

public enum AccountBindingType {
    HUAWEI
}

package com.huawei.hmf.tasks;

/** Stand-in for Huawei hmf `OnCanceledListener`. */
public interface OnCanceledListener {
    void onCanceled();
}

package com.huawei.hmf.tasks;

/** Stand-in for Huawei hmf `OnFailureListener`. */
public interface OnFailureListener {
    void onFailure(Exception e);
}

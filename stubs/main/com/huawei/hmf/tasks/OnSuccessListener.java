package com.huawei.hmf.tasks;

/** Stand-in for Huawei hmf `OnSuccessListener`. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

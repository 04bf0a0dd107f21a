package com.calrotec.menu.network;

import com.calrotec.menu.dto.BaseDTO;

/**
 * The callbacks of one request, on the main thread: onRequestSuccess for the success code,
 * onRequestError for any other code, or onNetworkFailure when there is no readable answer; then
 * onRequestFinish every time.
 */
public abstract class HttpDelegate<T> {

    public void onRequestSuccess(T dto) {
    }

    public void onRequestError(BaseDTO dto) {
    }

    public void onNetworkFailure(Exception exception) {
    }

    public void onRequestFinish() {
    }
}

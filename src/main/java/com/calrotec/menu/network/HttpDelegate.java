package com.calrotec.menu.network;

import com.calrotec.menu.dto.BaseDTO;

/**
 * The callbacks of one request, on the main thread; onRequestFinish comes last, every time.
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

/*
 * Callback that receives a request's parsed result on success, or its error message and code on
 * failure.
 */
package com.qualanor.fragments.api;

public interface RequestListener{

    public void onRequestComplete(RequestCode requestCode, Object result);
    public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode);

}

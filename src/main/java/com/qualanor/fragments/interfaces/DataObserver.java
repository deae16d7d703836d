/*
 * Callback contract through which model API calls report success or failure, each tagged with the
 * request code.
 */
package com.qualanor.fragments.interfaces;

import com.qualanor.fragments.api.RequestCode;

public interface DataObserver {
    void OnSuccess(RequestCode reqCode);

    void OnFailure(String ErrorMsg, RequestCode reqCode);
}

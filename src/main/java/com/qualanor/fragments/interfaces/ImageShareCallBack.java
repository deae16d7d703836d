/*
 * Declares one no-argument callback, onShareSuccess, for implementers to receive a share-success
 * notice.
 */
package com.qualanor.fragments.interfaces;

public interface ImageShareCallBack {
    void onShareSuccess();
}

/*
 * Declares seven request-type constants that carry no data or behavior here.
 */
package com.qualanor.fragments.enumeration;

public enum RequestType {
    GET,
    POST,
    POSTPAIR,
    STRING_REQUEST_GET,
    STRING_REQUESTPOST,
    JSON_REQUEST_GET,
    JSON_REQUEST_POST
}

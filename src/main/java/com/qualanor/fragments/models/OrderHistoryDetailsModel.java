/*
 * Serializable type whose only member is a package-private static field of its own type.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class OrderHistoryDetailsModel implements Serializable {

    static OrderHistoryDetailsModel orderHistoryDetailsModel;
}

/*
 * Serializable model type with no fields or methods of its own.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

public class OrderStatusHistory implements Serializable {
}

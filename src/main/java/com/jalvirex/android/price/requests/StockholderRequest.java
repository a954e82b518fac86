/*
 * Declares an empty class with no fields or methods.
 */
package com.jalvirex.android.price.requests;

public class StockholderRequest {
}

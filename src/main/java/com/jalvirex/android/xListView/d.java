/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvirex.android.xListView;

public class d {
}

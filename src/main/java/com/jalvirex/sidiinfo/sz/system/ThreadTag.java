/*
 * Constant tag strings for looking up threads; only launch is defined.
 */
package com.jalvirex.sidiinfo.sz.system;

public class ThreadTag {
    public static String launch = "launch";
}

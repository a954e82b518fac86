/*
 * Callback contract that takes a single int when some work completes.
 */
package com.jalvirex.sidiinfo.sz.request;

public interface after {
    public void handler(int data);
}

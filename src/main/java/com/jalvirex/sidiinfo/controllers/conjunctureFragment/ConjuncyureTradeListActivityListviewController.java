/*
 * Declares an empty public class with no fields, methods or listeners.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

public class ConjuncyureTradeListActivityListviewController {

}

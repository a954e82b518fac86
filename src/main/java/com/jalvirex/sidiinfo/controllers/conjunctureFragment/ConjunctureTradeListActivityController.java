/*
 * Declares an empty class with no fields or methods.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

public class ConjunctureTradeListActivityController {
}

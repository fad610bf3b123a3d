/*
 * Declares no methods; ViewSwapper is the type shown implementing it.
 */
package app.ui.viewswap;

public interface ViewSwapTarget { }

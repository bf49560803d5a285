/*
 * Plain mutable holder for a text label plus int color and icon values.
 */
package com.welnetro.vroot.spin.model;

public class LuckyItem {

    public String text;
    public int color;
    /**
     * Package-private, so only code in this package can read or set it.
     */
    int icon;
}

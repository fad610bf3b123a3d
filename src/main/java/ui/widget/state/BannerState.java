/*
 * Holds a banner's position, duration and total as plain mutable ints.
 */
package ui.widget.state;

public class BannerState {
    public int position;
    public int duration;
    public int total;
}

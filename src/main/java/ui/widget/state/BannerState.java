package ui.widget.state;

/**
 * Plain mutable holder; any field left unset stays 0.
 */
public class BannerState {
    public int count;
    public int delay;
    public int ratio;
}

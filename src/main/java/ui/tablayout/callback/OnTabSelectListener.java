/*
 * Callback that tab click handlers call with the clicked tab's index.
 */
package ui.tablayout.callback;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

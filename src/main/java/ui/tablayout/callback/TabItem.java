/*
 * Tab data: a title plus selected and unselected icon ints, both 0 by default.
 */
package ui.tablayout.callback;

public class TabItem {
    public int selectedIcon;
    public int unselectedIcon;
    public String title;

    public TabItem(String title) {
        this.title = title;
    }
}

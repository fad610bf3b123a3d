/*
 * Result step of the red dot refresh: casts the value to ItemListQuery and, on success, stores its
 * items and notifies listeners.
 */
package app.navigation;

import app.game.task.ItemListQuery;

public class RedDotUpdater extends ResultTask {

    public final RedDotManager manager;

    public RedDotUpdater(RedDotManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleValue(Object value) {
        ItemListQuery task = (ItemListQuery) value;
        if (task.success) {
            manager.updateCache(task.items);
            manager.notifyListeners();
        }
    }

}

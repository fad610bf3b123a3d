/*
 * Delivers the items of a finished TaskListRequest to the ListLoader's view. ListLoader posts it
 * on its handler after each successful page.
 */
package app.community;

import app.game.task.TaskListRequest;

public class ListNotifyTask implements Runnable {
    public final TaskListRequest data;
    public final ListLoader owner;

    @Override
    public void run() {
        owner.view.onItemsLoaded(data.items);
    }

    public ListNotifyTask(ListLoader owner, TaskListRequest data) {
        this.owner = owner;
        this.data = data;
    }
}

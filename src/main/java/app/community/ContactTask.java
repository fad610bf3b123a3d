/*
 * Produces a feedback request from the presenter's name and content, sends it, and returns the
 * FeedbackRequest itself so ContactCallback can read success and message.
 */
package app.community;

import app.game.task.FeedbackRequest;
import app.util.TextBuilder;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class ContactTask extends RequestTask {

    public final ContactPresenter presenter;

    public ContactTask(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object produce() {
        FeedbackRequest request = new FeedbackRequest();
        ContactPresenter contact = this.presenter;
        // The fields are read when produce runs, so they must be set before the task is run.
        String contactName = contact.name;
        String contactContent = contact.content;
        ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
        Hashtable<String, Object> ht = new Hashtable<String, Object>();
        TextBuilder.fillParams(10605, ht, "cmd", "contact", contactName);
        // fillParams fills in cmd and the contact entry; content is added separately to the same
        // table.
        ht.put("content", contactContent);
        requests.add(ht);
        request.request(request.new TaskDoneTask(), requests);
        return request;
    }
}

/*
 * Parses the text it holds into a ClassInfo list and hands that list to the holder's view. The
 * parsing happens inside run, on whatever thread runs it.
 */
package app.community;

import app.model.ClassInfo;

import java.util.List;

public class DeliverRunnable implements Runnable {

    public final TypedListLoader holder;
    public final String text;

    public DeliverRunnable(TypedListLoader holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        List<ClassInfo> result = ClassInfo.parseList(text);
        holder.view.onClassListLoaded(result);
    }
}

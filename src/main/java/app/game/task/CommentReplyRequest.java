/*
 * Loads replies to one comment. The main command 90309 pages through them, and on page 1 the batch
 * also carries 90308 and 90313. handleResult turns those two results into replyDetail and, through
 * Gson with StringListType, into the string list replyList.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.CommentInfo;

import com.google.gson.Gson;

import java.util.Hashtable;
import java.util.List;

/**
 * sends commentid, fetches commands 90309, 90308, 90313
 */
public class CommentReplyRequest extends BaseRequest<CommentInfo> {

    public CommentInfo replyDetail;// 90308
    public List<String> replyList;// 90313

    /**
     * On page 1 the batch order is [90308, 90313, 90309], since the two extra maps are added
     * before send appends params.
     */
    public CommentReplyRequest request(String commentId, int page, String lastId, int pageSize) {

        if (page == 1) {
            final Hashtable<String, Object> params = new Hashtable<String, Object>();
            params.put("cmd", 90308);
            requests.add(params);// commentDetail

            final Hashtable<String, Object> params2 = new Hashtable<String, Object>();
            params2.put("cmd", 90313);
            requests.add(params2);// replyList
        }

        params.put("commentid", commentId);

        send(90309, page, lastId, pageSize, CommentInfo.class);
        return this;
    }

    @Override
    public void handleResult(final int cmd, final String result, final String message) {
        if (!TextUtils.isEmpty(result)) {
            if (cmd == 90308) {
                replyDetail = CommentInfo.fromJson(result);
            } else if (cmd == 90313) {
                replyList = new Gson().fromJson(result, new StringListType().getType());
            }
        }
    }
}

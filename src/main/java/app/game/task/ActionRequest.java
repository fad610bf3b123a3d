/*
 * Fetches a page of comments with command 90304 for one id, typeid, sort and showaction. On page 1
 * it also batches one extra command ahead of it: 90303 when typeId equals TYPE_STRATEGY, or 90204
 * when it equals TYPE_NEWS. BaseRequest parses the 90304 result into response and passes the other
 * results to handleResult, which fills article or article2.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.Article;
import app.model.NewsArticle;
import app.model.CommentInfo;

import java.util.Hashtable;

public class ActionRequest extends BaseRequest<CommentInfo> {

	/**
	 * Some of these constants share a value (typeA, typeD and typeE are all 1), so the
	 * TYPE_STRATEGY check also matches typeB.
	 */
	public static int typeA = 1;
	public static int typeB = 2;
	public static int typeC = 0;
	public static int typeD = 1;
	public static int typeE = 1;
	public static int TYPE_STRATEGY = 2;
	public static int TYPE_NEWS = 3;
	public static int typeH = 4;

	/** Comment sort sent as "shorttype": newest first (the default, 0) or hottest first. */
	public static int SORT_NEW = 0;
	public static int SORT_HOT = 1;

	public Article article;// 90303
	public NewsArticle article2;// 90204

	/**
	 * With page 1 and typeId 3, the batch sent is [{cmd=90204}, {cmd=90304, id, typeid, shorttype,
	 * showaction, page, lastid, pagesize}], because the extra map is added to requests before send
	 * appends params. Other typeIds, and pages after the first, send only the 90304 map.
	 */
	public ActionRequest request(final String id, final int typeId, final int shortType, final int showAction,
			final int page, final String lastId, final int pageSize) {
		if (page == 1) {
			if (typeId == TYPE_STRATEGY) {
				final Hashtable<String, Object> params = new Hashtable<String, Object>();
				params.put("cmd", 90303);
				requests.add(params);
			} else if (typeId == TYPE_NEWS) {
				final Hashtable<String, Object> params2 = new Hashtable<String, Object>();
				params2.put("cmd", 90204);
				requests.add(params2);
			}
		}

		params.put("id", id);
		params.put("typeid", typeId);
		params.put("shorttype", shortType);
		params.put("showaction", showAction);

		send(90304, page, lastId, pageSize, CommentInfo.class);
		return this;
	}

	/**
	 * An empty result leaves article or article2 at its previous value; commands other than 90303
	 * and 90204 are ignored.
	 */
	@Override
	public void handleResult(final int cmd, final String result, final String message) {
		if (!TextUtils.isEmpty(result)) {
			if (cmd == 90303) {
				article = Article.fromJson(result);
			} else if (cmd == 90204) {
				article2 = NewsArticle.parse(result);
			}
		}
	}
}

/*
 * Base for paged command requests. send stores the main command id and element class, puts cmd,
 * page, lastid and pagesize into params, appends params to the requests batch and hands the batch
 * to request() with a UrlSource. Subclasses add entries to params, or extra command maps to
 * requests, before calling send. The main command's non-empty result is parsed into response;
 * every other result goes to handleResult.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.PageResult;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * base command request, assign a fetch command, process responses
 */
public class BaseRequest<M> extends CommandRequest {

	public ArrayList<Hashtable<String, Object>> requests = new ArrayList<Hashtable<String, Object>>();

	public int cmd;
	public Hashtable<String, Object> params = new Hashtable<String, Object>();

	public PageResult<M> response;
	@SuppressWarnings("rawtypes")
	public Class responseClass;

	/**
	 * Only a failure of the main command sets success to false and returns false; failures of
	 * other batched commands return true.
	 */
	@Override
	public boolean onFailure(int cmd, String message) {
		if (cmd == this.cmd) {
			this.message = message;
			success = false;

			// stop processing
			return false;
		}

		return true;
	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == this.cmd && !TextUtils.isEmpty(result)) {
			response = PageResult.parse(result, responseClass);
			success = true;
		} else {
			handleResult(cmd, result, message);
		}

		// continue processing
		return true;
	}

	public void handleResult(int cmd, String result, String message) {
		// overridden in subclass
		// called for results not handled as the page response
	}

	@SuppressWarnings("rawtypes")
	public BaseRequest send(String requestUrl, int cmd, int page, String lastId, int pageSize, Class responseClass) {
		// cmd must be set before request() because onSuccess and onFailure compare incoming
		// results against it. Hashtable rejects null values, so lastId must not be null.
		this.cmd = cmd;
		this.responseClass = responseClass;

		params.put("cmd", this.cmd);
		params.put("page", page);
		params.put("lastid", lastId);
		params.put("pagesize", pageSize);
		requests.add(params);

		request(new UrlSource(this, requestUrl), requests);
		return this;
	}

	@SuppressWarnings("rawtypes")
	public BaseRequest send(int cmd, int page, String lastId, int pageSize, Class responseClass) {
		return send(ApiUrls.getAppUrl(), cmd, page, lastId, pageSize, responseClass);
	}
}

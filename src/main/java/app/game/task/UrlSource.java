/*
 * Gives ApiRequest a fixed URL chosen at construction; BaseRequest.send uses it this way.
 */
package app.game.task;

import app.net.ApiRequest;

public class UrlSource extends ApiRequest {

	public final String url;

	public UrlSource(final BaseRequest base, String url) {
		super();
		this.url = url;
	}

	@Override
	public String getUrl() {
		return url;
	}
}

/*
 * Requests pages of CouponInfo with command 303 and an optype value, always routed to the union
 * URL.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.model.CouponInfo;

public class CouponListRequest extends BaseRequest<CouponInfo> {

	public CouponListRequest query(final int page, final String lastId, final int pageSize, final int optype) {
		params.put("optype", optype);
		return (CouponListRequest) super.send(303, page, lastId, pageSize, CouponInfo.class);
	}

	/**
	 * super.send(303, ...) runs BaseRequest's five-argument send, which calls this override. The
	 * app URL it passes is therefore replaced by the union URL.
	 */
	@Override
	public BaseRequest send(String requestUrl, int cmd, int page, String lastId, int pageSize, Class responseClass) {
		super.send(ApiUrls.getUnionUrl(), cmd, page, lastId, pageSize, responseClass);
		return this;
	}
}

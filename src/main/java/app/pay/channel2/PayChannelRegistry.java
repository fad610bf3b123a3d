/*
 * Answers whether pay channels are open from the static channels list; a null or empty list makes
 * every check false.
 */
package app.pay.channel2;

import app.pay.model.PayOrderItem;

import java.util.List;

/**
 * 支付渠道注册表
 * 
 */
public final class PayChannelRegistry {
	public static List<PayOrderItem> channels;

	public static boolean isChannelOpen(int channelId) {
		int channelCount = channels==null?0:channels.size();
		if (channelCount > 0) {
			boolean open = false;
			for (PayOrderItem cn : channels) {
				// Only the first item with a matching payType counts, and it is open only when its
				// state is 1.
				if (cn.payType == channelId) {
					open = cn.state == 1;
					break;
				}
			}
			return open;
		}
		return false;
	}

	public static boolean isAlipayAvailable() {
		// True as soon as any listed type is open; checks stop at the first match.
		return isChannelOpen(2)
		|| isChannelOpen(12)
		|| isChannelOpen(201);
	}

	public static boolean isWeixinAvailable() {
		return isChannelOpen(202)
		|| isChannelOpen(16)
		|| isChannelOpen(20)
		|| isChannelOpen(3)
		|| isChannelOpen(13)
		;
	}
}

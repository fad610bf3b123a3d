package app.pay.model;

/**
 * Client-side order handed to the pay flow through FileUtils.startPay: the amount in fen, the
 * product (SVIP) and, for a game's own payments, its order id, server, role and attach info.
 */
public class PayOrder {

  /** Amount in fen (yuan times 100); sent as "money". */
  public int money;

  public String productId;

  public String appOrderId;

  public String serverId;

  public String serverName;

  public String roleId;

  public String roleName;

  public String roleLevel;

  /** Merchant attach info; sent as "ext". */
  public String ext;

  /** Currency code; the senders default it to CNY. */
  public String currency;

  public PayOrder() {
  }
}

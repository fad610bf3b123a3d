/*
 * Runs a SignInQuery through requestSignIn inside produce and returns the query itself, whose
 * fields ResignCallback reads.
 */
package app.community;

import app.game.task.SignInQuery;
import app.navigation.RequestTask;

public class ResignRequest extends RequestTask {
  public ResignRequest(OrderListPresenter presenter) {}

  @Override
  public Object produce() {
    SignInQuery query = new SignInQuery();
    query.requestSignIn();
    return query;
  }
}

/*
 * Runs a UserProfileQuery with requestUser(null) inside produce and returns the query, which
 * MineInfoCallback then reads.
 */
package app.community;

import app.game.task.UserProfileQuery;
import app.navigation.RequestTask;

public class UserInfoRequest extends RequestTask {
  public UserInfoRequest(MineReceiver mineReceiver) {}

  @Override
  public Object produce() {
    UserProfileQuery query = new UserProfileQuery();
    query.requestUser(null);
    return query;
  }
}

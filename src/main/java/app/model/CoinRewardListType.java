/*
 * Keeps ArrayList<CoinReward> reachable at runtime as a TypeToken, used by CoinReward.parseList.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CoinRewardListType extends TypeToken<ArrayList<CoinReward>> {}

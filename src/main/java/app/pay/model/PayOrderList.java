package app.pay.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Only instantiated by PayOrderItem.parseList, which passes its getType() along with the string.
 */
public final class PayOrderList extends TypeToken<ArrayList<PayOrderItem>> {

}

package app.pay.model;

import d.e.a.c.a_2;

import java.util.ArrayList;

/**
 * Only instantiated by PayOrderItem.parseList, which passes its b along with the string.
 */
public final class PayOrderList extends a_2<ArrayList<PayOrderItem>> {

}

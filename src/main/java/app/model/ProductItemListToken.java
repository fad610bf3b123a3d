/*
 * Exposes ArrayList<ProductItem> as a runtime Type through getType() for JSON list parsing.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProductItemListToken
  extends TypeToken<ArrayList<ProductItem>>
{}

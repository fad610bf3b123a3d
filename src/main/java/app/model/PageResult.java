/*
 * Holds one page of a list response with its paging fields, item list and extra text.
 */
package app.model;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class PageResult<M>
{
  @SerializedName("lastid")
  public String lastId;
  @SerializedName("hasnext")
  public int hasNext;
  @SerializedName("total")
  public int total;
  @SerializedName("list")
  public List<M> list;
  @SerializedName("ext")
  public String ext;
  
  public static PageResult parse(String json, Class itemClass)
  {
    // Wrapping PageResult and itemClass in ParameterizedTypeImpl makes the list elements itemClass
    // objects; for example, parse(json, TaskInfo.class) yields TaskInfo items.
    return (PageResult)TextBuilder.fromJson(json, new ParameterizedTypeImpl(PageResult.class, new Type[] { itemClass }));
  }
}

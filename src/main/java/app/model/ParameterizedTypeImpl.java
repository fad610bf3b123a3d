/*
 * Supplies a runtime ParameterizedType, such as PageResult<TaskInfo>, built from a raw class and
 * its type arguments for PageResult.parse.
 */
package app.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterizedTypeImpl implements ParameterizedType
{
  public final Class rawType;
  public final Type[] typeArguments;
  
  public ParameterizedTypeImpl(Class rawType, Type[] typeArguments)
  {
    this.rawType = rawType;
    this.typeArguments = typeArguments;
  }
  
  public Type[] getActualTypeArguments()
  {
    return this.typeArguments;
  }
  
  public Type getOwnerType()
  {
    // A null owner marks the raw type as top-level.
    return null;
  }
  
  public Type getRawType()
  {
    return this.rawType;
  }
}

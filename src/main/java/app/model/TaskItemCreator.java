/*
 * Framework factory for TaskItem: each createFromParcel call returns a new instance, and newArray
 * returns null-filled arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaskItemCreator
  implements Parcelable.Creator<TaskItem>
{
  public TaskItem createFromParcel(Parcel paramParcel)
  {
    return new TaskItem(paramParcel);
  }
  
  public TaskItem[] newArray(int paramInt)
  {
    return new TaskItem[paramInt];
  }
}

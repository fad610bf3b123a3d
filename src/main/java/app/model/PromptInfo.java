/*
 * Holds a package name, three prompt strings and a URL, filled from JSON by the annotated keys or
 * restored from a Parcel in the field order that writeToParcel uses.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class PromptInfo
  implements Parcelable
{
  /**
   * CREATOR is a ModelCreator instance, so restoring from a Parcel depends on that class calling
   * this class's Parcel constructor.
   */
  public static final Parcelable.Creator<PromptInfo> CREATOR = new ModelCreator();
  @SerializedName("android_package")
  public String androidPackage;
  @SerializedName("prompt1")
  public String prompt1;
  @SerializedName("prompt2")
  public String prompt2;
  @SerializedName("prompt3")
  public String prompt3;
  @SerializedName("promptUrl")
  public String promptUrl;
  
  public PromptInfo() {}
  
  public PromptInfo(Parcel paramParcel)
  {
    // All five values are strings, read in the same order writeToParcel writes them. A null string
    // round-trips as null.
    this.androidPackage = paramParcel.readString();
    this.prompt1 = paramParcel.readString();
    this.prompt2 = paramParcel.readString();
    this.prompt3 = paramParcel.readString();
    this.promptUrl = paramParcel.readString();
  }
  
  /**
   * Returns whatever TextBuilder.fromJson yields for the input; this class adds no checks.
   */
  public static PromptInfo fromJson(String paramString)
  {
    return (PromptInfo)TextBuilder.fromJson(paramString, PromptInfo.class);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.androidPackage);
    paramParcel.writeString(this.prompt1);
    paramParcel.writeString(this.prompt2);
    paramParcel.writeString(this.prompt3);
    paramParcel.writeString(this.promptUrl);
  }
}

/*
 * A plain mutable holder pairing a code and a label with a count.
 */
package app.model;

public class CountedLabel
{
  public int code;
  public String label;
  public int count;
}

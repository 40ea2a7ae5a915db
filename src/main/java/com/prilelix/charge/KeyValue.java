/*
 * A plain holder for a public, mutable key string and value string, set once by the constructor.
 */
package com.prilelix.charge;

public class KeyValue
{
  public String key;
  public String value;

  public KeyValue(String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}

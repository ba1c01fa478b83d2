/*
 * Exposes one integer constant, _all, set to zero, with no other members.
 */
package com.sellevan.xingcheng;

public class BR {
  public static final int _all = 0;
}

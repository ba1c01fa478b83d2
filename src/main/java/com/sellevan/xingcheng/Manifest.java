package com.sellevan.xingcheng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Generated from the app manifest, so change the permission there, not here.
     */
    public static final String JPUSH_MESSAGE = "com.sellevan.xingcheng.permission.JPUSH_MESSAGE";
  }
}

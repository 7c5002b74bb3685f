/*
 * Holds one custom Android permission name as a compile-time constant.
 */
package com.tutk.P2PCamLive.jinp;

public final class Manifest {
  public static final class permission {
    /**
     * Declares the C2D_MESSAGE permission string.
     */
    public static final String C2D_MESSAGE = "com.tutk.P2PCamLive.Deluxe.permission.C2D_MESSAGE";
  }
}

/*
 * Holds one permission name string as a nested constant for code to reference.
 */
package fr.obteto.poker;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "fr.obteto.poker.permission.C2D_MESSAGE";
  }
}

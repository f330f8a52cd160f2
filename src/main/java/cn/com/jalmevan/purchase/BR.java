package cn.com.jalmevan.purchase;

/**
 * General variable id holder class. This class is for every variable that is not specified in
 * the layout files. It is used for the generated BR classes across all modules.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Id that generated bindings use to set the "data" variable through setVariable; _all (0) means
   * every variable.
   */
  public static final int data = 1;
}

package cn.com.jalmevan.purchase;

/**
 * Trigger Data Binding class. This is generated in order for Data Binding to work correctly across
 * all modules.
 */
public class DataBindingTriggerClass {}

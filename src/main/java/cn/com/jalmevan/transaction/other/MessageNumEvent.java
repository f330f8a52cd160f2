/*
 * Empty event type with no fields, so only its class carries meaning.
 */
package cn.com.jalmevan.transaction.other;

public class MessageNumEvent {
}

/*
 * One message as three strings; the creation time arrives already formatted as text and, unlike
 * title and message, has no setter.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A message of the message centre.
 */
public class MessageBean {
    private String createTimeStr;
    private String title;
    private String message;

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/* Stand-in for JPush (cn.jpush.android): no push service runs here; only the members this app calls. */
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification as JPush hands it to the receiver. */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}

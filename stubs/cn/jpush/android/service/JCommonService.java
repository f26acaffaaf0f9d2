/* Stand-in for JPush (cn.jpush.android): no push service runs here; only the members this app calls. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** JPush's service; with no push connection it binds to nothing. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Registers a JPush common service subclass with no added behavior.
 */
package com.lanvito.takeoutfood.service;

import cn.jpush.android.service.JCommonService;

public class LanvitoJPushService extends JCommonService {
}

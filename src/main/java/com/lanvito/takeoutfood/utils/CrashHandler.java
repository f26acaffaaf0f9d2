package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.service.HeartMessageService;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 【全局异常处理】 拦截到程序致命异常,由这里负责收尾工作<br>
 * <p>
 * 捕捉到错误后的处理程序：<br/>
 * <p>
 * 停止「心跳服务」、<br/>
 * 清除缓存、<br/>
 * 最后重启软件「闪屏页」<br/>
 *
 * @see Thread.UncaughtExceptionHandler
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** 单例模式 */
    private static CrashHandler instance;

    /** 上下文 */
    private Context context;

    private Map<String, String> params = new LinkedHashMap<>();
    /** 格式化日期 */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /** 保证只有一个实例出现 */
    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Order matters: stop the service, clear state and cache, and schedule the restart before
        // killing the process. If any step throws, the error is logged, the remaining steps are
        // skipped, and the process is still killed.
        try {
            // 停止「心跳服务」
            LanvitoApplication.getAppContext().stopService(new Intent(LanvitoApplication.getAppContext(), HeartMessageService.class));
            // 停止心跳时「清字段」
            SpUtils.putString("Base_url", "");
            // 通过初始化时的上下文再停止一次心跳服务
            context.stopService(new Intent(context, HeartMessageService.class));
            // 清除缓存
            CacheCleaner.clearAll(LanvitoApplication.getAppContext(), new String[0]);
            // 重新启动APP 「跳闪屏页」
            AppUtils.restartApp(LanvitoApplication.getAppContext());
        } catch (Exception e) {
            Log.e("CrashCatchHandler", "重启失败", e);
        } finally {
            // 杀掉当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /** 初始化 */
    public void init(Context context) {
        this.context = context;
        // Replaces the process-wide default handler. The previous handler is neither saved nor
        // called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}

/*
 * ThreadFactory that gives every thread it makes the same fixed name, so all threads from one
 * factory share that name in thread dumps.
 */
package com.lanvito.takeoutfood.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * 创建带名称的线程
 */
public class NamedThreadFactory implements ThreadFactory {
    private String threadName;

    public NamedThreadFactory(String threadName){
        this.threadName = threadName;
    }

    @Override public Thread newThread(@NonNull Runnable runnable) {
        return new Thread(runnable, threadName);
    }
}

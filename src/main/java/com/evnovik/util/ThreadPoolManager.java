/*
 * Runs submitted Runnables on one shared pool of three threads, reached through an eagerly created
 * instance.
 */
package com.evnovik.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理：请求服务器与加载图片的任务都在这里执行
 */
public class ThreadPoolManager {

	private static ThreadPoolManager instance = new ThreadPoolManager();
	/**
	 * At most three tasks run at once, and further tasks wait in the pool's unbounded queue.
	 */
	private ExecutorService executorService = Executors.newFixedThreadPool(3);

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	/**
	 * 添加任务
	 */
	public void addTask(Runnable runnable) {
		executorService.execute(runnable);
	}
}

/*
 * Hands out shared ManagedPool instances: fixed normal, large and light pools of 3, 5 and 2
 * threads, and single-thread pools kept by name, including the default one. Each getter creates
 * its pool on first call under its own lock, so every caller gets the same instance. A ManagedPool
 * builds its ThreadPoolExecutor on the first execute and builds a new one after a shutdown, so a
 * pool stays usable after shutdown or forceShutdown.
 */
package com.garretra.common.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 * 
 * 
 */
public class ThreadPools {
	// 一个可以存放多个线程的容器（多个线程都相关 一类作用） 只有一个核心数 默认key为DEFAULT_SINGLE_POOL_NAME
	public static final String DEFAULT_SINGLE_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";

	private static ManagedPool largePool = null;
	private static Object largePoolLock = new Object();
	private static ManagedPool lightPool = null;
	private static Object lightPoolLock = new Object();
	private static ManagedPool normalPool = null;
	private static Object normalPoolLock = new Object();

	/**
	 * Named pools are never removed, so each distinct name keeps its own single-thread pool.
	 */
	private static Map<String, ManagedPool> namedPools = new HashMap<String, ManagedPool>();
	private static Object namedPoolsLock = new Object();

	/**
	 * 获得普通线程容器 核心线程数=3 最大数=3
	 * 
	 * @return
	 */
	public static ManagedPool getNormalPool() {
		synchronized (normalPoolLock) {
			if (normalPool == null) {
				normalPool = new ManagedPool(3, 3, 5L);
			}
			return normalPool;
		}
	}

	/**
	 * 获得大任务线程容器 核心线程数=5 最大数=5
	 * 
	 * @return
	 */
	public static ManagedPool getLargePool() {
		synchronized (largePoolLock) {
			if (largePool == null) {
				largePool = new ManagedPool(5, 5, 5L);
			}
			return largePool;
		}
	}

	/**
	 * 获得微型线程容器 核心线程数=2 最大数=2
	 * 
	 * @return
	 */
	public static ManagedPool getLightPool() {
		synchronized (lightPoolLock) {
			if (lightPool == null) {
				lightPool = new ManagedPool(2, 2, 5L);
			}
			return lightPool;
		}
	}

	/**
	 * 获得默认线程容器 key为DEFAULT_SINGLE_POOL_NAME 核心线程数=1 最大数=1
	 * 
	 * @return
	 */
	public static ManagedPool getDefaultPool() {
		return getNamedPool(DEFAULT_SINGLE_POOL_NAME);
	}

	/**
	 * 获得自定义线程容器 核心线程数=1 最大数=1
	 * 
	 * @return
	 */
	public static ManagedPool getNamedPool(String name) {
		synchronized (namedPoolsLock) {
			// Tasks sent to one named pool run one at a time in submission order, since the pool
			// has a single thread and an unbounded queue.
			ManagedPool pool = namedPools.get(name);
			if (pool == null) {
				pool = new ManagedPool(1, 1, 5L);
				namedPools.put(name, pool);
			}
			return pool;
		}
	}

	// 由ThreadPools来管理，内部才有效，但是不可继承。
	/**
	 * 线程池
	 * 
	 * 
	 */
	public static class ManagedPool {
		private ThreadPoolExecutor executor;
		private int corePoolSize;
		private int maxPoolSize;
		private long keepAliveTime;

		/**
		 * @param corePoolSize
		 *            核心线程数量
		 * @param maxPoolSize
		 *            最大线程数量
		 * @param keepAliveTime
		 *            keepAliveTime in milliseconds
		 */
		private ManagedPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
			this.corePoolSize = corePoolSize;
			this.maxPoolSize = maxPoolSize;
			this.keepAliveTime = keepAliveTime;
		}

		/**
		 * Start executing the specified runnable.
		 * 
		 * @param runnable
		 * @throws RejectedExecutionException
		 */
		public synchronized void execute(Runnable runnable) {
			if (runnable == null) {
				return;
			}
			// With an unbounded queue and equal core and max sizes, extra tasks wait in the queue
			// instead of adding threads, so keepAliveTime never applies.
			if (executor == null || executor.isShutdown()) {
				executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
						keepAliveTime, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(),
						Executors.defaultThreadFactory(),
						new ThreadPoolExecutor.AbortPolicy());
			}
			executor.execute(runnable);
		}

		public synchronized void remove(Runnable runnable) {
			// isShutdown without isTerminating means the executor has terminated, so these checks
			// skip only a missing or finished executor and still act while it drains.
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating())) {
				return;
			}
			// Only queued tasks can be removed; a task that is already running is unaffected.
			executor.getQueue().remove(runnable);
		}

		public synchronized boolean contains(Runnable runnable) {
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating())) {
				return false;
			}
			return executor.getQueue().contains(runnable);
		}

		public void shutdown() {
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating())) {
				return;
			}
			// Running and queued tasks still finish; the next execute sees isShutdown and builds a
			// new executor, even while this one drains.
			executor.shutdown();
		}

		public synchronized void forceShutdown() {
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating())) {
				return;
			}
			// Interrupts running tasks and discards the queued ones.
			executor.shutdownNow();
		}
	}
}

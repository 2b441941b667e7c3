/*
 * Hands out one executor, created when the class loads; its single thread runs submitted tasks one
 * at a time in submission order.
 */
package symeto.appdataanalysis.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One single-thread executor shared by the whole recorder (daemon thread).
 */
public class AndroidUtil {
	/**
	 * A daemon thread never holds the process open, so queued tasks may not finish at exit.
	 */
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "appdataanalysis-task");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static ExecutorService getExecutorService() {
		return EXECUTOR;
	}
}

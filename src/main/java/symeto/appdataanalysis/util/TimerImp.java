package symeto.appdataanalysis.util;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Calls exectue() once per period, the first time one period after construction. Nothing else
 * starts it, so the constructor schedules it. All timers share one daemon thread, so two callbacks
 * never run at the same time; a callback that throws stops only its own timer.
 */
public class TimerImp {
	private static final int DEFAULT_PERIOD = 30 * 1000;
	private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "appdataanalysis-timer");
			thread.setDaemon(true);
			return thread;
		}
	});

	public interface ITimerCallBack {
		void exectue();
	}

	/** periodMs in milliseconds. */
	public TimerImp(int periodMs, final ITimerCallBack callBack, Context context) {
		SCHEDULER.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				callBack.exectue();
			}
		}, periodMs, periodMs, TimeUnit.MILLISECONDS);
	}

	public TimerImp(ITimerCallBack callBack, Context context) {
		this(DEFAULT_PERIOD, callBack, context);
	}
}

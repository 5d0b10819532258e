package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles no stats message itself: each one fails loudly on the main thread.
 */
class StatsHandler extends Handler {

	/**
	 * Messages arrive on the given looper's thread and are then reposted to the main thread.
	 */
	StatsHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		// A copy, since msg is recycled once this returns.
		new Handler(Looper.getMainLooper()).post(new StatsMessageRunnable(this, Message.obtain(msg)));
	}
}

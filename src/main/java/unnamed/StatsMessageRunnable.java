/*
 * Runnable that, when run, fails with an AssertionError naming the message's what code.
 */
package unnamed;

import android.os.Message;

class StatsMessageRunnable implements Runnable {

	final StatsHandler handler;
	final Message message;
	
	StatsMessageRunnable(StatsHandler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}
	
	@Override
	public void run() {
		throw new AssertionError("Unhandled stats message." + message.what);
	}
}

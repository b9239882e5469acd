package unnamed;

import java.util.TimerTask;

/**
 * Internal timed task that triggers a refresh of its owner and records
 * when it last ran.
 */
final class RefreshTask extends TimerTask {
	  private AutoRefresher owner;
	  public long lastRun;
	  public boolean running;

	  RefreshTask(AutoRefresher owner) {
	    this.owner = owner;
	    // lastRun starts at construction time, so it holds a value before the first run.
	    this.lastRun = System.currentTimeMillis();
	  }

	  public final void run() {
	    running = true;
	    AutoRefresher.refresh(owner);
	    running = false;
	    // Set only after refresh returns. If refresh throws, running stays true and lastRun keeps
	    // its old value.
	    lastRun = System.currentTimeMillis();
	  }
	}

/*
 * One-shot task that shows the splash form, cancels itself, proceeds if the owner is ready, then
 * flags that navigation is wanted.
 */
package in.ralnedex.main;

import java.util.TimerTask;

final class DelayedRefreshTask extends TimerTask {
	
	private Splash owner;
	
	public DelayedRefreshTask(Splash owner) {
		this.owner = owner;
	}

	public final void run() {		
		owner.splashForm.show();
		
	    cancel();
	    
	    if(owner.ready) {
	    	owner.proceed();	
	    }
	    
	    owner.wantsNavigate = true;
	}

}

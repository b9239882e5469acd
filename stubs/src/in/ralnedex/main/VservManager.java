// Stand-in for the Vserv end-of-session ad SDK, which is not rebuilt: no ad is shown,
// and showAtEnd() ends the MIDlet as the SDK does after its ad.
package in.ralnedex.main;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class VservManager {

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public final void showAtEnd() {
		midlet.notifyDestroyed();
	}
}

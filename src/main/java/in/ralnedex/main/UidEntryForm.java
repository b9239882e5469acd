/*
 * Form that, on key code -5, passes its name to the owning RecentPage's openMatch as the id to
 * open.
 */
package in.ralnedex.main;

import unnamed.Form;

final class UidEntryForm extends Form {

	private RecentPage owner;

	public UidEntryForm(RecentPage owner) {
		this.owner = owner;
	}

	public final void onKeyPressed(int key) {

		// -5 is the fire key
		if (key == -5) {
			final String uid = getName();
			System.out.println("UID = " + uid);
			owner.openMatch(uid);
		}
	}
}

package in.ralnedex.main;

import unnamed.Form;

/**
 * Clears the scorecard's static state when the fire key is pressed.
 * 
 */
final  class UidTextListener extends Form {
    
    private Scorecard owner;
    
    /**
     * Creates a new instance of UidTextListener
     */
    public UidTextListener(final Scorecard owner) {
        this.owner = owner;
    }
    
    /**
     * Every other key is ignored. Each fire press clears the owner's static state again.
     */
    public final void onKeyPressed(final int keyCode) {
        // -5 is the fire key
        if (keyCode == -5) {
            owner.clearStatics();
        }
    }
}

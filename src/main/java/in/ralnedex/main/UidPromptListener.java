package in.ralnedex.main;

import unnamed.Form;

/**
 * Reads a UID when the fire key is pressed and shows the current match.
 */
final class UidPromptListener extends Form {
    private HomeScreen owner;
    
    /**
     * Creates a new instance of UidPromptListener 
     */
    public UidPromptListener(HomeScreen owner) {
        this.owner = owner;
    }
    
    /** This method gets the input from the Phone Input key pad UID
     */
    public final void onKeyPressed(int key) {
        // -5 is the fire key
        if (key == -5) {
            // The UID comes from this form's name and is only printed. showCurrentMatch is called
            // without it.
            String uid = getName();
            System.out.println("UID = " + uid);
            
            // Show current match with the given UID
            owner.showCurrentMatch();
        }
    }
}

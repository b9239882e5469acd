package in.ralnedex.main;

import unnamed.Form;

/**
 * Reads a UID when the fire key is pressed and refreshes the schedule.
 */
final class UidInputListener extends Form {
    
    private ScheduleScreen owner;
    
    /**
     * Creates a new instance of UidInputListener
     */
    public UidInputListener(ScheduleScreen owner){
        this.owner = owner;
    }
    
    public final void onKeyPressed(int keyCode) {
        // -5 is the fire key
        if (keyCode == -5){
            // Other keys are ignored. The UID is read from this form's name and only printed, and
            // refresh takes no argument.
            String uid = getName();
            System.out.println("UID = "+uid);
            // Refresh the schedule list
            
           owner.refresh();
            
            
        }
    }
}

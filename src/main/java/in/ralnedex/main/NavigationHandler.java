/*
 * Gives a screen the shared title, body and menu look plus two soft commands, and then listens for
 * those commands itself. The two-argument form suits a top-level screen and adds Exit and AboutUs.
 * The three-argument form suits a nested screen: it remembers the screen it came from and adds
 * Home and Back. onSelect compares the event source with each command field. Back and Home first
 * cancel the static refresh timer of a CommentaryScreen or QuickScorecardPage, then show the
 * parent or the static mainScreen, while Exit hands a fresh config table to VservManager.
 */
package in.ralnedex.main;

import java.util.Hashtable;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Command;

public final class NavigationHandler implements ActionListener {

    private in.ralnedex.main.SportsGuruIPL midlet;
    /**
     * Set only by the three-argument constructor, which is also the only one that adds the Back
     * command that uses it.
     */
    private BaseScreen parentScreen;
    private BaseScreen currentScreen;
    /**
     * Home Screen
     * */
    public static BaseScreen mainScreen;
    /**
     * Static, and replaced with a new table on every Exit selection.
     */
    static Hashtable configHashTable;

    /** Creates the navigation handler. */
    public NavigationHandler(in.ralnedex.main.SportsGuruIPL midlet, BaseScreen currentScreen) {
        this.midlet = midlet;
        this.currentScreen = currentScreen;
        currentScreen.setTitle("CricketCalling");
        currentScreen.getTitleStyle().setBgPainter(new TileRenderer(0x800000, 0xc91600, false));
        currentScreen.getTitleStyle().setFgColor(0xffffff);
        currentScreen.getStyle().setBgPainter(new TileRenderer(0x303030, 0xffffff, false));
        currentScreen.getStyle().setFgColor(0xF0F8F9);
        currentScreen.getMenuStyle().setBgPainter(new TileRenderer(0xADADAD, 0xC00100, false));
        currentScreen.getMenuStyle().setFgColor(0xffffff);
        // Only Exit and AboutUs are created here, so homeCommand and backCommand stay null for a
        // handler built this way.
        exitCommand = new Command("Exit");
        aboutCommand = new Command("AboutUs");
        currentScreen.setListener(this);
        currentScreen.addCommand(exitCommand);
        currentScreen.addCommand(aboutCommand);
    }

    /** Creates the navigation handler. */
    public NavigationHandler(in.ralnedex.main.SportsGuruIPL midlet, BaseScreen currentScreen, BaseScreen previousScreen) {
        this.midlet = midlet;
        this.parentScreen = previousScreen;
        this.currentScreen = currentScreen;
        currentScreen.setTitle("CricketCalling");
        currentScreen.getTitleStyle().setBgPainter(new TileRenderer(0x800000, 0xc91600, false));
        currentScreen.getTitleStyle().setFgColor(0xffffff);
        currentScreen.getStyle().setBgPainter(new TileRenderer(0x303030, 0xffffff, false));
        currentScreen.getStyle().setFgColor(0xF0F8F9);
        currentScreen.getMenuStyle().setBgPainter(new TileRenderer(0xADADAD, 0xC00100, false));
        currentScreen.getMenuStyle().setFgColor(0xffffff);
        // Here Exit and AboutUs stay null, so the last two branches of onSelect serve top-level
        // screens only.
        homeCommand = new Command("Home");
        backCommand = new Command("Back");
        currentScreen.setListener(this);
        currentScreen.addCommand(homeCommand);
        currentScreen.addCommand(backCommand);
    }

    /**
     * Each handler creates its own Command objects, so onSelect reacts only to the commands of the
     * screen it was built for.
     */
    private Command backCommand ;
    private Command homeCommand ;
    private Command exitCommand ;
    private Command aboutCommand ;

    public final void onSelect(ActionEvent event) {
        if(event.getSource().equals(backCommand)) {
            // The refresh timers are static fields of those screen classes, so cancelling here
            // stops the refresh before the screen is left.
            if(currentScreen instanceof CommentaryScreen) {
                System.out.println("cancled commentary");
                CommentaryScreen.refreshTimer.cancel();
            }
            if(currentScreen instanceof QuickScorecardPage) {
                System.out.println("cancled QuickScoreCard");
                QuickScorecardPage.refreshTimer.cancel();
            }
            parentScreen.show();
        }

        if(event.getSource().equals(homeCommand)) {
            if(currentScreen instanceof CommentaryScreen) {
                System.out.println("cancled commentary");
                CommentaryScreen.refreshTimer.cancel();
            }
            if(currentScreen instanceof QuickScorecardPage) {
                System.out.println("cancled QuickScoreCard");
                QuickScorecardPage.refreshTimer.cancel();
            }
            // mainScreen is a static field and must have been assigned before Home is chosen.
            NavigationHandler.mainScreen.show();
        }
        if(event.getSource().equals(exitCommand)) {
            configHashTable = new Hashtable();
            configHashTable.put("showAt","both");
            configHashTable.put("appId_end","YOUR_APP_ID");
            configHashTable.put("categoryId","30");
            configHashTable.put("viewMandatory_end","true");
            VservManager vservManager = new VservManager(midlet,configHashTable);
            // Returning here means the AboutUs check below is not reached.
            vservManager.showAtEnd();
            return;
        }
        if(event.getSource().equals(aboutCommand)) {
            // The about screen gets the current screen as its previous one; the new object is not
            // kept.
            new AboutUsScreen(midlet,currentScreen);
        }
    }

}

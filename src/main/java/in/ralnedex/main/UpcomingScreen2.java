/*
 * Collects the matches handed to addPlayer. When parsingFinished is called, it adds each one as a
 * focusable MatchSummaryCard of kind "upcoming" and shows the screen.
 */
package in.ralnedex.main;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Item;
import unnamed.MatchSummaryCard;
import unnamed.Player;
import unnamed.PlayerSink;

public final class UpcomingScreen2 extends BaseScreen implements ActionListener, PlayerSink {
    private Player upcoming = new Player();
    /**
     * Counter used to name the cards; as a field, it continues from its last value instead of
     * restarting with each parsingFinished call.
     */
    private int index ;

    public UpcomingScreen2( ) {
    }

    public final void addPlayer(Player match) {
        upcoming.addItem(match);
    }

    public final void parsingFinished() {
    	 for(int i=0;i<upcoming.getItems().size();i++){
         	Player player=(Player)upcoming.getItems().elementAt(i);
             Item item=new MatchSummaryCard(this, "upcoming", player);
         	item.setName(index+"");
         	item.setFocusable(true);
         	item.getStyle().setBgTransparency(0);
         	++index;
         	addComponent(item);
         }
         show();
    }

    public final void onSelect(ActionEvent e) {
    }

    public static void refresh(){
    	
    }
}

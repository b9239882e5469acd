package in.ralnedex.main;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Item;
import unnamed.MatchItem;
import unnamed.Player;
import unnamed.PlayerSink;

public final class UpcomingScreen2 extends BaseScreen implements ActionListener, PlayerSink {
    private Player upcoming ;
    private int index ;

    public UpcomingScreen2( ) {
    }

    public final void onItemParsed(Player match) {
        upcoming.addMatch(match);
    }

    public final void onParseFinished() {
    	 for(int i=0;i<upcoming.getMatches().size();i++){
         	Item item=null;
         	Player player=(Player)upcoming.getMatches().elementAt(i);
             item=new MatchItem(this, "upcoming", player);
         	item.setName(index+"");
         	item.setFocusable(true);
         	item.getStyle().setBgTransparency(0);
         	++index;
         	addComponent(item);
         }
         show();
    }

    public final void onCommand(ActionEvent e) {
    }

    public static void refresh(){
    	
    }
}

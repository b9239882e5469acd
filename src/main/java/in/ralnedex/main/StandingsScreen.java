package in.ralnedex.main;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.BorderLayout;
import unnamed.Display;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Item;
import unnamed.Label;
import unnamed.ResourceImages;
import unnamed.ScreenLayout;
import unnamed.StandingsListener;
import unnamed.StandingsParser;
import unnamed.SystemFont;
import unnamed.TableModel;
import unnamed.TextField;
import unnamed.Theme;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Form;
import unnamed.LayoutPanel;

public final class StandingsScreen extends BaseScreen implements ActionListener, StandingsListener, Runnable {

    private String[][] groupBRows;
    private String[][] groupARows;
    private int rowCount = 0;
    private Form screen;
    private int currentGroup;
    private Hashtable countryCodes;
    private LayoutPanel loadingForm;
    private in.ralnedex.main.SportsGuruIPL midlet;
    private String tournamentId;

    /** Creates the standings screen. */
    public StandingsScreen(in.ralnedex.main.SportsGuruIPL midlet, BaseScreen previousScreen, String tournamentName, String tournamentId) {
        in.ralnedex.main.SportsGuruIPL.currentPage = "standings";
        in.ralnedex.main.SportsGuruIPL.loadPage("Standings");
        this.midlet = midlet;
        this.tournamentId = tournamentId;
        in.ralnedex.main.SportsGuruIPL.requestCount = 0;
        new NavigationHandler(midlet, this, previousScreen);
        StringBuffer url;
        StandingsParser parser;
        String tournament = tournamentName;
        StandingsScreen screen = this;
        screen.setCyclicFocus(false);
        {
            screen.countryCodes = new Hashtable();
            screen.countryCodes.put("Kenya", "KEN");
            screen.countryCodes.put("Canada", "CAN");
            screen.countryCodes.put("Zimbabwe", "ZIM");
            screen.countryCodes.put("Sri Lanka", "SL");
            screen.countryCodes.put("New Zealand", "NZ");
            screen.countryCodes.put("Pakistan", "PAK");
            screen.countryCodes.put("Australia", "AUS");
            screen.countryCodes.put("India", "IND");
            screen.countryCodes.put("South Africa", "SA");
            screen.countryCodes.put("England", "ENG");
            screen.countryCodes.put("West Indies", "WI");
            screen.countryCodes.put("Bangladesh", "BAN");
            screen.countryCodes.put("Ireland", "IRE");
            screen.countryCodes.put("Netherlands", "NED");
            screen.countryCodes.put("Scotland", "SCO");
            screen.countryCodes.put("Afghanistan", "AFG");
            screen.countryCodes.put("Chennai", "CHE");
            screen.countryCodes.put("Kolkata", "KOL");
            screen.countryCodes.put("Jaipur", "JAI");
            screen.countryCodes.put("Hyderabad", "HYD");
            screen.countryCodes.put("Kochi", "KOC");
            screen.countryCodes.put("Bangalore", "BLR");
            screen.countryCodes.put("Mumbai", "MUM");
            screen.countryCodes.put("Delhi", "DEL");
            screen.countryCodes.put("Pune", "PUN");
            screen.countryCodes.put("Mohali", "MOH");
            screen.countryCodes.put("Cape Cobras", "CC");
            screen.countryCodes.put("New South Wales Blues", "NSW");
            screen.countryCodes.put("South Australian Redbacks", "SAR");
            screen.countryCodes.put("Warriors", "WAR");
            screen.countryCodes.put("Ruhunu Eleven", "RUH");
            screen.countryCodes.put("Trinidad and Tobago", "TT");
            screen.countryCodes.put("Kolkata", "KOL");
            screen.countryCodes.put("Auckland Aces", "AA");
            screen.countryCodes.put("Leicestershire Foxes", "LEI");
            screen.countryCodes.put("Somerset", "SOM");
            screen.countryCodes.put("Chennai Super Kings", "CHE");
            screen.countryCodes.put("Kolkata Knight Riders", "KOL");
            screen.countryCodes.put("Royal Challengers", "BLR");
            screen.countryCodes.put("Mumbai Indians", "MUM");
            screen.setLayout(new ScreenLayout(2));
            screen.setScrollVisible(false);
            screen.groupBRows = new String[20][10];
            screen.groupARows = new String[20][10];
            screen.screen = new Form();
            screen.screen.setLayout(new ScreenLayout(2));
            screen.screen.setScrollable(true);
            {
                Label header = new Label("Standings");
                header.setAlignment(4);
                header.getStyle().setBgPainter(new TileRenderer(0xffffff, 0x808080, true));
                screen.screen.append(header);
            }
            {
                Item divider = new Label("");
                divider.setName(Display.getInstance().getName());
                divider.setFocusable(true);
                divider.setSelectable(false);
                screen.screen.append(divider);
            }
            screen.addItem(screen.screen);
            if (in.ralnedex.main.SportsGuruIPL.imageUrl != null && !"".equals(in.ralnedex.main.SportsGuruIPL.imageUrl)) {
                screen.updateButton = new ImageItem();
                screen.updateButton.setAlignment(4);
                screen.updateButton.getStyle().setBgTransparency(0);
                screen.updateButton.getStyle().setBorder(Theme.defaultBackground());
                screen.updateButton.setImage(ImageLoader.loadImage(in.ralnedex.main.SportsGuruIPL.imageUrl));
                screen.updateButton.addListener(screen);
                AdTracker.pingImageUrls();
                screen.addItem(screen.updateButton);
            }
            screen.show();
            parser = new StandingsParser();
            parser.setListener(screen);
            if (tournament.equals("IPL")) {
                url = new StringBuffer().append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(screen.tournamentId).append(in.ralnedex.main.SportsGuruIPL.queryString);
                parser.fetchStandings(url.toString());
                System.out.println(new StringBuffer().append("URL = ").append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(screen.tournamentId).append(in.ralnedex.main.SportsGuruIPL.queryString).toString());
            }
            if (tournament.equals("WC")) {
                url = (new StringBuffer()).append(in.ralnedex.main.SportsGuruIPL.iplStandingsUrl);
                parser.fetchStandings(url.toString());
                System.out.println(new StringBuffer().append("URL = ").append(in.ralnedex.main.SportsGuruIPL.iplStandingsUrl).toString());
            }
            if (tournament.equals("CLT20")) {
                url = new StringBuffer().append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(screen.tournamentId).append(in.ralnedex.main.SportsGuruIPL.queryString);
                System.out.println(new StringBuffer().append("URL = ").append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(screen.tournamentId).append(in.ralnedex.main.SportsGuruIPL.queryString).toString());
                parser.fetchStandings(url.toString());
            }
        }
        {
            StandingsScreen standingsScreen = screen;
            Thread thread = new Thread(standingsScreen);
            thread.start();
            standingsScreen.loadingForm = new LayoutPanel();
            standingsScreen.loadingForm.setLayout(new BorderLayout());
            standingsScreen.loadingForm.getStyle().setBgColor(0xffffff);
            standingsScreen.loadingForm.getStyle().setBorder(Theme.spacing(10, 10));
            standingsScreen.loadingForm.setScrollable(false);
            {
                TextField message = new TextField("Downloading!");
                message.setFocusable(false);
                message.getStyle().setFgColor(0xffffff);
                message.getStyle().setBgColor(0x737573);
                message.getStyle().setFont(SystemFont.create(0, 1, 0));
                message.getStyle().setBorder(Theme.defaultBackground());
                message.setTextAlignment(4);
                standingsScreen.loadingForm.add("Center", message);
            }
            {
                Label status = new Label(" ");
                status.setIcon(ResourceImages.loadImage("Loading"));
                status.setAlignment(4);
                standingsScreen.loadingForm.add("South", status);
            }
            int top = (Display.getInstance().getHeight() - 90) / 2;
            int left = (Display.getInstance().getHeight() - 90) / 2;
            standingsScreen.ready = true;
            standingsScreen.loadingForm.setTimeout(4000L);
            standingsScreen.loadingForm.showAt(top, left, 40, 40, false);
        }
    }

    private volatile boolean built = false;
    private volatile boolean ready = false;

    public final void onTeam( String[] rowData ){
        if(currentGroup == 0){
            for(int i=1,j=0;i<9; i++,j++){
                if(i==1){
                    String val = (String)countryCodes.get(rowData[1]);
                    groupARows[rowCount][j] = val;
                }else{
                    groupARows[rowCount][j] = rowData[i];
                }
            }
            rowCount++;
            return;
        }
        if(currentGroup == 1){
            for(int i=1,j=0;i<9; i++,j++){
                if(i==1){
                    String val = (String)countryCodes.get(rowData[1]);
                    groupBRows[rowCount][j] = val;
                }else{
                    groupBRows[rowCount][j] = rowData[i];
                }
            }
            rowCount++;
            return;
        }
    }

    public final void onComplete(){

        Label groupAHeader = new Label("");
        groupAHeader.setFocusable(true);groupAHeader.setSelectable(false);
        groupAHeader.getStyle().setBorder(Theme.defaultBackground());
        groupAHeader.getStyle().setBgTransparency(100);
        groupAHeader.getStyle().setBgPainter(new TileRenderer(0x9999,0xFFFFFF,true));

        if(currentGroup >= 0){
            screen.append(groupAHeader);
            String[] colNames  = new String[]{" T","P","W","L","T","NR","NRR","PTS"};
            TableModel tableModel = new TableModel(colNames, groupARows, false);
            MatchRowRenderer table = new MatchRowRenderer(tableModel);
            table.setFocusable(false);
            table.setSelectable(false);
            table.setScrollable(true);
            table.getStyle().setBorder(Theme.defaultBackground());
            table.setGridVisible(false);
            table.setHeaderVisible(false);
            table.getStyle().setBgColor(0xF1F1F1);
            screen.append(table);
            Item spacer = new Label("");
            screen.append(spacer);
        }
        if(currentGroup > 0){
            Label groupBHeader = new Label("Group B");
            groupBHeader.setFocusable(true);groupBHeader.setSelectable(false);
            groupBHeader.getStyle().setBorder(Theme.defaultBackground());
            groupBHeader.getStyle().setBgTransparency(100);
            groupBHeader.getStyle().setBgPainter(new TileRenderer(0x9999,0xFFFFFF,true));
            groupAHeader.setText("Group A");
            screen.append(groupBHeader);
            String[] colNames  = new String[]{" T","P","W","L","T","NR","NRR","PTS"};
            TableModel tableModel = new TableModel(colNames, groupBRows, false);
            MatchRowRenderer table = new MatchRowRenderer(tableModel);
            table.setFocusable(false);
            table.setSelectable(false);
            table.setScrollable(true);
            table.getStyle().setBorder(Theme.defaultBackground());
            table.setGridVisible(false);
            table.setHeaderVisible(false);
            table.getStyle().setBgColor(0xF1F1F1);
            screen.append(table);
            Item divider = new Label("");
            divider.setFocusable(true);divider.setSelectable(false);
            screen.append(divider);
            Item spacer = new Label("");
            screen.append(spacer);
        }

        show();
        built = true;
    }

    public final void onGroup( int group ){
        if(group ==0){ 
            System.out.println("Curr Group A = "+group); 
            currentGroup = group; 
            return;
        }
        if(group == 1){ 
            currentGroup = group;
            rowCount = 0;
        }
    }

    /** Busy-waits until the table is built and the loading popup is up, then closes the popup. */
    public final void run(){
        boolean running = true;
        while(running){
            if(built && ready){
                loadingForm.close();
                running = false;
            }
        }
    }

    private ImageItem updateButton  ;

    public final void onSelect(ActionEvent event) {
        if(event.getSource().equals(updateButton)){
            try {
                midlet.platformRequest(in.ralnedex.main.SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    

}

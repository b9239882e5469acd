/*
 * Shows a points table of one or two groups, filled from a standings feed through parser
 * callbacks. The constructor builds the form and starts the fetch for the tournament key. It then
 * starts a watcher thread and shows a "Downloading!" popup. The parser calls onGroup to choose
 * group 0 or 1, onTeam to write a row at rowCount into groupARows or groupBRows, and onComplete to
 * append the tables and set built. run closes the popup once built is true and ready is true, the
 * latter being set just before the popup shows. The optional ad image opens platformUrl when
 * selected.
 */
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
import unnamed.Borders;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Form;
import unnamed.LayoutPanel;

public final class StandingsScreen extends BaseScreen implements ActionListener, StandingsListener, Runnable {

    /**
     * Rows for the second group, filled from row 0 upward through rowCount; at most 20 rows fit,
     * and only columns 0 to 7 are written.
     */
    private String[][] groupBRows;
    /**
     * Rows for the first group, or for the only group when the feed has no second one; rows never
     * filled stay null and are handed to the table as they are.
     */
    private String[][] groupARows;
    /**
     * Index of the next row to write. onGroup(1) resets it to 0 so group B starts at the top,
     * while onGroup(0) leaves it unchanged.
     */
    private int rowCount = 0;
    private Form content;
    /**
     * Starts at 0, so rows that arrive before any onGroup call go into groupARows.
     */
    private int currentGroup;
    /**
     * Maps the team name from each feed row to the short code shown in the first column; a name
     * with no entry gives null there.
     */
    private Hashtable countryCodes;
    private LayoutPanel loadingForm;
    private in.ralnedex.main.SportsGuruIPL midlet;
    private String standingsFile;

    /** Creates the standings screen. */
    public StandingsScreen(in.ralnedex.main.SportsGuruIPL midlet, BaseScreen previousScreen, String tournamentName, String standingsFile) {
        // Static page state on the MIDlet class is set, and requestCount reset, before any fetch
        // starts.
        in.ralnedex.main.SportsGuruIPL.currentPage = "standings";
        in.ralnedex.main.SportsGuruIPL.loadPage("Standings");
        this.midlet = midlet;
        this.standingsFile = standingsFile;
        in.ralnedex.main.SportsGuruIPL.requestCount = 0;
        // Applies the shared styling and adds Home and Back, with Back returning to
        // previousScreen.
        new NavigationHandler(midlet, this, previousScreen);
        StringBuffer url;
        StandingsParser parser;
        setCyclicFocus(false);
        {
            countryCodes = new Hashtable();
            countryCodes.put("Kenya", "KEN");
            countryCodes.put("Canada", "CAN");
            countryCodes.put("Zimbabwe", "ZIM");
            countryCodes.put("Sri Lanka", "SL");
            countryCodes.put("New Zealand", "NZ");
            countryCodes.put("Pakistan", "PAK");
            countryCodes.put("Australia", "AUS");
            countryCodes.put("India", "IND");
            countryCodes.put("South Africa", "SA");
            countryCodes.put("England", "ENG");
            countryCodes.put("West Indies", "WI");
            countryCodes.put("Bangladesh", "BAN");
            countryCodes.put("Ireland", "IRE");
            countryCodes.put("Netherlands", "NED");
            countryCodes.put("Scotland", "SCO");
            countryCodes.put("Afghanistan", "AFG");
            countryCodes.put("Chennai", "CHE");
            countryCodes.put("Kolkata", "KOL");
            countryCodes.put("Jaipur", "JAI");
            countryCodes.put("Hyderabad", "HYD");
            countryCodes.put("Kochi", "KOC");
            countryCodes.put("Bangalore", "BLR");
            countryCodes.put("Mumbai", "MUM");
            countryCodes.put("Delhi", "DEL");
            countryCodes.put("Pune", "PUN");
            countryCodes.put("Mohali", "MOH");
            countryCodes.put("Cape Cobras", "CC");
            countryCodes.put("New South Wales Blues", "NSW");
            countryCodes.put("South Australian Redbacks", "SAR");
            countryCodes.put("Warriors", "WAR");
            countryCodes.put("Ruhunu Eleven", "RUH");
            countryCodes.put("Trinidad and Tobago", "TT");
            countryCodes.put("Kolkata", "KOL");
            countryCodes.put("Auckland Aces", "AA");
            countryCodes.put("Leicestershire Foxes", "LEI");
            countryCodes.put("Somerset", "SOM");
            // Full franchise names map to the same codes as the city names above, so either
            // spelling in the feed gives one code.
            countryCodes.put("Chennai Super Kings", "CHE");
            countryCodes.put("Kolkata Knight Riders", "KOL");
            countryCodes.put("Royal Challengers", "BLR");
            countryCodes.put("Mumbai Indians", "MUM");
            setLayout(new ScreenLayout(2));
            setScrollVisible(false);
            groupBRows = new String[20][10];
            groupARows = new String[20][10];
            content = new Form();
            content.setLayout(new ScreenLayout(2));
            content.setScrollable(true);
            {
                Label header = new Label("Standings");
                header.setAlignment(4);
                header.getStyle().setBgPainter(new TileRenderer(0xffffff, 0x808080, true));
                content.append(header);
            }
            {
                Item divider = new Label("");
                divider.setName(Display.getInstance().getName());
                divider.setFocusable(true);
                divider.setSelectable(false);
                content.append(divider);
            }
            addItem(content);
            // The ad appears only for a non-null, non-empty imageUrl; otherwise adLink stays null.
            if (in.ralnedex.main.SportsGuruIPL.imageUrl != null && !"".equals(in.ralnedex.main.SportsGuruIPL.imageUrl)) {
                adLink = new ImageItem();
                adLink.setAlignment(4);
                adLink.getStyle().setBgTransparency(0);
                adLink.getStyle().setBorder(Borders.empty());
                adLink.setImage(ImageLoader.loadImage(in.ralnedex.main.SportsGuruIPL.imageUrl));
                adLink.addListener(this);
                AdTracker.pingImageUrls();
                addItem(adLink);
            }
            // Shown before the fetch so the header is visible while the standings load.
            show();
            parser = new StandingsParser();
            parser.setListener(this);
            // These are three independent checks on the tournament key. IPL and CLT20 build
            // rankingsUrl + standingsFile + queryString. WC uses iplStandingsUrl alone and ignores
            // standingsFile. Any other key starts no fetch.
            if (tournamentName.equals("IPL")) {
                url = new StringBuffer().append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(standingsFile).append(in.ralnedex.main.SportsGuruIPL.queryString);
                parser.fetchStandings(url.toString());
                System.out.println(new StringBuffer().append("URL = ").append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(standingsFile).append(in.ralnedex.main.SportsGuruIPL.queryString).toString());
            }
            if (tournamentName.equals("WC")) {
                url = (new StringBuffer()).append(in.ralnedex.main.SportsGuruIPL.iplStandingsUrl);
                parser.fetchStandings(url.toString());
                System.out.println(new StringBuffer().append("URL = ").append(in.ralnedex.main.SportsGuruIPL.iplStandingsUrl).toString());
            }
            if (tournamentName.equals("CLT20")) {
                url = new StringBuffer().append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(standingsFile).append(in.ralnedex.main.SportsGuruIPL.queryString);
                System.out.println(new StringBuffer().append("URL = ").append(in.ralnedex.main.SportsGuruIPL.rankingsUrl).append(standingsFile).append(in.ralnedex.main.SportsGuruIPL.queryString).toString());
                parser.fetchStandings(url.toString());
            }
        }
        {
            // The watcher starts before loadingForm is assigned, but it touches loadingForm only
            // once ready is true. ready is written after the popup is built, so the volatile flag
            // orders the two.
            Thread thread = new Thread(this);
            thread.start();
            loadingForm = new LayoutPanel();
            loadingForm.setLayout(new BorderLayout());
            loadingForm.getStyle().setBgColor(0xffffff);
            loadingForm.getStyle().setBorder(Borders.rounded(10, 10));
            loadingForm.setScrollable(false);
            {
                TextField message = new TextField("Downloading!");
                message.setFocusable(false);
                message.getStyle().setFgColor(0xffffff);
                message.getStyle().setBgColor(0x737573);
                message.getStyle().setFont(SystemFont.create(0, 1, 0));
                message.getStyle().setBorder(Borders.empty());
                message.setTextAlignment(4);
                loadingForm.add("Center", message);
            }
            {
                Label status = new Label(" ");
                status.setIcon(ResourceImages.loadImage("Loading"));
                status.setAlignment(4);
                loadingForm.add("South", status);
            }
            // Both values are the display height minus 90, halved; a 320-pixel display gives 115
            // for each.
            int top = (Display.getInstance().getHeight() - 90) / 2;
            int bottom = (Display.getInstance().getHeight() - 90) / 2;
            ready = true;
            loadingForm.setTimeout(4000L);
            loadingForm.showAt(top, bottom, 40, 40, false);
        }
    }

    private volatile boolean built = false;
    private volatile boolean ready = false;

    /**
     * Copies feed fields 1 to 8 into columns 0 to 7 of row rowCount in the current group, swapping
     * field 1, the team name, for its short code; field 0 is not used. For example, {x, "India",
     * "6", "4", "2", ...} becomes {"IND", "6", "4", "2", ...}. rowData needs at least 9 entries,
     * and a group other than 0 or 1 drops the row without moving rowCount.
     */
    public final void onTeam( String[] rowData ){
        if(currentGroup == 0){
            for(int i=1,j=0;i<9; i++,j++){
                if(i==1){
                    groupARows[rowCount][j] = (String)countryCodes.get(rowData[1]);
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
                    groupBRows[rowCount][j] = (String)countryCodes.get(rowData[1]);
                }else{
                    groupBRows[rowCount][j] = rowData[i];
                }
            }
            rowCount++;
            return;
        }
    }

    /**
     * Called when the parse ends. It always appends the first table, since onGroup only ever sets
     * currentGroup to 0 or 1, and it appends a second table only after onGroup(1).
     */
    public final void onComplete(){

        // Left blank for a single-group table; it gets the text Group A only when a second group
        // is shown.
        Label groupAHeader = new Label("");
        groupAHeader.setFocusable(true);groupAHeader.setSelectable(false);
        groupAHeader.getStyle().setBorder(Borders.empty());
        groupAHeader.getStyle().setBgTransparency(100);
        groupAHeader.getStyle().setBgPainter(new TileRenderer(0x9999,0xFFFFFF,true));

        if(currentGroup >= 0){
            content.append(groupAHeader);
            // Eight names for the eight filled columns, though setHeaderVisible(false) keeps them
            // hidden.
            String[] colNames  = new String[]{" T","P","W","L","T","NR","NRR","PTS"};
            TableModel tableModel = new TableModel(colNames, groupARows, false);
            MatchRowRenderer table = new MatchRowRenderer(tableModel);
            table.setFocusable(false);
            table.setSelectable(false);
            table.setScrollable(true);
            table.getStyle().setBorder(Borders.empty());
            table.setGridVisible(false);
            table.setHeaderVisible(false);
            table.getStyle().setBgColor(0xF1F1F1);
            content.append(table);
            Item spacer = new Label("");
            content.append(spacer);
        }
        if(currentGroup > 0){
            Label groupBHeader = new Label("Group B");
            groupBHeader.setFocusable(true);groupBHeader.setSelectable(false);
            groupBHeader.getStyle().setBorder(Borders.empty());
            groupBHeader.getStyle().setBgTransparency(100);
            groupBHeader.getStyle().setBgPainter(new TileRenderer(0x9999,0xFFFFFF,true));
            // The label was already appended above, so setting its text now still changes the
            // first table's heading.
            groupAHeader.setText("Group A");
            content.append(groupBHeader);
            String[] colNames  = new String[]{" T","P","W","L","T","NR","NRR","PTS"};
            TableModel tableModel = new TableModel(colNames, groupBRows, false);
            MatchRowRenderer table = new MatchRowRenderer(tableModel);
            table.setFocusable(false);
            table.setSelectable(false);
            table.setScrollable(true);
            table.getStyle().setBorder(Borders.empty());
            table.setGridVisible(false);
            table.setHeaderVisible(false);
            table.getStyle().setBgColor(0xF1F1F1);
            content.append(table);
            Item divider = new Label("");
            divider.setFocusable(true);divider.setSelectable(false);
            content.append(divider);
            Item spacer = new Label("");
            content.append(spacer);
        }

        // Setting built after show lets the watcher close the popup only once the tables are on
        // screen.
        show();
        built = true;
    }

    /**
     * Only 0 and 1 are acted on; any other value leaves currentGroup and rowCount as they were.
     */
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
        // Spins without sleeping; the volatile flags make writes from the constructor and from
        // onComplete visible to this thread.
        while(running){
            if(built && ready){
                loadingForm.close();
                running = false;
            }
        }
    }

    /**
     * Null when no ad image is configured.
     */
    private ImageItem adLink  ;

    public final void onSelect(ActionEvent event) {
        if(event.getSource().equals(adLink)){
            try {
                // pingClickUrls runs only when platformRequest returns without throwing.
                midlet.platformRequest(in.ralnedex.main.SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    

}

package in.ralnedex.main;

import java.util.TimerTask;

import unnamed.ScorecardFetcher;

public final class ScorecardRefreshTask extends TimerTask {

    private QuickScorecardPage page;
    private String matchFile;

    public ScorecardRefreshTask(
        QuickScorecardPage page,
        String matchFile)
    {
        this.page = page;
        this.matchFile = matchFile;
    }

    public final void run() {
    	
        page.scoreList.removeAll();

        ScorecardFetcher conn = SportsGuruIPL.getConnectToNet2();
    	
    	System.out.println(SportsGuruIPL.quickScorecardUrl + matchFile
				+ ".xml" + SportsGuruIPL.baseQuery);
    	

        conn.fetch(
            SportsGuruIPL.quickScorecardUrl + matchFile + ".xml"
            + SportsGuruIPL.baseQuery,
            page);
    }
}

/*
 * TimerTask that QuickScorecardPage schedules to reload its scorecard: each run clears the page's
 * scoreList and requests the same quickScorecardUrl + matchFile + ".xml" + baseQuery, passing the
 * page as the sink so the innings rows are rebuilt.
 */
package in.ralnedex.main;

import java.util.TimerTask;

import unnamed.ProfileLoader;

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
    	
        // The list is cleared before the request, so during a reload it stays empty until new
        // innings are added.
        page.scoreList.removeAll();

        ProfileLoader loader = SportsGuruIPL.getConnectToNet2();
    	
    	System.out.println(SportsGuruIPL.quickScorecardUrl + matchFile
				+ ".xml" + SportsGuruIPL.baseQuery);
    	

        loader.load(
            SportsGuruIPL.quickScorecardUrl + matchFile + ".xml"
            + SportsGuruIPL.baseQuery,
            page);
    }
}

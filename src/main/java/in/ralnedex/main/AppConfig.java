package in.ralnedex.main;

/**
 * General configuration settings for this app, including the analytics
 * settings.
 */
public final class AppConfig {

	// Basic app configuration
	public static double appVersion = 1.0;
	public static int xmlVersion = 53;
	public static String appName = "cricketcalling";
	public static String storeName = "getjar";
	public static String platform = "nokiaj2me";

	// Analytics configuration
	private static String edition = "free";
	/**
	 * This is built once when the class loads, so later changes to platform or storeName don't
	 * reach it. Here it is "nokiaj2me/getjar/free/".
	 */
	public static String analyticsBasePath = platform + "/" + storeName + "/"
			+ edition + "/";
	public static String analyticsKey = "UA-XXXXXXXX-X";	
	
	/**
	 * This is also fixed at load time, giving "app_53.xml".
	 */
	public static String versionUrl = "http://cdn.example/analytics/xml/version/app_" + xmlVersion + ".xml";
}

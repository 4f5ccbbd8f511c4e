package garvorio;

public class VersionInfo
{
    /** Returns the version number with the "VERSION-DXStatsService-" prefix removed. */
    public static String getVersion()
    {
    	String project = "DXStatsService";
        String version = "VERSION-DXStatsService-2.2.0";
        String projectPrefix = "VERSION-" + project + "-";
        
        // Strips the prefix by length, giving "2.2.0"; the prefix must match the start of the
        // version string exactly.
        return version.substring(projectPrefix.length());
    }
}

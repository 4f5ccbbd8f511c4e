/*
 * Holds one server database entry: id, download URL, checksum, format and data versions.
 */
package garvorio;

public class DbInfo {
    public String dbId;
    public String url;
    public String md5;
    public int formatVersion;
    public int dbVersion;
}

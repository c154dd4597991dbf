/*
 * Mutable bean for one speed_test row. SpeedTestActivity fills it field by field during one
 * measurement; DBHelper writes every field except id into the table and, when reading, rebuilds
 * models with id taken from the autoincrement column. Because ping, download and upload are
 * display text, sorting or averaging them needs parsing first.
 */
package all.router.admin.setup.all.routers.Model;

/**
 * A stored speed test result. Ping, download and upload are kept as shown, with their units.
 */
public class SpeedTestModel {
    private int id;
    /**
     * The SSID as WifiManager reports it, which can include surrounding double quotes.
     */
    private String networkName;
    private String ping;
    private String download;
    private String upload;
    private String hostName;
    /**
     * Set by SpeedTestActivity in the pattern dd MMM yyyy  hh:mm a with default-locale month
     * names, so it does not sort chronologically as text.
     */
    private String dateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}

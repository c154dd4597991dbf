/*
 * Mutable bean for one save_password row: DBHelper reads lastPassword and dateTime when inserting,
 * leaving id to the autoincrement column, and sets all three from a row when reading.
 */
package all.router.admin.setup.all.routers.Model;

/**
 * A saved password with the time it was saved.
 */
public class PasswordModel {
    private int id;
    private String lastPassword;
    private String dateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastPassword() {
        return lastPassword;
    }

    public void setLastPassword(String lastPassword) {
        this.lastPassword = lastPassword;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}

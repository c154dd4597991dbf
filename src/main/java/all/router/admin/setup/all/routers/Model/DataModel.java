/*
 * Immutable holder for one line of the router login list: all four fields are set once in the
 * constructor and only read back through getters.
 */
package all.router.admin.setup.all.routers.Model;

/**
 * A default router login. The type may be null.
 */
public class DataModel {
    private final String brand;
    /**
     * Null rather than empty when the line's type field was empty, so a reader must check for null
     * before comparing.
     */
    private final String type;
    private final String username;
    private final String password;

    public DataModel(String brand, String type, String username, String password) {
        this.brand = brand;
        this.type = type;
        this.username = username;
        this.password = password;
    }

    public String getBrand() {
        return brand;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

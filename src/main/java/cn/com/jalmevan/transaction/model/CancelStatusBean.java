package cn.com.jalmevan.transaction.model;

/**
 * One step of an order cancellation; status 1 means the step is reached.
 */
public class CancelStatusBean {
    private String name;
    /**
     * Compared against 1 to show a step as reached; any other value leaves it not reached.
     */
    private int status;
    /**
     * description has no setter, so it is only filled from the response.
     */
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }
}

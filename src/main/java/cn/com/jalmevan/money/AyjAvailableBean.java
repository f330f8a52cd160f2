/*
 * Holds the available credit line as a string, which the payment chain parses as a double against
 * the price.
 */
package cn.com.jalmevan.money;

public class AyjAvailableBean {
    private String availableCreditLine;

    public String getAvailableCreditLine() {
        return availableCreditLine;
    }

    public void setAvailableCreditLine(String availableCreditLine) {
        this.availableCreditLine = availableCreditLine;
    }
}

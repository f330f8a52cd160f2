package cn.com.jalmevan.transaction.model;

/**
 * The shop's credit score, its maximum and when it was assessed.
 */
public class CreditBean {
    private String score;
    private String maxCredit;
    private String updatedAt;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMaxCredit() {
        return maxCredit;
    }

    public void setMaxCredit(String maxCredit) {
        this.maxCredit = maxCredit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}

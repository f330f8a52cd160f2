package cn.com.jalmevan.transaction.model;

/**
 * The shop's credit score, its maximum and when it was assessed.
 */
public class CreditBean {
    /**
     * Score and maximum arrive as text; convert them to numbers before passing them to
     * SemicircleView.setCreditScore.
     */
    private String score;
    private String maxCredit;
    private String updatedAt;

    public String getScore() {
        return score;
    }

    public String getMaxCredit() {
        return maxCredit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}

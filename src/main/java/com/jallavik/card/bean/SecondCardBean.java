/*
 * Holds one project card: id, name, title, deposit, reward fee, punch status, logo and images.
 */
package com.jallavik.card.bean;

public class SecondCardBean {
    /**
     * rewardFee is the last argument, after img. punchPeopleFee, punchBackgroundImg and
     * backgroundImg stay null unless they are assigned later.
     */
    public SecondCardBean(int id, String projectName, String title, String punchDeposit, int punchStatus, String logo, String img, String rewardFee) {
        this.id = id;
        this.projectName = projectName;
        this.title = title;
        this.punchDeposit = punchDeposit;
        this.punchStatus = punchStatus;
        this.logo = logo;
        this.img = img;
        this.rewardFee = rewardFee;
    }

    public int id;
    public String projectName;
    public String title;
    public String punchDeposit;
    public String rewardFee;
    public int punchStatus;
    public String punchPeopleFee;
    public String punchBackgroundImg;
    public String backgroundImg;

    public String logo;
    public String img;
}

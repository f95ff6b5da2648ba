/*
 * Holds one invitation record: its id, a userId and an inviteId, a reward fee string, a creation
 * time, a rank, and an inviteAvatar and inviteNickname. All fields are private. Every field has a
 * getter, and every field except rank has a setter.
 */
package com.jallavik.card.bean;

public class InvitationBean {

    private int id;
    private int userId;
    private int inviteId;
    private String rewardFee;
    private long createTime;
    private int rank;
    private String inviteAvatar;
    private String inviteNickname;

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getInviteAvatar() {
        return inviteAvatar;
    }

    public int getInviteId() {
        return inviteId;
    }

    public String getInviteNickname() {
        return inviteNickname;
    }

    /**
     * With no setRank, this returns 0 unless the field is written directly, for example by a
     * reflective JSON parser.
     */
    public int getRank() {
        return rank;
    }

    public String getRewardFee() {
        return rewardFee;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteAvatar(String inviteAvatar) {
        this.inviteAvatar = inviteAvatar;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public void setInviteNickname(String inviteNickname) {
        this.inviteNickname = inviteNickname;
    }

    public void setRewardFee(String rewardFee) {
        this.rewardFee = rewardFee;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

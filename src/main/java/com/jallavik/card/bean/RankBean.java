package com.jallavik.card.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One leaderboard row with count, rank, reward fee, avatar and nickname.
 */
public class RankBean implements MultiItemEntity {

    public int num;
    public int rank;
    public double rewardFee;
    public String avatar;
    public String nickname;

    @Override
    public int getItemType() {
        // Rank 3 gives type 0 and rank 4 gives type 1; rank 0 or a negative rank also gives type
        // 0.
        return rank < 4 ? 0 : 1;
    }
}

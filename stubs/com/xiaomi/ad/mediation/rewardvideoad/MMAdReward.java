/*
 * Stand-in for the ad SDK, which is not rebuilt here: the reward that a watched video earns.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String name;
    public final int value;

    public MMAdReward(String name, int value) {
        this.name = name;
        this.value = value;
    }
}

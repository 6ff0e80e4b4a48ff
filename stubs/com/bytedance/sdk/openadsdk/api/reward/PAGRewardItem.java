// Stand-in for Pangle's PAGRewardItem: the reward a user earned.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}

// Stand-in for the Ogury (Presage) SDK (not served here): a granted reward.
package io.presage.common.network.models;

public class RewardItem {
}

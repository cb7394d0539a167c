package io.presage.common.network.models;

/**
 * Stand-in for an Ogury reward (an ad network SDK).
 */
public class RewardItem {
}

// Stand-in for the game SDK's real-name reward info; the project reads nothing from it.
package com.ss.union.game.sdk.core.realName.entity;

public class LGRealNameRewardInfo {
}

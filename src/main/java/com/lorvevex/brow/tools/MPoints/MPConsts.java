/*
 * Holds the action-name strings that MPointsController uses as achievement map keys and sends to
 * SessionM through LogAction when an achievement completes. The nested Score, Levels and Time
 * groups each line up with one achievement kind registered in init, and the number inside each
 * name matches the threshold, level and lines, or time value paired with it there.
 */
package com.lorvevex.brow.tools.MPoints;

/**
 * Every value here must stay distinct, because addAchievement stores by action name in a
 * LinkedHashMap. Two achievements sharing a string would leave only the later one, placed at the
 * earlier one's position in iteration order.
 */
public class MPConsts {
    /**
     * These two names sit outside the nested groups, and init registers no achievement under
     * either of them.
     */
    public static final String tap_play = "blockrow.tap_play";
    public static final String tap_settings = "blockrow.tap_settings";

    /**
     * AchievementScore checks these thresholds with a strict greater-than, so score_500 completes
     * once the game score reaches 501, not at 500.
     */
    public static class Score{
        /**
         * Steps are 500 up to 9000, then 1000 up to 20000, then 5000 up to 40000, and finally
         * 50000. Init adds them in this ascending order, which decides which one a call to action
         * completes first.
         */
        public static final String score_500 = "blockrow.score_500";
        public static final String score_1000 = "blockrow.score_1000";
        public static final String score_1500 = "blockrow.score_1500";
        public static final String score_2000 = "blockrow.score_2000";
        public static final String score_2500 = "blockrow.score_2500";
        public static final String score_3000 = "blockrow.score_3000";
        public static final String score_3500 = "blockrow.score_3500";
        public static final String score_4000 = "blockrow.score_4000";
        public static final String score_4500 = "blockrow.score_4500";
        public static final String score_5000 = "blockrow.score_5000";
        public static final String score_5500 = "blockrow.score_5500";
        public static final String score_6000 = "blockrow.score_6000";
        public static final String score_6500 = "blockrow.score_6500";
        public static final String score_7000 = "blockrow.score_7000";
        public static final String score_7500 = "blockrow.score_7500";
        public static final String score_8000 = "blockrow.score_8000";
        public static final String score_8500 = "blockrow.score_8500";
        public static final String score_9000 = "blockrow.score_9000";
        public static final String score_10000 = "blockrow.score_10000";
        public static final String score_11000 = "blockrow.score_11000";
        public static final String score_12000 = "blockrow.score_12000";
        public static final String score_13000 = "blockrow.score_13000";
        public static final String score_14000 = "blockrow.score_14000";
        public static final String score_15000 = "blockrow.score_15000";
        public static final String score_16000 = "blockrow.score_16000";
        public static final String score_17000 = "blockrow.score_17000";
        public static final String score_18000 = "blockrow.score_18000";
        public static final String score_19000 = "blockrow.score_19000";
        public static final String score_20000 = "blockrow.score_20000";
        public static final String score_25000 = "blockrow.score_25000";
        public static final String score_30000 = "blockrow.score_30000";
        public static final String score_35000 = "blockrow.score_35000";
        public static final String score_40000 = "blockrow.score_40000";
        public static final String score_50000 = "blockrow.score_50000";
    }
    /**
     * AchievementLevelsLines matches these level-and-lines names exactly and registers them as
     * repeatable, so each can be logged again after completing.
     */
    public static class Levels{
        public static final String lvl1_1line = "blockrow.lvl1_1line";
        public static final String lvl1_2line = "blockrow.lvl1_2line";
        public static final String lvl1_3line = "blockrow.lvl1_3line";
        public static final String lvl1_4line = "blockrow.lvl1_4line";
        public static final String lvl2_1line = "blockrow.lvl2_1line";
        public static final String lvl2_2line = "blockrow.lvl2_2line";
        public static final String lvl2_3line = "blockrow.lvl2_3line";
        public static final String lvl2_4line = "blockrow.lvl2_4line";
        public static final String lvl3_1line = "blockrow.lvl3_1line";
        public static final String lvl3_2line = "blockrow.lvl3_2line";
        public static final String lvl3_3line = "blockrow.lvl3_3line";
        public static final String lvl3_4line = "blockrow.lvl3_4line";
        public static final String lvl4_1line = "blockrow.lvl4_1line";
        public static final String lvl4_2line = "blockrow.lvl4_2line";
        public static final String lvl4_3line = "blockrow.lvl4_3line";
        public static final String lvl4_4line = "blockrow.lvl4_4line";
        public static final String lvl5_1line = "blockrow.lvl5_1line";
        public static final String lvl5_2line = "blockrow.lvl5_2line";
        public static final String lvl5_3line = "blockrow.lvl5_3line";
        public static final String lvl5_4line = "blockrow.lvl5_4line";
        public static final String lvl6_1line = "blockrow.lvl6_1line";
        public static final String lvl6_2line = "blockrow.lvl6_2line";
        public static final String lvl6_3line = "blockrow.lvl6_3line";
        public static final String lvl6_4line = "blockrow.lvl6_4line";
        public static final String lvl7_1line = "blockrow.lvl7_1line";
        public static final String lvl7_2line = "blockrow.lvl7_2line";
        public static final String lvl7_3line = "blockrow.lvl7_3line";
        public static final String lvl7_4line = "blockrow.lvl7_4line";
        public static final String lvl8_1line = "blockrow.lvl8_1line";
        public static final String lvl8_2line = "blockrow.lvl8_2line";
        public static final String lvl8_3line = "blockrow.lvl8_3line";
        public static final String lvl8_4line = "blockrow.lvl8_4line";
        public static final String lvl9_1line = "blockrow.lvl9_1line";
        public static final String lvl9_2line = "blockrow.lvl9_2line";
        public static final String lvl9_3line = "blockrow.lvl9_3line";
        public static final String lvl9_4line = "blockrow.lvl9_4line";
        public static final String lvl10_1line = "blockrow.lvl10_1line";
        public static final String lvl10_2line = "blockrow.lvl10_2line";
        public static final String lvl10_3line = "blockrow.lvl10_3line";
        public static final String lvl10_4line = "blockrow.lvl10_4line";
        /**
         * Levels 11 to 14 have no entries, so a mediator at level 12 matches none of these names
         * and leaves the stored mediator to be replaced.
         */
        public static final String lvl15_1line = "blockrow.lvl15_1line";
        public static final String lvl15_2line = "blockrow.lvl15_2line";
        public static final String lvl15_3line = "blockrow.lvl15_3line";
        public static final String lvl15_4line = "blockrow.lvl15_4line";
    }
    /**
     * AchievementTime matches these play-time names by exact equality against the value init pairs
     * with each, which is the number in its name.
     */
    public static class Time{
        /**
         * The time in a mediator must be counted in the same units as these numbers:
         * time_played_1min is paired with 1, so a value of 60 would match none of them.
         */
        public static final String time_played_1min = "blockrow.time_played_1min";
        public static final String time_played_2min = "blockrow.time_played_2min";
        public static final String time_played_3min = "blockrow.time_played_3min";
        public static final String time_played_4min = "blockrow.time_played_4min";
        public static final String time_played_5min = "blockrow.time_played_5min";
        /**
         * Gaps such as the missing 6 mean a time of 6 completes nothing, and because equality is
         * required, a time that jumps from 5 straight to 8 never completes time_played_7min.
         */
        public static final String time_played_7min = "blockrow.time_played_7min";
        public static final String time_played_10min = "blockrow.time_played_10min";
        public static final String time_played_12min = "blockrow.time_played_12min";
        public static final String time_played_15min = "blockrow.time_played_15min";
        public static final String time_played_20min = "blockrow.time_played_20min";
        public static final String time_played_25min = "blockrow.time_played_25min";
        public static final String time_played_30min = "blockrow.time_played_30min";
    }
}

/*
 * Keeps a registry of achievements keyed by action name, checks game events against it, and
 * reports each completion to SessionM. Init fills the registry in a fixed order. Action compares
 * an incoming ActionMediator with the last stored one and lets the first matching achievement of
 * the same type complete, and LogAction sends that achievement's name. The registry, the
 * completion flags and the stored mediator are static state shared by all callers, so action has
 * nothing to check until init has run.
 */
package com.lorvevex.brow.tools.MPoints;

import com.sessionm.api.SessionM;

import java.util.LinkedHashMap;
import java.util.Map;

public class MPointsController {

    /**
     * LinkedHashMap keeps insertion order, which is the order action walks; within each type this
     * puts lower score thresholds and lower levels first.
     */
    private static Map<String, Achievement> achievements = new LinkedHashMap<>();

    /**
     * Rebuilds the registry from scratch, so every achievement starts with completed false.
     * Calling it again discards earlier completion state but leaves the stored mediator untouched.
     */
    public static void init(){

        try {
            // Clearing first means repeated init calls do not leave entries from an earlier run;
            // re-adding an existing name would otherwise only replace the value in place.
            achievements.clear();

            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_500,500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_1000,1000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_1500,1500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_2000,2000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_2500,2500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_3000,3000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_3500,3500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_4000,4000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_4500,4500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_5000,5000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_5500,5500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_6000,6000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_6500,6500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_7000,7000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_7500,7500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_8000,8000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_8500,8500));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_9000,9000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_10000,10000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_11000,11000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_12000,12000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_13000,13000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_14000,14000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_15000,15000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_16000,16000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_17000,17000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_18000,18000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_19000,19000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_20000,20000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_25000,25000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_30000,30000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_35000,35000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_40000,40000));
            addAchievement(new MPointsAchievements.AchievementScore(MPConsts.Score.score_50000,50000));

            // Each level from 1 to 10, then 15, gets four entries for 1 to 4 lines; these are the
            // only repeatable achievements.
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl1_1line,1,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl1_2line,1,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl1_3line,1,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl1_4line,1,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl2_1line,2,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl2_2line,2,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl2_3line,2,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl2_4line,2,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl3_1line,3,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl3_2line,3,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl3_3line,3,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl3_4line,3,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl4_1line,4,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl4_2line,4,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl4_3line,4,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl4_4line,4,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl5_1line,5,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl5_2line,5,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl5_3line,5,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl5_4line,5,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl6_1line,6,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl6_2line,6,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl6_3line,6,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl6_4line,6,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl7_1line,7,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl7_2line,7,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl7_3line,7,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl7_4line,7,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl8_1line,8,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl8_2line,8,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl8_3line,8,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl8_4line,8,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl9_1line,9,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl9_2line,9,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl9_3line,9,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl9_4line,9,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl10_1line,10,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl10_2line,10,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl10_3line,10,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl10_4line,10,4));

            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl15_1line,15,1));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl15_2line,15,2));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl15_3line,15,3));
            addAchievement(new MPointsAchievements.AchievementLevelsLines(MPConsts.Levels.lvl15_4line,15,4));

            // Time values here are compared with equality, so only these twelve exact values can
            // ever complete a time achievement.
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_1min,1));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_2min,2));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_3min,3));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_4min,4));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_5min,5));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_7min,7));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_10min,10));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_12min,12));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_15min,15));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_20min,20));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_25min,25));
            addAchievement(new MPointsAchievements.AchievementTime(MPConsts.Time.time_played_30min,30));


        }
        catch (Throwable ignored){}
    }

    /**
     * Base achievement holding the shared completion logic; the three subclasses add their
     * condition test and call this actionComplete only once it holds.
     */
    public static class Achievement {
        /**
         * Set by the constructor; the DEFAULT initializer is overwritten before any use.
         */
        MPointsAchievements.Type type = MPointsAchievements.Type.DEFAULT;
        boolean completed = false;
        /**
         * When true, completed no longer blocks a second completion; only the level achievements
         * set it.
         */
        boolean repeatable = false;
        String actionName;
        public Achievement(String actionName, MPointsAchievements.Type type, boolean repeatable) {
            this.actionName = actionName;
            this.type = type;
            this.repeatable =repeatable;
        }
        /**
         * Returns true when the achievement counts as completed on this call: the first time it is
         * reached, or every time if repeatable. In both cases it marks the achievement completed
         * and logs the action name before returning. A non-repeatable one already completed
         * returns false without logging, which lets action keep searching later entries.
         */
        public boolean actionComplete(MPointsAchievements.ActionMediator actionMediator) {
            boolean res = true;
            if (!completed  || repeatable){
                setCompleted(true);
                LogAction(actionName);
            }
            else
                res = false;

            return res;
        }

        /**
         * resetAchievements also calls this with false, which makes a non-repeatable achievement
         * eligible to log again.
         */
        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public MPointsAchievements.Type getType() {
            return type;
        }
    }

    /**
     * A second achievement with the same actionName replaces the first but keeps its original
     * position in iteration order.
     */
    public static void addAchievement(Achievement achievement){
        achievements.put(achievement.actionName,achievement);
    }

    /**
     * Returns null for a name not registered, including any lookup before init runs.
     */
    public static Achievement getAchievement(String actionName){
        return achievements.get(actionName);
    }

    /**
     * Clears only the flags; the registry, its order and the stored mediator stay as they are.
     */
    public static void resetAchievements(){
        for(Map.Entry<String,Achievement> achievement : achievements.entrySet()){
            achievement.getValue().setCompleted(false);
        }
    }

    /**
     * Last mediator accepted by action; it is null until the first call, which only stores its
     * argument and checks nothing.
     */
    static MPointsAchievements.ActionMediator actionMediatorOld;

    /**
     * At most one achievement completes per call. Suppose score_500 and score_1000 are not
     * completed, the stored score is 1200, and two calls arrive at 1300. The first logs score_500
     * and keeps 1200 stored; the second still differs from 1200 and logs score_1000. A third finds
     * nothing, so 1300 is stored.
     */
    public static void action(MPointsAchievements.ActionMediator actionMediator){
        try {
            // the stored mediator is only replaced when no achievement was completed
            search:{
                // A mediator equal to the stored one, compared field by field, skips the search
                // and is simply stored.
                if(actionMediatorOld != null && actionMediator.changed(actionMediatorOld)) {
                    for (Map.Entry<String, Achievement> achievement : achievements.entrySet()) {
                        Achievement ach = achievement.getValue();
                        // The type test comes first so that actionComplete, which marks and logs,
                        // is never called on an achievement of another kind.
                        if (actionMediator.type == ach.getType() && ach.actionComplete(actionMediator)) {
                            break search;
                        }
                    }
                }
                // Reached when there was no stored mediator, nothing changed, or the loop found no
                // completion.
                actionMediatorOld = actionMediator;
            }
        }
        catch (Exception e) {
        }
    }


    /**
     * Sends one action name to the SessionM singleton. Any exception from getting the instance or
     * logging is printed and swallowed, so a completion already marked stays marked even if the
     * report fails.
     */
    public static void LogAction(String action) {
        try {
            SessionM sessionM = SessionM.getInstance();
            sessionM.logAction(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

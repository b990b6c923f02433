/*
 * Defines the achievement kinds that MPointsController registers and the ActionMediator value that
 * carries a game event to them. Each subclass tests the mediator fields for its kind and, when its
 * test passes, defers to Achievement.actionComplete to decide whether the completion is logged.
 */
package com.lorvevex.brow.tools.MPoints;

public class MPointsAchievements {

    /**
     * The controller offers a mediator only to achievements whose type equals the mediator's, so
     * this value routes events. DEFAULT is what Achievement holds before its constructor assigns
     * one.
     */
    public enum Type {
        DEFAULT,
        SCORE,
        LEVEL,
        TIME
    }

    public static class AchievementTime extends MPointsController.Achievement{
        private long time;
        public AchievementTime(String actionName, long time) {
            super(actionName, Type.TIME,false);
            this.time = time;
        }
        public boolean actionComplete(ActionMediator actionMediator) {
            if (actionMediator.time == time )
                return super.actionComplete(actionMediator);
            return false;
        }
    }

    public static class AchievementLevelsLines extends MPointsController.Achievement{
        private int level;
        private int lines;
        public AchievementLevelsLines(String actionName, int level, int lines) {
            // This kind is registered as repeatable, so a matching level and lines pair completes
            // and logs again on every call that reaches it.
            super(actionName, Type.LEVEL,true);
            this.level = level;
            this.lines = lines;
        }
        public boolean actionComplete(ActionMediator actionMediator) {
            if (actionMediator.lines == lines && actionMediator.level == level)
                return super.actionComplete(actionMediator);
            return false;
        }
    }

    public static class AchievementScore extends MPointsController.Achievement{
        private long scoreCount;
        public AchievementScore(String actionName, long scoreCount) {
            super(actionName, Type.SCORE,false);
            this.scoreCount = scoreCount;
        }
        public boolean actionComplete(ActionMediator actionMediator) {
            if (actionMediator.gameScore > scoreCount )
                return super.actionComplete(actionMediator);
            return false;
        }
    }

    public static class ActionMediator {

        int level;
        int lines;

        Type type;

        long gameScore;
        long time;


        /**
         * Only SCORE and TIME fill a value; any other type leaves gameScore and time at 0. Level
         * and lines stay 0 here, and the changed comparison treats those zeros as real values.
         */
        public ActionMediator(long val, Type type) {
            if (type == Type.SCORE)
                gameScore = val;
            else if (type == Type.TIME)
                time = val;
            this.type =type;
        }

        public ActionMediator(int level, int lines, Type type) {
            this.level = level;
            this.lines = lines;
            this.type =type;
        }

        /**
         * Level and lines count as changed when either differs, so 3/2 to 3/4 is a change.
         */
        public boolean changed(ActionMediator actionMediatorOld) {
            return  this.gameScore != actionMediatorOld.gameScore || (level != actionMediatorOld.level || lines != actionMediatorOld.lines )||
                    this.time != actionMediatorOld.time;
        }
    }
}

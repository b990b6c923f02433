/*
 * Checks MPointsController's achievement registry and how each report type decides what reaches
 * SessionM, read back as SessionM's logcat lines in call order. Score entries fire once a score
 * strictly exceeds them, at most one per call, and stay complete until a reset. Level and time
 * entries fire on exact matches. A report only tests entries of its own type.
 */
package com.lorvevex.brow.tools.MPoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorvevex.brow.tools.MPoints.MPointsAchievements.ActionMediator;
import com.lorvevex.brow.tools.MPoints.MPointsAchievements.Type;
import com.sessionm.api.SessionM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MPointsControllerTest {

    @Before
    public void startGame() {
        MPointsController.init();
        // A round starts from a score of 0: this stores the baseline and logs nothing.
        score(0);
        assertEquals(List.of(), loggedToSessionM());
    }

    /**
     * These helpers wrap a value in an ActionMediator tagged with its report type; levelLines
     * passes level and line count together.
     */
    private static void score(long score) {
        MPointsController.action(new ActionMediator(score, Type.SCORE));
    }

    private static void time(long minutes) {
        MPointsController.action(new ActionMediator(minutes, Type.TIME));
    }

    private static void levelLines(int level, int lines) {
        MPointsController.action(new ActionMediator(level, lines, Type.LEVEL));
    }

    /**
     * Holds one message per logAction call, in order, so a repeated action shows up as a repeated
     * entry.
     */
    private static List<String> loggedToSessionM() {
        List<String> actions = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SessionM.TAG))
            actions.add(item.msg);
        return actions;
    }

    @Test
    public void initRegistersEntriesAndAddReplacesByName() {
        assertEquals(Type.SCORE, MPointsController.getAchievement(MPConsts.Score.score_50000).getType());
        assertEquals(Type.LEVEL, MPointsController.getAchievement(MPConsts.Levels.lvl15_4line).getType());
        assertEquals(Type.TIME, MPointsController.getAchievement(MPConsts.Time.time_played_30min).getType());
        assertNull(MPointsController.getAchievement(MPConsts.tap_play));

        // An AchievementTime stored under a score name. Getting back this exact object shows that
        // addAchievement replaces by name, whatever the type.
        MPointsController.Achievement replacement = new MPointsAchievements.AchievementTime(MPConsts.Score.score_500, 1);
        MPointsController.addAchievement(replacement);
        assertSame(replacement, MPointsController.getAchievement(MPConsts.Score.score_500));
    }

    @Test
    public void scoreReportLogsThePassedThreshold() {
        // 600 exceeds 500 but not 1000, so only score_500 is logged.
        score(600);
        assertEquals(List.of(MPConsts.Score.score_500), loggedToSessionM());
    }

    @Test
    public void levelReportLogsAnExactMatchEachTime() {
        levelLines(3, 2);
        // The identical second report logs again, unlike a completed score entry.
        levelLines(3, 2);
        assertEquals(List.of(MPConsts.Levels.lvl3_2line, MPConsts.Levels.lvl3_2line), loggedToSessionM());
        // A report that matches nothing becomes the baseline; a new line count at its level is a change.
        levelLines(3, 0);
        levelLines(3, 4);
        assertEquals(List.of(MPConsts.Levels.lvl3_2line, MPConsts.Levels.lvl3_2line, MPConsts.Levels.lvl3_4line),
                loggedToSessionM());
    }

    @Test
    public void timeReportLogsOnlyAnExactMatch() {
        time(5);
        // 6 minutes matches no entry, so nothing is logged between the 5 and 7 minute reports.
        time(6);
        time(7);
        assertEquals(List.of(MPConsts.Time.time_played_5min, MPConsts.Time.time_played_7min), loggedToSessionM());
    }

    @Test
    public void completedScoreLogsAgainOnlyAfterReset() {
        score(600);
        // 700 adds nothing: score_500 is already complete and 1000 is not exceeded. After
        // resetAchievements, 800 logs score_500 a second time.
        score(700);
        MPointsController.resetAchievements();
        score(800);
        assertEquals(List.of(MPConsts.Score.score_500, MPConsts.Score.score_500), loggedToSessionM());
    }

    @Test
    public void logActionReachesSessionM() {
        MPointsController.LogAction(MPConsts.tap_play);
        assertEquals(List.of(MPConsts.tap_play), loggedToSessionM());
    }

    @Test
    public void scoreThresholdNeedsAGreaterScore() {
        // A score equal to the threshold does not count.
        score(500);
        assertEquals(List.of(), loggedToSessionM());
        score(501);
        assertEquals(List.of(MPConsts.Score.score_500), loggedToSessionM());
    }

    @Test
    public void oneThresholdPerCallAgainstTheKeptBaseline() {
        // The baseline of 0 is kept while a call completes a threshold, so the same score is
        // tested again until nothing more completes; then 1200 becomes the baseline.
        score(1200);
        score(1200);
        score(1200);
        score(1200);
        // score_500 is logged before score_1000, so the lower threshold completes first.
        assertEquals(Arrays.asList(MPConsts.Score.score_500, MPConsts.Score.score_1000), loggedToSessionM());
    }

    @Test
    public void reportTestsOnlyEntriesOfItsOwnType() {
        MPointsController.addAchievement(new MPointsController.Achievement("blockrow.any_time", Type.TIME, false));
        // The TIME entry ignores the score and level reports before it and fires on the first time
        // report.
        score(100);
        levelLines(11, 1);
        assertEquals(List.of(), loggedToSessionM());
        time(8);
        assertEquals(List.of("blockrow.any_time"), loggedToSessionM());
    }
}

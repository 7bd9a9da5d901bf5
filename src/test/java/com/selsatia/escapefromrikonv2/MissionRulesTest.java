package com.selsatia.escapefromrikonv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;


/**
 * The mission rules: which missions are active, a run goal posting its completion
 * once, a cumulative goal counted from its baseline, and the score multiplier of done missions.
 * Each case builds a fresh Dunya (and so its Missions) on the render thread the way OyunEkrani
 * does, after LoadingScreen(2) has loaded the in-game assets, with the mission store set up first.
 */
public class MissionRulesTest {

	private static GameHarness harness;
	private static EscapeFromRikon game;

	@BeforeClass
	public static void loadTheRun() throws Exception {
		harness = GameHarness.startWithTheRunsAssets();
		game = harness.game;
	}

	/** Every mission open again. */
	@Before
	public void openAllMissions() throws Exception {
		harness.run(() -> setDone());
	}

	/** Marks the given missions done in the store and every other one open. */
	private static void setDone(int... ids) {
		// Store ids run from 1 to getSize() inclusive. Progress 100 marks a mission done and 0
		// marks it open, so a call with no ids reopens every mission.
		for (int id = 1; id <= game.missionsDatabaseInterface.getSize(); id++)
			game.missionsDatabaseInterface.updateProgress(id, 0);
		for (int id : ids)
			game.missionsDatabaseInterface.updateProgress(id, 100);
	}

	/**
	 * A fresh world as OyunEkrani builds it, its missions reporting completions as they do to the
	 * screen, and the man at the start of a run as show() puts him.
	 */
	private static Dunya newRun(AtomicInteger completions) {
		// Missions reads the store when the world is built, so the store has to be set before this
		// call.
		Dunya dunya = new Dunya(game, false, false);
		dunya.missions.setMissionsCompletedListener(() -> completions.incrementAndGet());
		dunya.myMan.set(Assets.convertWidth(105), Man.BASE_HEIGHT);
		return dunya;
	}

	@Test
	public void theActiveMissionsAreTheFirstThreeOpenOnes() throws Exception {
		List<Object> missions = harness.get(() -> {
			// With 1, 2 and 4 done, the first three open ids are 3, 5 and 6.
			setDone(1, 2, 4);
			Missions m = newRun(new AtomicInteger()).missions;
			return Arrays.asList(new ArrayList<Integer>(m.activeMissions), m.level);
		});
		assertEquals(Arrays.asList(3, 5, 6), missions.get(0));
		assertEquals(3, missions.get(1));
	}

	@Test
	public void aRunGoalMetPostsItsCompletionOnceAndIsSavedByUpdateDatabase() throws Exception {
		AtomicInteger completions = new AtomicInteger();
		List<Object> posted = harness.get(() -> {
			Dunya dunya = newRun(completions);
			Missions m = dunya.missions;
			List<Object> r = new ArrayList<Object>();
			r.add(new ArrayList<Integer>(m.activeMissions));
			// Mission 3 asks for 50,000 points in one run.
			dunya.puan = 49999;
			// One point short of the goal: nothing is posted yet.
			m.update(200);
			r.add(completions.get());
			dunya.puan = 50000;
			m.update(200);
			// A second check with the goal still met must not post again, so the count stays at 1.
			m.update(200);
			r.add(completions.get());
			r.add(new ArrayList<Integer>(m.activeMissions));
			r.add(m.missionRow.lb.getText().toString());
			// The banner rises to 102 in a second, and slides back down after five.
			m.missionRow.act(1);
			r.add(m.missionRow.getY());
			m.missionRow.act(5);
			r.add(m.missionRow.getY());
			// Queued, not yet written.
			r.add(game.missionsDatabaseInterface.getProgress(3));
			m.updateDatabase();
			r.add(game.missionsDatabaseInterface.getProgress(3));
			// A new world reads mission 3 as done. missionsDoneSize is static and counts it.
			Missions next = newRun(new AtomicInteger()).missions;
			r.add(new ArrayList<Integer>(next.activeMissions));
			r.add(Missions.missionsDoneSize);
			return r;
		});
		assertEquals(Arrays.asList(1, 2, 3), posted.get(0));
		assertEquals(0, posted.get(1));
		assertEquals(1, posted.get(2));
		assertEquals(Arrays.asList(1, 2, 4), posted.get(3));
		assertEquals(EscapeFromRikon.languageManager.getString("g3"), posted.get(4));
		assertEquals(102f, (Float) posted.get(5), 0.01f);
		assertEquals(-100f, (Float) posted.get(6), 0.01f);
		assertEquals("0", posted.get(7));
		assertEquals("100", posted.get(8));
		assertEquals(Arrays.asList(1, 2, 4), posted.get(9));
		assertEquals(1, posted.get(10));
		assertTrue(unlockedAchievements().contains("achievement_mission_3"));
	}

	@Test
	public void withFewerThanThreeOpenADoneMissionLeavesItsSlotAndPostsOnce() throws Exception {
		AtomicInteger completions = new AtomicInteger();
		List<Object> posted = harness.get(() -> {
			// Only missions 1, 2 and 3 open; 3 asks for 50,000 points in one run.
			for (int id = 4; id <= game.missionsDatabaseInterface.getSize(); id++)
				game.missionsDatabaseInterface.updateProgress(id, 100);
			Dunya dunya = newRun(completions);
			dunya.puan = 50000;
			dunya.missions.update(200);
			dunya.missions.update(200);
			return Arrays.asList(completions.get(), new ArrayList<Integer>(dunya.missions.activeMissions));
		});
		assertEquals(1, posted.get(0));
		// With no open mission left to take its place, the slot of mission 3 is dropped rather
		// than filled, and the list shrinks to two.
		assertEquals(Arrays.asList(1, 2), posted.get(1));
	}

	/** The achievements the Play services stand-in has recorded, as it reports them. */
	private static List<String> unlockedAchievements() throws Exception {
		List<List<String>> reported = new ArrayList<List<String>>();
		harness.run(() -> {
			// The listener goes in before the sync so that no report is missed. The report may
			// come later, hence the wait below, and only the first one is read.
			game.googleInterface.registerAchievementsListener(unlocked -> reported.add(unlocked));
			game.googleInterface.syncAchievements();
		});
		harness.waitFor("the unlocked achievements", () -> !reported.isEmpty());
		return reported.get(0);
	}

	@Test
	public void aCumulativeGoalCompletesAtTheBaselineOfItsFirstCheckPlusItsCount() throws Exception {
		int[] r = harness.get(() -> {
			// Missions 1 to 6 done, so 7 (5,000 coins in total) is active. Game over has stored a
			// total of 3,000 coins, and no baseline has been taken yet.
			setDone(1, 2, 3, 4, 5, 6);
			// Clearing the baseline keys makes the first update take a fresh baseline from the
			// stored total.
			for (String key : new String[] { "totalCoins5000", "totalCoins5000isSet", "oyunsayisi10",
					"oyunsayisi10isSet" })
				EscapeFromRikon.preferences.remove(key);
			EscapeFromRikon.preferences.putString("totalCoins", "3000");
			// Set along with the stored value, so both start at 3000.
			Missions.toplamAltin = 3000;
			Missions.toplamOyunSayisi = 0;
			AtomicInteger completions = new AtomicInteger();
			Missions m = newRun(completions).missions;
			int[] out = new int[6];
			out[0] = m.activeMissions.get(0);
			m.update(200);
			// The baseline is the stored total at the first check: 3000.
			out[1] = EscapeFromRikon.preferences.getInteger("totalCoins5000");
			out[2] = EscapeFromRikon.preferences.getBoolean("totalCoins5000isSet") ? 1 : 0;
			// 7999 is 3000 + 4999, one coin short of the goal.
			Missions.toplamAltin = 7999;
			m.update(200);
			out[3] = completions.get();
			// A later run, with more coins stored since: the baseline stays where it was taken.
			EscapeFromRikon.preferences.putString("totalCoins", "7999");
			m = newRun(completions).missions;
			m.update(200);
			out[4] = completions.get();
			// 8000 is the baseline 3000 + 5000, so the goal is met and mission 7 leaves the list.
			Missions.toplamAltin = 8000;
			m.update(200);
			out[5] = completions.get() == 1 && !m.activeMissions.contains(7) ? 1 : 0;
			return out;
		});
		assertEquals(7, r[0]);
		assertEquals(3000, r[1]);
		assertEquals(1, r[2]);
		assertEquals(0, r[3]);
		assertEquals(0, r[4]);
		assertEquals(1, r[5]);
	}

	@Test
	public void moreThanFiveDoneMissionsMultiplyTheScore() throws Exception {
		int puan = harness.get(() -> {
			// (30 × 2 + 12000) × 2 = 24120.
			setDone(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
			Dunya dunya = newRun(new AtomicInteger());
			dunya.altinSayisi = 30;
			dunya.myMan.position.x = 12000;
			dunya.update(1 / 60f);
			return dunya.puan;
		});
		// Ten done: times 10 / 5 = 2.
		assertEquals((30 * 2 + 12000) * 2, puan);
	}
}

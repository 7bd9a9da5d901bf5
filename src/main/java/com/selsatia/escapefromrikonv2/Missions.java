/*
 * Tracks game missions: it picks up to three open missions from the missions database, checks each
 * one on every update against the current run held in a Dunya and against shared static counters,
 * and on success plays a banner animation, unlocks the matching achievement and calls an optional
 * listener. Progress lives in two places: allMissions in memory, changed at once, and the
 * database, written only when updateDatabase drains willUpdated. setDunya must be called before
 * update. Cumulative missions copy the saved overall total into preferences the first time they
 * are checked, then compare the live static counter with MissionObject.getValue() plus the target.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Array;
import com.selsatia.utils.MissionObject;

import java.util.ArrayList;

public class Missions {

    /**
     * Static counters shared across all instances and read by the mission checks below;
     * missionsDoneSize is rewritten by the missionsDoneSize() method.
     */
    public static int missionsDoneSize = 0;
    public static int toplamAltin = 0;
    public static int toplamKirmiziAltin = 0;
    public static int toplamMaviAltin = 0;
    public static int toplamOyunSayisi = 0;
    public static int ivysPassed = 0;
    public static int plantsPassed = 0;
    public static int electricFencesPassed = 0;
    public static int electricFencesPassedTotal = 0;
    public static int helicoptersPassed = 0;
    public static int trapsPassed = 0;
    public static int toplamMetre = 0;
    public static int magnetItemCount = 0;
    public static int magnetItemTempCount = 0;
    public static int immortalityItemCount = 0;
    public static int immortalityItemTempCount = 0;
    public static int coinsWithMagnet = 0;
    public static int redCoins = 0;
    public static int redCoinsTemp = 0;
    public static int blueCoins = 0;
    public static int blueCoinsTemp = 0;
    public static int devamEtCount = 0;

    Stage stage;
    MissionRow missionRow;
    /**
     * Ids completed since the last updateDatabase call; postNotification adds to it and
     * updateDatabase pops and writes them.
     */
    Array<Integer> willUpdated;
    /**
     * Up to three 1-based mission ids that update checks.
     */
    public ArrayList<Integer> activeMissions;
    /**
     * Progress per mission at index id-1, loaded from the database; postNotification sets entries
     * to 100 without touching the database.
     */
    public ArrayList<Integer> allMissions;
    MissionCompleted missionsCompletedListener;

    long startTime;
    /**
     * Indexed directly by mission id, so the constructor makes it one longer than the mission
     * count; the cumulative checks fill slots lazily.
     */
    MissionObject[] missionObject;

    EscapeFromRikon game;
    /**
     * Scratch counter shared by the constructor, findActiveMissions, missionsDoneSize and
     * getStoreItem(int, int); each resets it before use.
     */
    int count = 0;
    MoveToAction moveToAction;
    public int level, lastTimeLevel;
    Dunya dunya;
    boolean state1Found = false, state2Found = false, x = false;

    public Missions(EscapeFromRikon game) {
        this.game = game;
        missionRow = new MissionRow(0, -100, game, 1);
        willUpdated = new Array<Integer>();
        activeMissions = new ArrayList<Integer>();
        allMissions = new ArrayList<Integer>();

        activeMissions.clear();
        allMissions.clear();


        // Progress strings go through Integer.parseInt, so a non-numeric value from the database
        // throws NumberFormatException here.
        int missionsCount = game.missionsDatabaseInterface.getSize();
        missionObject = new MissionObject[missionsCount + 1];
        count = 0;
        // Takes the first three ids whose progress is 0, in id order; progress 100,0,100,0,0,0
        // gives ids 2, 4 and 5. The check after the add ends the scan as soon as the third is
        // found, and a progress other than 0 or 100 makes a mission neither active nor done.
        for (int i = 0; i < missionsCount; ++i) {
            int progress = Integer.parseInt(game.missionsDatabaseInterface.getProgress(i + 1));
            if (progress == 0) {
                activeMissions.add(i + 1);
                ++count;
            }
            if (count == 3) break;
        }
        // Mirrors every mission's progress so later checks and findActiveMissions work without the
        // database.
        for (int i = 0; i < missionsCount; ++i) {
            int progress = Integer.parseInt(game.missionsDatabaseInterface.getProgress(i + 1));
            allMissions.add(progress);
        }
        // The done count comes from the database, which matches allMissions here because nothing
        // has been completed yet.
        level = lastTimeLevel = missionsDoneSize();
    }

    public Missions setDunya(Dunya dunya) {
        this.dunya = dunya;
        return this;
    }

    /**
     * Refills activeMissions from the in-memory progress by overwriting slots with set(), so the
     * list never grows. Progress here only moves from 0 to 100, so the open count never exceeds
     * the slots the constructor built. When fewer open missions remain than slots, the trailing
     * slots are dropped, so a done mission is not checked again.
     */
    public void findActiveMissions() {
        int missionsCount = allMissions.size();
        count = 0;
        for (int i = 0; i < missionsCount; ++i) {
            int progress = allMissions.get(i);
            if (progress == 0) {
                activeMissions.set(count, i + 1);
                ++count;
            }
            if (count == 3) break;
        }
        while (activeMissions.size() > count)
            activeMissions.remove(activeMissions.size() - 1);
    }

    /**
     * Counts progress 100 in the database rather than allMissions, so completions still queued in
     * willUpdated are not included until updateDatabase has run.
     */
    public int missionsDoneSize() {
        count = 0;
        int missionsSize = game.missionsDatabaseInterface.getSize();
        for (int i = 0; i < missionsSize; ++i) {
            if (Integer.parseInt(game.missionsDatabaseInterface.getProgress(i + 1)) == 100) {
                ++count;
            }
        }
        missionsDoneSize = count;
        return count;
    }

    /**
     * Runs each active mission's check once per call. A completion calls findActiveMissions inside
     * this loop, which rewrites the list in place: with [1,2,3] and mission 1 done at index 0, the
     * list becomes [2,3,4] and index 1 now holds 3, so mission 2 is next checked on the following
     * call. The parameter only positions the banner horizontally.
     */
    public void update(float x) {
        for (int i = 0; i < activeMissions.size(); ++i) {
            updateMission(activeMissions.get(i));
        }
        missionRow.setX((int) x);
    }

    public void postNotification(int id) {

        // startTime only feeds the elapsed-time log line below.
        startTime = System.currentTimeMillis();

        willUpdated.add(id);
        // Marking the in-memory entry 100 before findActiveMissions keeps this id from being
        // picked again.
        allMissions.set(id - 1, 100);
        findActiveMissions();
        missionRow.setId(id);
        // Both branches start together: the row rises to y 102 in 1 second, while the delayed move
        // waits 5 seconds and then takes it back to -100 over 1 second, so it stays up for about 4
        // seconds.
        missionRow.addAction(Actions.parallel(
                Actions.moveTo(missionRow.getX(), 102, 1, Interpolation.linear),
                Actions.delay(5, Actions.parallel(
                        Actions.moveTo(missionRow.getX(), -100, 1, Interpolation.linear)
                ))
        ));
        Gdx.app.log("Log", "" + (System.currentTimeMillis() - startTime));
        // The achievement id is looked up among the language strings under "ac" plus the mission
        // id, for example "ac12".
        game.googleInterface.unlockAchievement(EscapeFromRikon.languageManager.getString("ac" + id));
        // The listener is optional and is called after every completion.
        if (missionsCompletedListener != null) {
            missionsCompletedListener.missionCompleted();
        }

    }

    /**
     * Writes each queued id as 100 and empties the queue; pop takes from the end, so writes run in
     * reverse order of completion, and each write stands on its own.
     */
    public void updateDatabase() {
        while (willUpdated.size > 0) {
            game.missionsDatabaseInterface.updateProgress(willUpdated.pop(), 100);
        }
    }

    /**
     * Unlocks the achievement of every mission the database marks 100, using the same "ac" plus id
     * key as postNotification; completions not yet written are skipped.
     */
    public void syncAchievements() {
        int missionsCount = game.missionsDatabaseInterface.getSize();
        for (int i = 0; i < missionsCount; ++i) {
            if (Integer.parseInt(game.missionsDatabaseInterface.getProgress(i + 1)) == 100) {
                game.googleInterface.unlockAchievement(EscapeFromRikon.languageManager.getString("ac" + (i + 1)));
            }
        }
    }


    /**
     * Maps each mission id to its check and target; ids outside 1 to 63 match no case and never
     * complete. Checks that read dunya throw NullPointerException if setDunya was not called. One
     * check can serve several ids with rising targets, such as pointsInOneGame for 3, 5, 13, 20,
     * 46 and 57.
     */
    public void updateMission(int id) {
        switch (id) {
            case 1:
                if (runInOneGame(250)) postNotification(1);
                break;
            case 2:
                if (collectInOneGame(100)) postNotification(2);
                break;
            case 3:
                if (pointsInOneGame(50000)) postNotification(3);
                break;
            case 4:
                if (collectCoinsInGivenLenght(100, 250)) postNotification(4);
                break;
            case 5:
                if (pointsInOneGame(100000)) postNotification(5);
                break;
            case 6:
                if (getStoreItem(1)) postNotification(6);
                break;
            case 7:
                if (totalCoinsPassed(5000, 7)) postNotification(7);
                break;
            case 8:
                if (playXmoreTimes(10, 8)) postNotification(8);
                break;
            case 9:
                if (reachTo(1)) postNotification(9);
                break;
            case 10:
                if (passIvys(10)) postNotification(10);
                break;
            case 11:
                if (collectInOneGame(250)) postNotification(11);
                break;
            case 12:
                if (totalMetersPassed(5000, 12)) postNotification(12);
                break;
            case 13:
                if (pointsInOneGame(200000)) postNotification(13);
                break;
            case 14:
                if (passZiplama(25)) postNotification(14);
                break;
            case 15:
                if (passTraps(10)) postNotification(15);
                break;
            case 16:
                if (Man.facebookShared) postNotification(16);
                break;
            case 17:
                if (playXmoreTimes(25, 17)) postNotification(17);
                break;
            case 18:
                if (getStoreItem(2)) postNotification(18);
                break;
            case 19:
                if (passElectricFences(10)) postNotification(19);
                break;
            case 20:
                if (pointsInOneGame(250000)) postNotification(20);
                break;
            case 21:
                if (totalMetersPassed(10000, 21)) postNotification(21);
                break;
            case 22:
                if (helicopterPassed(5, 22)) postNotification(22);
                break;
            case 23:
                if (runInOneGame(800)) postNotification(23);
                break;
            case 24:
                if (getStoreItem(3)) postNotification(24);
                break;
            case 25:
                if (passPlants(25)) postNotification(25);
                break;
            case 26:
                if (collectInOneGame(600)) postNotification(26);
                break;
            case 27:
                if (getStoreItem(1, 2)) postNotification(27);
                break;
            case 28:
                if (Man.twitterShared) postNotification(28);
                break;
            case 29:
                if (helicopterPassed(10, 29)) postNotification(29);
                break;
            case 30:
                if (magnetItemCounter(10, 30)) postNotification(30);
                break;
            case 31:
                if (reachTo(2)) postNotification(31);
                break;
            case 32:
                if (collectBeforeBridge(250)) postNotification(32);
                break;
            case 33:
                if (electricFenceItemCounter(100, 33)) postNotification(33);
                break;
            case 34:
                if (playXmoreTimes(50, 34)) postNotification(34);
                break;
            case 35:
                if (totalMetersPassed(25000, 35)) postNotification(35);
                break;
            case 36:
                if (getStoreItem(5)) postNotification(36);
                break;
            case 37:
                if (coinsWithMagnet >= 250) postNotification(37);
                break;
            case 38:
                if (runInOneGame(1000)) postNotification(38);
                break;
            case 39:
                if (magnetItemCounter(25, 39)) postNotification(39);
                break;
            case 40:
                if (redCoins >= 100) postNotification(40);
                break;
            case 41:
                if (Man.tshirtState == Man.ORANGE_TSHIRT) postNotification(41);
                break;
            case 42:
                if (immortalityItemCounter(25, 42)) postNotification(42);
                break;
            case 43:
                if (playXmoreTimes(100, 43)) postNotification(43);
                break;
            case 44:
                if (helicopterPassed(25, 44)) postNotification(44);
                break;
            case 45:
                if (devamEtCounter(5, 45)) postNotification(45);
                break;
            case 46:
                if (pointsInOneGame(1000000)) postNotification(46);
                break;
            case 47:
                if (blueCoins >= 100) postNotification(47);
                break;
            case 48:
                if (passZiplama(50)) postNotification(48);
                break;
            case 49:
                if (Man.facebookShared) postNotification(49);
                break;
            case 50:
                if (getStoreItem(2, 3)) postNotification(50);
                break;
            case 51:
                if (totalMetersPassed(50000, 51)) postNotification(51);
                break;
            case 52:
                if (collectInOneGame(1500)) postNotification(52);
                break;
            case 53:
                if (playXmoreTimes(250, 53)) postNotification(53);
                break;
            case 54:
                if (passCiftZiplama(25)) postNotification(54);
                break;
            case 55:
                if (totalRedCoinsPassed(5000, 55)) postNotification(55);
                break;
            case 56:
                if (passTraps(25)) postNotification(56);
                break;
            case 57:
                if (pointsInOneGame(1500000)) postNotification(57);
                break;
            case 58:
                if (Man.twitterShared) postNotification(58);
                break;
            case 59:
                if (Man.tshirtState == Man.GOLD_YELLOW_TSHIRT) postNotification(59);
                break;
            case 60:
                if (getStoreItem(5, 3)) postNotification(60);
                break;
            case 61:
                if (electricFenceItemCounter(150, 61)) postNotification(61);
                break;
            case 62:
                if (totalBlueCoinsPassed(5000, 62)) postNotification(62);
                break;
            case 63:
                if (playXmoreTimes(500, 63)) postNotification(63);
                break;
        }
    }

    /**
     * Position is divided by 50 to get the unit the targets use, so a target of 250 needs
     * position.x of at least 12500.
     */
    public boolean runInOneGame(int mustPass) {
        return dunya.myMan.position.x / 50f >= mustPass;
    }

    public boolean collectInOneGame(int mustPass) {
        return dunya.altinSayisi >= mustPass;
    }

    public boolean passZiplama(int mustPass) {
        return dunya.myMan.ziplama >= mustPass;
    }

    public boolean passCiftZiplama(int mustPass) {
        return dunya.myMan.ciftZiplama >= mustPass;
    }

    public boolean pointsInOneGame(int mustPass) {
        return dunya.puan >= mustPass;
    }

    /**
     * Mission 4 needs 100 coins while position.x / 50 is still under 250, that is x below 12500;
     * once x / 50 reaches 250 this check is false.
     */
    public boolean collectCoinsInGivenLenght(int mustPass, int lenght) {
        return (dunya.altinSayisi >= mustPass && dunya.myMan.position.x / 50f < lenght);
    }

    /**
     * Creates this id's MissionObject on first use, and on its first check copies the saved
     * overall total, read as a string and parsed, into a per-target key such as "totalCoins5000",
     * flushing at once. Completes when toplamAltin is at least getValue() plus mustPass: with
     * getValue() 1200 and mustPass 5000, toplamAltin must reach 6200.
     */
    public boolean totalCoinsPassed(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("totalCoins" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("totalCoins" + mustPass, Integer.parseInt(EscapeFromRikon.preferences.getString("totalCoins", "0")));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(toplamAltin < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same scheme as totalCoinsPassed, applied to toplamKirmiziAltin with keys such as
     * "totalRedCoins5000".
     */
    public boolean totalRedCoinsPassed(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("totalRedCoins" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("totalRedCoins" + mustPass, Integer.parseInt(EscapeFromRikon.preferences.getString("totalRedCoins", "0")));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(toplamKirmiziAltin < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same scheme as totalCoinsPassed, applied to toplamMaviAltin with keys such as
     * "totalBlueCoins5000".
     */
    public boolean totalBlueCoinsPassed(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("totalBlueCoins" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("totalBlueCoins" + mustPass, Integer.parseInt(EscapeFromRikon.preferences.getString("totalBlueCoins", "0")));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(toplamMaviAltin < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same scheme as totalCoinsPassed, applied to toplamMetre; ids 12, 21, 35 and 51 each get
     * their own key and MissionObject.
     */
    public boolean totalMetersPassed(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("totalMeters" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("totalMeters" + mustPass, Integer.parseInt(EscapeFromRikon.preferences.getString("totalMeters", "0")));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(toplamMetre < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same scheme, applied to toplamOyunSayisi under the "oyunsayisi" keys.
     */
    public boolean playXmoreTimes(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("oyunsayisi" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("oyunsayisi" + mustPass, Integer.parseInt(EscapeFromRikon.preferences.getString("oyunsayisi", "0")));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(toplamOyunSayisi < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same scheme, but the overall total is read with getInteger instead of being parsed from a
     * string.
     */
    public boolean helicopterPassed(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("totalHelicopters" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("totalHelicopters" + mustPass, EscapeFromRikon.preferences.getInteger("totalHelicopters", 0));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(helicoptersPassed < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same integer-based scheme as helicopterPassed, applied to magnetItemCount.
     */
    public boolean magnetItemCounter(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("magnet" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("magnet" + mustPass, EscapeFromRikon.preferences.getInteger("magnet", 0));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(magnetItemCount < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same integer-based scheme, applied to immortalityItemCount.
     */
    public boolean immortalityItemCounter(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("immortality" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("immortality" + mustPass, EscapeFromRikon.preferences.getInteger("immortality", 0));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(immortalityItemCount < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same integer-based scheme, applied to devamEtCount.
     */
    public boolean devamEtCounter(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("devamEt" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("devamEt" + mustPass, EscapeFromRikon.preferences.getInteger("devamEt", 0));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(devamEtCount < (missionObject[id].getValue() + mustPass));
    }

    /**
     * Same integer-based scheme, applied to electricFencesPassedTotal rather than
     * electricFencesPassed.
     */
    public boolean electricFenceItemCounter(int mustPass, int id) {
        if (missionObject[id] == null) {
            missionObject[id] = new MissionObject("electricFence" + mustPass, mustPass);
        }
        if (!missionObject[id].isSet()) {
            EscapeFromRikon.preferences.putInteger("electricFence" + mustPass, EscapeFromRikon.preferences.getInteger("electricFence", 0));
            EscapeFromRikon.preferences.flush();
            missionObject[id].setIsSet(true);
        }
        return !(electricFencesPassedTotal < (missionObject[id].getValue() + mustPass));
    }

    /**
     * True only while the current level state equals the target: 1 checks for the bridge and 2 for
     * the beach; any other value never completes.
     */
    public boolean reachTo(int where) {
        if (where == 1) {
            return GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE;
        }
        if (where == 2) {
            return GameLevels.gameLevelState == GameLevels.LEVEL_BEACH;
        }
        return false;
    }

    /**
     * Needs 250 coins while still in the forest level; once the level state changes, this check is
     * false.
     */
    public boolean collectBeforeBridge(int mustPass) {
        return ( GameLevels.gameLevelState == GameLevels.LEVEL_FOREST  && dunya.altinSayisi >= mustPass );
    }

    /**
     * Compares the raw counter with no stored offset, unlike electricFenceItemCounter.
     */
    public boolean passElectricFences(int mustPass) {
        return electricFencesPassed >= mustPass;
    }

    public boolean passTraps(int mustPass) {
        return trapsPassed >= mustPass;
    }

    public boolean passPlants(int mustPass) {
        return plantsPassed >= mustPass;
    }

    public boolean passIvys(int mustPass) {
        return ivysPassed >= mustPass;
    }

    /**
     * Compares with Man.storeState; ids 6, 18, 24 and 36 use states 1, 2, 3 and 5.
     */
    public boolean getStoreItem(int state) {
        return (state == Man.storeState);
    }

    /**
     * True when both values appear in dunya.powerUpGet. state1Found and state2Found let each
     * value count at most once, so repeats of one value cannot reach 2. If state1 equals state2, a
     * single match sets both flags and returns true.
     */
    public boolean getStoreItem(int state1, int state2) {
        count = 0;
        state1Found = false;
        state2Found = false;
        for (int i = 0; i < dunya.powerUpGet.size; ++i) {
            if (!state1Found) {
                if (dunya.powerUpGet.get(i) == (state1)) {
                    ++count;
                    state1Found = true;
                }
            }
            if (!state2Found) {
                if (dunya.powerUpGet.get(i) == (state2)) {
                    ++count;
                    state2Found = true;
                }
            }
            if (count >= 2) {
                break;
            }
        }
        return count == 2;
    }

    /**
     * Puts the banner row on the stage so its move actions run and it is drawn.
     */
    public void setStage(Stage stage) {
        this.stage = stage;
        stage.addActor(missionRow);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns the callback off.
     */
    public void setMissionsCompletedListener(MissionCompleted missionsCompletedListener) {
        this.missionsCompletedListener = missionsCompletedListener;
    }
}

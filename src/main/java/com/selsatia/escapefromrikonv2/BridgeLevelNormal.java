/*
 * Lays out randomly chosen segments of a bridge stage, each placing hazards (electric fences,
 * type-1 traps, ivy, one plant), coin patterns and sometimes a power-up or diamond through a
 * Managers object. levelOlustur draws a segment index from the shared Random, runs the matching
 * bridgeLevelN from the given start position and returns where the next segment should begin, so a
 * caller chains segments by feeding each result back in. Each segment adds fixed offsets to that
 * start position and uses fixed y values. Coin patterns come from a Desenler, chosen by
 * valuableState and the current stage; power-ups depend on both constructor Managers and static
 * store state.
 */
package com.selsatia.escapefromrikonv2;

import com.selsatia.escapefromrikonv2.items.Diamond;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Ivy;
import com.selsatia.escapefromrikonv2.items.Magnet;
import com.selsatia.escapefromrikonv2.items.Plant;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.escapefromrikonv2.items.ShockItem;
import com.selsatia.escapefromrikonv2.items.Skull;
import com.selsatia.escapefromrikonv2.items.Trap;
import com.selsatia.escapefromrikonv2.managers.Managers;

import java.util.Random;

/**
 * Holds what every segment shares: two Managers whose power-up flags gate every power-up spawn,
 * the coin pattern source, the coin selection mode, and one Random used both to choose segments
 * and to roll store items.
 */
public class BridgeLevelNormal {

    /**
     * Read only by storeElementEkle, together with managers2: a power-up is placed only while
     * neither has havePowerUp set, although the segments themselves spawn into the Managers passed
     * to each call.
     */
    Managers managers1;
    Managers managers2;

    /**
     * Source of coin patterns; addAppropriateCoins reads its list and listValuable by index, so
     * every index a segment passes must exist in whichever list gets chosen.
     */
    private Desenler desenler;
    /**
     * Coin selection mode, read on every addAppropriateCoins call: 0 uses ordinary patterns only,
     * 4 and 5 valuable only, 1 to 3 switch on the current stage, and any other value adds no coins
     * at all.
     */
    private int valuableState;

    /**
     * One generator shared by levelOlustur and storeElementEkle, so segment choice and item rolls
     * draw from the same sequence.
     */
    Random nesne;


    /**
     * Only stores its arguments and creates the Random; nothing is spawned until levelOlustur or a
     * bridgeLevelN method is called.
     */
    public BridgeLevelNormal(Desenler desenler,int valuableState, Managers managers1, Managers managers2) {
        this.managers1 = managers1;
        this.managers2 = managers2;


        this.desenler = desenler;
        this.valuableState = valuableState;

        nesne = new Random();


    }

    /**
     * Fences at aralik+76 and aralik+1148 (y 61) with pattern 0 at aralik+472, y 136; the result
     * is 20 past the second fence, so aralik 500 gives fences at 576 and 1648 and returns 1668.
     */
    public float bridgeLevel1(float aralik, Managers managers) {
        // obtain supplies an object, set positions it and add registers it with its manager; every
        // spawn in these segment methods follows that obtain, set, add order.
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1148 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);

        addAppropriateCoins(472 + aralik, 136, managers, 0);

        return aralik + 1148 + 20;
    }


    /**
     * Second fence sits at y 63; the store item goes at aralik+640, y 208, above two copies of
     * pattern 19 at aralik+245 and aralik+454; returns aralik+1126, 20 past the second fence.
     */
    public float bridgeLevel2(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1106 + aralik, 63);
        managers.electricFenceManager.add(electricFence1);


        storeElementEkle(640 + aralik, 208, managers);

        addAppropriateCoins(245 + aralik, 107, managers, 19);
        addAppropriateCoins(454 + aralik, 108, managers, 19);

        return aralik + 1106 + 20;
    }


    /**
     * One fence plus a type-1 trap at aralik+983 and a store item at aralik+1044, just past the
     * trap; returns aralik+1124 (1094 + 30), which is not measured from the trap position.
     */
    public float bridgeLevel3(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        // Every trap in these segments is given type 1 between set and add.
        Trap trap = managers.trapManager.obtain().set(aralik + 983, 67);
        trap.setType(1);
        managers.trapManager.add(trap);

        storeElementEkle(1044 + aralik, 188, managers);

        addAppropriateCoins(613 + aralik, 135, managers, 21);
        return aralik + 1094 + 30;
    }


    /**
     * Same fence layout as bridgeLevel5 and bridgeLevel6 (aralik+76 and aralik+946), with a store
     * item at aralik+560, y 191, and pattern 2 at aralik+305; returns aralik+966.
     */
    public float bridgeLevel4(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(946 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);


        storeElementEkle(560 + aralik, 191, managers);

        addAppropriateCoins(305 + aralik, 108, managers, 2);


        return aralik + 946 + 20;
    }


    /**
     * Store item at aralik+363 sits at y 233, above pattern 3 starting at aralik+336, y 107;
     * returns aralik+966, 20 past the second fence.
     */
    public float bridgeLevel5(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(946 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);

        storeElementEkle(363 + aralik, 233, managers);

        addAppropriateCoins(336 + aralik, 107, managers, 3);


        return aralik + 946 + 20;
    }

    /**
     * No store item; pattern 4 is placed twice, at x offsets 309 and 248 and y 139 and 106, so the
     * second copy starts before the first; returns aralik+966.
     */
    public float bridgeLevel6(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(946 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);

        addAppropriateCoins(309 + aralik, 139, managers, 4);
        addAppropriateCoins(248 + aralik, 106, managers, 4);
        return aralik + 946 + 20;
    }


    /**
     * Fences end at aralik+946, yet the result is aralik+1174 (1139 + 35), leaving a longer
     * stretch after the last fence than bridgeLevel4 to bridgeLevel6; pattern 6 sits at
     * aralik+789.
     */
    public float bridgeLevel7(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(946 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);


        storeElementEkle(498 + aralik, 139, managers);

        addAppropriateCoins(789 + aralik, 142, managers, 6);

        return aralik + 1139 + 35;
    }

    /**
     * From here through bridgeLevel15 the first fence sits at aralik+120 (76 + 44) and y 62;
     * pattern 7 goes at aralik+485, y 135, and the result is aralik+977.
     */
    public float bridgeLevel8(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(957 + aralik, 60);
        managers.electricFenceManager.add(electricFence1);
        addAppropriateCoins(485 + aralik, 135, managers, 7);


        return aralik + 957 + 20;
    }

    /**
     * Same hazards and coins as bridgeLevel8 plus a store item at aralik+1217, y 121, beyond the
     * second fence; the result, aralik+1237, is measured from that item rather than from the
     * fence.
     */
    public float bridgeLevel9(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(957 + aralik, 60);
        managers.electricFenceManager.add(electricFence1);
        storeElementEkle(aralik + 1217, 121, managers);

        addAppropriateCoins(485 + aralik, 135, managers, 7);

        return aralik + 1217 + 20;
    }


    /**
     * Second fence moves to aralik+1004, y 60; the result is aralik+1024.
     */
    public float bridgeLevel10(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1004 + aralik, 60);
        managers.electricFenceManager.add(electricFence1);

        // two coin lines with the same pattern
        addAppropriateCoins(337 + aralik, 137, managers, 9);
        addAppropriateCoins(658 + aralik, 136, managers, 9);


        return aralik + 1004 + 20;
    }


    /**
     * Same fences as bridgeLevel10 with a single copy of pattern 12 at aralik+316, y 107; returns
     * aralik+1024.
     */
    public float bridgeLevel11(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1004 + aralik, 60);
        managers.electricFenceManager.add(electricFence1);
        addAppropriateCoins(316 + aralik, 107, managers, 12);

        return aralik + 1004 + 20;
    }


    /**
     * Second fence at aralik+1087; pattern 13 at aralik+348, y 106; returns aralik+1107.
     */
    public float bridgeLevel12(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1087 + aralik, 60);
        managers.electricFenceManager.add(electricFence1);
        addAppropriateCoins(348 + aralik, 106, managers, 13);
        return aralik + 1087 + 20;
    }

    /**
     * Second fence at aralik+1094, y 61; the store item at aralik+633 sits at y 256, high above
     * pattern 36 at y 107; returns aralik+1114.
     */
    public float bridgeLevel13(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1094 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);


        storeElementEkle(633 + aralik, 256, managers);
        addAppropriateCoins(297 + aralik, 107, managers, 36);

        return aralik + 1094 + 20;
    }

    /**
     * bridgeLevel13 without the store item; 36 is the highest pattern index passed in this class,
     * so both pattern lists need at least 37 entries for modes that can pick either.
     */
    public float bridgeLevel14(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1094 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);


        addAppropriateCoins(297 + aralik, 107, managers, 36);


        return aralik + 1094 + 20;
    }


    /**
     * Same fences as bridgeLevel14, with pattern 35 moved to aralik+240, y 108; returns
     * aralik+1114.
     */
    public float bridgeLevel15(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(76 + 44 + aralik, 62);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1094 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);


        addAppropriateCoins(240 + aralik, 108, managers, 35);
        return aralik + 1094 + 20;
    }


    /**
     * Wider fence spacing, aralik+58 and aralik+1258, with pattern 35 at aralik+172 and
     * aralik+357; returns aralik+1278.
     */
    public float bridgeLevel16(float aralik, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain().set(58 + aralik, 61);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence1 = managers.electricFenceManager.obtain().set(1258 + aralik, 61);
        managers.electricFenceManager.add(electricFence1);

        addAppropriateCoins(172 + aralik, 107, managers, 35);

        addAppropriateCoins(357 + aralik, 108, managers, 35);
        return aralik + 1258 + 20;
    }


    /**
     * Replaces the second fence with a type-1 trap at aralik+856, y 65, and keeps one copy of
     * pattern 35 at aralik+357; returns aralik+1198 (1163 + 35).
     */
    public float bridgeLevel17(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(58 + aralik, 61);
        managers.electricFenceManager.add(electricFence);

        Trap trap = managers.trapManager.obtain().set(856 + aralik, 65);
        trap.setType(1);
        managers.trapManager.add(trap);

        addAppropriateCoins(357 + aralik, 108, managers, 35);

        return aralik + 1163 + 35;
    }

    /**
     * A single ivy at aralik+230, y 155, and nothing else; returns 190 past the ivy, so aralik
     * 1000 gives ivy at 1230 and returns 1420.
     */
    public float bridgeLevel18(float aralik, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain().set(aralik + 230, 155);
        managers.ivyManager.add(ivy);

        return aralik + 230 + 190;
    }


    /**
     * Ivy at aralik+230, type-1 trap at aralik+935 and pattern 33 at aralik+652 between them;
     * returns aralik+1387.
     */
    public float bridgeLevel19(float aralik, Managers managers) {
        Trap trap = managers.trapManager.obtain().set(935 + aralik, 66);
        trap.setType(1);
        managers.trapManager.add(trap);

        Ivy ivy = managers.ivyManager.obtain().set(230 + aralik, 155);
        managers.ivyManager.add(ivy);
        addAppropriateCoins(652 + aralik, 106, managers, 33);

        return aralik + 1352 + 35;
    }


    /**
     * bridgeLevel19 plus a store item at aralik+990, y 177, just past the trap.
     */
    public float bridgeLevel20(float aralik, Managers managers) {
        Trap trap = managers.trapManager.obtain().set(935 + aralik, 66);
        trap.setType(1);
        managers.trapManager.add(trap);

        Ivy ivy = managers.ivyManager.obtain().set(230 + aralik, 155);
        managers.ivyManager.add(ivy);

        storeElementEkle(990 + aralik, 177, managers);
        addAppropriateCoins(652 + aralik, 106, managers, 33);

        return aralik + 1352 + 35;
    }

    /**
     * bridgeLevel19 plus a store item at aralik+607, y 191, just before the coin pattern.
     */
    public float bridgeLevel21(float aralik, Managers managers) {
        Trap trap = managers.trapManager.obtain().set(935 + aralik, 66);
        trap.setType(1);
        managers.trapManager.add(trap);

        Ivy ivy = managers.ivyManager.obtain().set(230 + aralik, 155);
        managers.ivyManager.add(ivy);

        storeElementEkle(607 + aralik, 191, managers);
        addAppropriateCoins(652 + aralik, 106, managers, 33);

        return aralik + 1352 + 35;
    }


    // fence with ivy
    public float bridgeLevel22(float aralik, Managers managers) {

        // Fence at aralik+982 (976 + 6), y 61, where bridgeLevel19 to bridgeLevel21 have a trap;
        // ivy, coins and the aralik+1387 result match those segments.
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(976 + 6 + aralik, 61);


        managers.electricFenceManager.add(electricFence);

        Ivy ivy = managers.ivyManager.obtain().set(230 + aralik, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(652 + aralik, 106, managers, 33);


        return aralik + 1352 + 35;
    }


    /**
     * Two ivies at aralik+52 and aralik+820 with a store item at aralik+528, y 140, between them
     * and no coins; returns aralik+1010, 190 past the second ivy.
     */
    public float bridgeLevel23(float aralik, Managers managers) {


        Ivy ivy = managers.ivyManager.obtain().set(52 + aralik, 155);
        managers.ivyManager.add(ivy);
        Ivy ivy2 = managers.ivyManager.obtain().set(820 + aralik, 155);
        managers.ivyManager.add(ivy2);

        storeElementEkle(528 + aralik, 140, managers);
        return aralik + 820 + 190;
    }


    /**
     * Ivies at aralik+52 and aralik+894 with pattern 26 at aralik+491, y 101; returns aralik+1084,
     * 190 past the second ivy.
     */
    public float bridgeLevel24(float aralik, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain().set(52 + aralik, 155);
        managers.ivyManager.add(ivy);
        Ivy ivy2 = managers.ivyManager.obtain().set(894 + aralik, 155);
        managers.ivyManager.add(ivy2);
        addAppropriateCoins(491 + aralik, 101, managers, 26);
        return aralik + 894 + 190;
    }

    /**
     * Ivies at aralik+52 and aralik+908 with pattern 21 at aralik+516; returns aralik+1098.
     */
    public float bridgeLevel25(float aralik, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain().set(52 + aralik, 155);
        managers.ivyManager.add(ivy);
        Ivy ivy2 = managers.ivyManager.obtain().set(908 + aralik, 155);
        managers.ivyManager.add(ivy2);

        addAppropriateCoins(516 + aralik, 108, managers, 21);

        return aralik + 908 + 190;
    }

    /**
     * Two type-1 traps added in reverse x order, aralik+1116 first and then aralik+319 at y 64,
     * with pattern 21 at aralik+85 before both; returns aralik+1146, 30 past the farther trap.
     */
    public float bridgeLevel26(float aralik, Managers managers) {

        Trap trap = managers.trapManager.obtain().set(1116 + aralik, 67);
        trap.setType(1);
        managers.trapManager.add(trap);

        Trap trap1 = managers.trapManager.obtain().set(319 + aralik, 64);
        trap1.setType(1);
        managers.trapManager.add(trap1);
        addAppropriateCoins(85 + aralik, 135, managers, 21);

        return aralik + 1116 + 30;
    }


    /**
     * Same traps as bridgeLevel26, with pattern 21 at aralik+67 and pattern 25 at aralik+749, both
     * at y 111.
     */
    public float bridgeLevel27(float aralik, Managers managers) {

        Trap trap = managers.trapManager.obtain().set(1116 + aralik, 67);
        trap.setType(1);
        managers.trapManager.add(trap);

        Trap trap1 = managers.trapManager.obtain().set(319 + aralik, 64);
        trap1.setType(1);
        managers.trapManager.add(trap1);


        addAppropriateCoins(67 + aralik, 111, managers, 21);
        addAppropriateCoins(749 + aralik, 111, managers, 25);


        return aralik + 1116 + 30;
    }

    /**
     * Each offset written as value minus 30 shifts that item 30 units left: traps at aralik+1068
     * and aralik+370, store item at aralik+780, y 114, pattern 35 at aralik+395, y 188; returns
     * aralik+1098, 30 past the farther trap.
     */
    public float bridgeLevel28(float aralik, Managers managers) {

        Trap trap = managers.trapManager.obtain().set(1098 - 30 + aralik, 66);
        trap.setType(1);
        managers.trapManager.add(trap);

        Trap trap1 = managers.trapManager.obtain().set(400 - 30 + aralik, 66);
        trap1.setType(1);

        managers.trapManager.add(trap1);
        storeElementEkle(810 - 30 + aralik, 114, managers);

        addAppropriateCoins(425 - 30 + aralik, 188, managers, 35);

        return aralik + 1068 + 30;
    }


    /**
     * Trap at aralik+370, ivy at aralik+1075 and pattern 32 at aralik+96, y 107; returns
     * aralik+1265, 190 past the ivy.
     */
    public float bridgeLevel29(float aralik, Managers managers) {


        Trap trap = managers.trapManager.obtain().set(400 - 30 + aralik, 66);
        trap.setType(1);

        managers.trapManager.add(trap);
        Ivy ivy = managers.ivyManager.obtain().set(aralik + 1075, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(126 - 30 + aralik, 107, managers, 32);

        return aralik + 1075 + 190;
    }

    /**
     * The only segment with a plant, at aralik+1189, y 63, after a trap at aralik+370; returns
     * aralik+1279, 90 past the plant.
     */
    public float bridgeLevel30(float aralik, Managers managers) {


        Trap trap = managers.trapManager.obtain().set(400 - 30 + aralik, 66);
        trap.setType(1);
        managers.trapManager.add(trap);

        Plant plant = managers.plantManager.obtain().set(aralik + 1189, 63);
        managers.plantManager.add(plant);
        addAppropriateCoins(126 - 30 + aralik, 107, managers, 32);

        return aralik + 1189 + 90;
    }

    /**
     * Fence at aralik+385, ivy at aralik+948 and pattern 22 at aralik+626, y 109; returns
     * aralik+1138, 190 past the ivy.
     */
    public float bridgeLevel31(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(415 - 30 + aralik, 61);
        managers.electricFenceManager.add(electricFence);

        Ivy ivy = managers.ivyManager.obtain().set(aralik + 948, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(656 - 30 + aralik, 109, managers, 22);


        return aralik + 948 + 190;
    }


    /**
     * Fence at aralik+61, y 62, ivy at aralik+948 and pattern 35 at aralik+232 and aralik+405;
     * returns aralik+1245 (1210 + 35), 297 past the ivy rather than the 190 used in bridgeLevel31.
     */
    public float bridgeLevel32(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(91 - 30 + aralik, 62);
        managers.electricFenceManager.add(electricFence);

        Ivy ivy = managers.ivyManager.obtain().set(948 + aralik, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(262 - 30 + aralik, 107, managers, 35);
        addAppropriateCoins(435 - 30 + aralik, 108, managers, 35);


        return aralik + 1210 + 35;
    }


    /**
     * bridgeLevel32 plus a store item at aralik+527, y 269, above the two coin patterns.
     */
    public float bridgeLevel33(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(91 - 30 + aralik, 62);
        managers.electricFenceManager.add(electricFence);

        Ivy ivy = managers.ivyManager.obtain().set(948 + aralik, 155);
        managers.ivyManager.add(ivy);

        storeElementEkle(557 - 30 + aralik, 269, managers);
        addAppropriateCoins(262 - 30 + aralik, 107, managers, 35);
        addAppropriateCoins(435 - 30 + aralik, 108, managers, 35);

        return aralik + 1210 + 35;
    }


    /**
     * Fence at aralik+338, y 63, ivy at aralik+1054 and pattern 32 at aralik+14, y 108; returns
     * aralik+1244.
     */
    public float bridgeLevel34(float aralik, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(368 - 30 + aralik, 63);
        managers.electricFenceManager.add(electricFence);

        Ivy ivy = managers.ivyManager.obtain().set(aralik + 1054, 155);
        managers.ivyManager.add(ivy);
        addAppropriateCoins(44 - 30 + aralik, 108, managers, 32);

        return aralik + 1054 + 190;
    }

    /**
     * Trap at aralik+294, ivy at aralik+976 and pattern 32 at aralik+14; returns aralik+1166, 190
     * past the ivy.
     */
    public float bridgeLevel35(float aralik, Managers managers) {
        Trap trap = managers.trapManager.obtain().set(324 - 30 + aralik, 66);
        trap.setType(1);
        managers.trapManager.add(trap);

        Ivy ivy = managers.ivyManager.obtain().set(aralik + 976, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(44 - 30 + aralik, 108, managers, 32);

        return aralik + 976 + 190;
    }


    /**
     * Hands pattern i to the coin manager's elemanlariEkle with the second parameter before the
     * first; every segment passes its x value first and its y value second. The list is picked
     * from valuableState and the static GameLevels.gameLevelState as read at the moment of the
     * call.
     */
    public void addAppropriateCoins(float aralik, float aralik2, Managers managers, int i) {

        // Mode 0 never touches the valuable list, whatever the stage.
        if (valuableState == 0) {
            managers.coinManager.elemanlariEkle(desenler.list.get(i), aralik2, aralik);
        } else if (valuableState == 1) {

            // Modes 1 and 2 take identical branches: valuable patterns on the beach stage only,
            // ordinary patterns on every other stage.
            if (GameLevels.gameLevelState == GameLevels.LEVEL_BEACH) {
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(i), aralik2, aralik);
            } else
                managers.coinManager.elemanlariEkle(desenler.list.get(i), aralik2, aralik);


        } else if (valuableState == 2) {
            if (GameLevels.gameLevelState == GameLevels.LEVEL_BEACH) {
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(i), aralik2, aralik);
            } else
                managers.coinManager.elemanlariEkle(desenler.list.get(i), aralik2, aralik);
        } else if (valuableState == 3) {
            // Mode 3 extends the valuable choice to the bridge stage too, so in a bridge run with
            // mode 3 each pattern comes from listValuable.
            if (GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE || GameLevels.gameLevelState == GameLevels.LEVEL_BEACH) {
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(i), aralik2, aralik);
            } else
                managers.coinManager.elemanlariEkle(desenler.list.get(i), aralik2, aralik);
        } else if (valuableState == 4) {
            // Modes 4 and 5 use the valuable list on every stage; a valuableState outside 0 to 5
            // matches no branch and the call adds nothing.
            managers.coinManager.elemanlariEkle(desenler.listValuable.get(i), aralik2, aralik);
        } else if (valuableState == 5) {

            managers.coinManager.elemanlariEkle(desenler.listValuable.get(i), aralik2, aralik);
        }


    }


    // Places a random power-up, or a diamond when one is already active or the item isn't unlocked
    public void storeElementEkle(float aralik1, float aralik2, Managers managers) {

        // nextInt(100) yields 0 to 99, so the branches below split the roll 25, 15, 25, 15 and 20
        // percent between potion type 2, potion type 1, magnet, skull and shock item; a roll of
        // 30, for example, lands in the second branch.
        int rand = nesne.nextInt(100);

        if (rand >= 0 && rand < 25) {


            // A power-up appears only if neither constructor Managers already has one,
            // Man.storeState equals STORE_STATE_NOELEMENT and the matching storeItemProgress entry
            // (index 5 here) is positive; if any part fails, a diamond goes to the same spot, so
            // each call spawns exactly one item.
            if ((!managers1.havePowerUp && !managers2.havePowerUp) && Man.storeState == Man.STORE_STATE_NOELEMENT && GameLevels.storeItemProgress[5] > 0) {
                Potion potion = managers.potionManager.obtain().set(aralik1, aralik2);
                potion.setType(2);
                managers.potionManager.add(potion);
                // The flag is set on the managers argument while the checks read managers1 and
                // managers2, so later rolls see it only when the argument is one of those two
                // objects.
                managers.havePowerUp = true;

            } else {

                Diamond diamond = managers.diamondManager.obtain().set(aralik1, aralik2);
                managers.diamondManager.add(diamond);


            }
        } else if (rand >= 25 && rand < 40) {


            // Potion type 1 is gated by storeItemProgress[3].
            if ((!managers1.havePowerUp && !managers2.havePowerUp) && Man.storeState == Man.STORE_STATE_NOELEMENT && GameLevels.storeItemProgress[3] > 0) {


                Potion potion = managers.potionManager.obtain().set(aralik1, aralik2);
                potion.setType(1);
                managers.potionManager.add(potion);
                managers.havePowerUp = true;


            } else {

                Diamond diamond = managers.diamondManager.obtain().set(aralik1, aralik2);
                managers.diamondManager.add(diamond);


            }

        } else if (rand >= 40 && rand < 65) {

            // The magnet is gated by storeItemProgress[1].
            if ((!managers1.havePowerUp && !managers2.havePowerUp) && Man.storeState == Man.STORE_STATE_NOELEMENT && GameLevels.storeItemProgress[1] > 0) {

                Magnet magnet = managers.magnetManager.obtain().set(aralik1, aralik2);
                managers.magnetManager.add(magnet);
                managers.havePowerUp = true;

            } else {

                Diamond diamond = managers.diamondManager.obtain().set(aralik1, aralik2);
                managers.diamondManager.add(diamond);


            }
        } else if (rand >= 65 && rand < 80) {

            // The skull is gated by storeItemProgress[2].
            if ((!managers1.havePowerUp && !managers2.havePowerUp) && Man.storeState == Man.STORE_STATE_NOELEMENT && GameLevels.storeItemProgress[2] > 0) {
                Skull skull = managers.skullManager.obtain().set(aralik1, aralik2);
                managers.skullManager.add(skull);
                managers.havePowerUp = true;

            } else {

                Diamond diamond = managers.diamondManager.obtain().set(aralik1, aralik2);
                managers.diamondManager.add(diamond);

            }
        } else if (rand >= 80 && rand<=100) {

            // Covers rolls 80 to 99; the shock item is gated by storeItemProgress[10].
            if ((!managers1.havePowerUp && !managers2.havePowerUp) && Man.storeState == Man.STORE_STATE_NOELEMENT && GameLevels.storeItemProgress[10] > 0) {
            ShockItem shockItem = managers.shockItemManager.obtain().set(aralik1, aralik2);
            managers.shockItemManager.add(shockItem);
            managers.havePowerUp = true;
            } else {

                Diamond diamond = managers.diamondManager.obtain().set(aralik1, aralik2);
                managers.diamondManager.add(diamond);

            }
        }


    }


    // Builds a random bridge section and returns its end position; unused indices return 0
    public float levelOlustur(float aralik1, Managers managers) {


        // nextInt(39) yields 0 to 38; 0 to 34 run bridgeLevel1 to bridgeLevel35 (index plus one),
        // and 35 to 38 fall to default, about 4 calls in 39.
        int levelNumber = nesne.nextInt(39);



        switch (levelNumber) {
            case 0:
                // With aralik1 500 and a roll of 0, bridgeLevel1 runs and 1668 comes back as the
                // start of the next segment.
                aralik1 = bridgeLevel1(aralik1, managers);
                break;
            case 1:
                aralik1 = bridgeLevel2(aralik1, managers);
                break;
            case 2:
                aralik1 = bridgeLevel3(aralik1, managers);
                break;
            case 3:
                aralik1 = bridgeLevel4(aralik1, managers);
                break;
            case 4:
                aralik1 = bridgeLevel5(aralik1, managers);
                break;
            case 5:
                aralik1 = bridgeLevel6(aralik1, managers);
                break;
            case 6:
                aralik1 = bridgeLevel7(aralik1, managers);
                break;
            case 7:
                aralik1 = bridgeLevel8(aralik1, managers);
                break;
            case 8:
                aralik1 = bridgeLevel9(aralik1, managers);
                break;
            case 9:
                aralik1 = bridgeLevel10(aralik1, managers);
                break;
            case 10:
                aralik1 = bridgeLevel11(aralik1, managers);
                break;
            case 11:
                aralik1 = bridgeLevel12(aralik1, managers);
                break;
            case 12:
                aralik1 = bridgeLevel13(aralik1, managers);
                break;
            case 13:
                aralik1 = bridgeLevel14(aralik1, managers);
                break;
            case 14:
                aralik1 = bridgeLevel15(aralik1, managers);
                break;
            case 15:
                aralik1 = bridgeLevel16(aralik1, managers);
                break;
            case 16:
                aralik1 = bridgeLevel17(aralik1, managers);
                break;
            case 17:
                aralik1 = bridgeLevel18(aralik1, managers);
                break;
            case 18:
                aralik1 = bridgeLevel19(aralik1, managers);
                break;
            case 19:
                aralik1 = bridgeLevel20(aralik1, managers);
                break;
            case 20:
                aralik1 = bridgeLevel21(aralik1, managers);
                break;
            case 21:
                aralik1 = bridgeLevel22(aralik1, managers);
                break;
            case 22:
                aralik1 = bridgeLevel23(aralik1, managers);
                break;
            case 23:
                aralik1 = bridgeLevel24(aralik1, managers);
                break;
            case 24:
                aralik1 = bridgeLevel25(aralik1, managers);
                break;
            case 25:
                aralik1 = bridgeLevel26(aralik1, managers);
                break;
            case 26:
                aralik1 = bridgeLevel27(aralik1, managers);
                break;
            case 27:
                aralik1 = bridgeLevel28(aralik1, managers);
                break;
            case 28:
                aralik1 = bridgeLevel29(aralik1, managers);
                break;
            case 29:
                aralik1 = bridgeLevel30(aralik1, managers);
                break;
            case 30:
                aralik1 = bridgeLevel31(aralik1, managers);
                break;
            case 31:
                aralik1 = bridgeLevel32(aralik1, managers);
                break;
            case 32:
                aralik1 = bridgeLevel33(aralik1, managers);
                break;
            case 33:
                aralik1 = bridgeLevel34(aralik1, managers);
                break;
            case 34:
                aralik1 = bridgeLevel35(aralik1, managers);
                break;
            default:
                // The incoming position is discarded and nothing is spawned for these rolls.
                aralik1 = 0;
                break;


        }


        return aralik1;


    }


}

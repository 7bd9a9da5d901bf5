/*
 * Builds the forest stretch of a scrolling level one random segment at a time. levelOlustur rolls
 * one of 61 hand-placed layouts, and each forestLevelN places coin patterns and, in most layouts,
 * one obstacle (trap, ivy, plant or electric fence) at offsets from x. Objects are taken from
 * pools in the passed Managers (obtain, set, add), and the method returns the x where the segment
 * ends so the caller can chain the next one. Coin patterns go through addAppropriateCoins, which
 * picks plain or valuable patterns from desenler using valuableState and the static
 * GameLevels.gameLevelState. storeElementEkle shares the Random with levelOlustur and reads the
 * havePowerUp flags of both stored Managers plus static store state to choose between a power-up
 * and a diamond.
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

public class ForestLevelsEasy {
    /**
     * The two Managers captured at construction are read only by storeElementEkle, to check
     * whether either already holds a power-up; each level method writes to whatever Managers it is
     * given, which need not be one of these two.
     */
    Managers managers1,managers2;
    /**
     * Coin pattern source: addAppropriateCoins indexes both desenler.list and
     * desenler.listValuable with the same item number (up to 36 in this class), so both lists must
     * have an entry at every index used here.
     */
    private Desenler desenler;
    /**
     * Fixed at construction; addAppropriateCoins recognises 0 to 5, and any other value makes it
     * place no coins at all.
     */
    private int valuableState;
    /**
     * Shared by levelOlustur (segment choice) and storeElementEkle (store item roll), so each
     * segment that places a store element consumes a second random number from the same generator.
     */
    Random nesne;

    /**
     * The third argument is stored as managers1 and the fourth as managers2; both are only read
     * for havePowerUp, so swapping them changes nothing in this class.
     */
    public ForestLevelsEasy(Desenler desenler,int valuableState,Managers managers,Managers managers2) {
        this.managers1=managers;
        this.managers2=managers2;
        this.desenler = desenler;
        this.valuableState=valuableState;
        nesne = new Random();
    }

    /**
     * Each forestLevelN returns the x where the next segment should start; here x = 1000 puts the
     * coin pattern at 1427 and returns 1000 + 847 + 35 = 1882.
     */
    public float forestLevel1(float x, Managers managers) {
        addAppropriateCoins(427 + x, 135,managers,1);

        return 847 + x + 35;
    }

    /**
     * Two copies of coin pattern 2 about 560 units apart; the end is x + 1287.
     */
    public float forestLevel2(float x, Managers managers) {

        addAppropriateCoins(165 + x, 96,managers,2);
        addAppropriateCoins(727 + x, 96,managers,2);

        return 1252 + x + 35;
    }

    public float forestLevel3(float x, Managers managers) {

        addAppropriateCoins(165 + x, 96,managers,3);
        addAppropriateCoins(716 + x, 96,managers,3);

        return 1206 + x + 35;
    }

    /**
     * A short segment: with x = 0 it returns 570, the smallest end among the coin-only layouts.
     */
    public float forestLevel4(float x, Managers managers) {
        addAppropriateCoins(289 + x, 135,managers,7);

        return 535 + x + 35;
    }

    public float forestLevel5(float x, Managers managers) {

        addAppropriateCoins(206 + x, 135,managers,9);
        addAppropriateCoins(550 + x, 136,managers,9);
        addAppropriateCoins(899 + x, 135,managers,9);

        return 1075 + x + 35;
    }

    public float forestLevel6(float x, Managers managers) {

        addAppropriateCoins(239 + x, 134,managers,10);
        addAppropriateCoins(577 + x, 135,managers,10);
        addAppropriateCoins(914 + x, 135,managers,10);

        return 1089 + x + 35;
    }

    public float forestLevel7(float x, Managers managers) {

        addAppropriateCoins(642 + x, 102,managers,26);

        return 852 + x + 35;
    }

    /**
     * The only thing placed is a store element, and the end is 50 units past it: x = 0 gives the
     * element at 605 and returns 655.
     */
    public float forestLevel8(float x, Managers managers) {

        storeElementEkle(605 + x, 127,managers);

        return x + 605 + 50;
    }

    public float forestLevel9(float x, Managers managers) {

        addAppropriateCoins(179 + x, 106,managers,17);
        addAppropriateCoins(778 + x, 102,managers,17);

        return 1304 + x + 35;
    }

    public float forestLevel10(float x, Managers managers) {

        addAppropriateCoins(405 + x, 136,managers,21);

        return 580 + x + 35;
    }

    public float forestLevel11(float x, Managers managers) {

        addAppropriateCoins(405 + x, 136,managers,21);
        addAppropriateCoins(901 + x, 135,managers,21);

        return 1076 + x + 35;
    }

    public float forestLevel12(float x, Managers managers) {

        addAppropriateCoins(397 + x, 102,managers,27);

        return 607 + x + 35;
    }

    /**
     * The store element at 983 is the rightmost object, and the segment ends 35 units after it (x
     * + 1018); the coin pattern is placed second but sits further left.
     */
    public float forestLevel13(float x, Managers managers) {

        storeElementEkle(983 + x, 154,managers);
        addAppropriateCoins(397 + x, 102,managers,27);

        return x + 983 + 35;
    }

    /**
     * Trap type 0 at ground height 61; the trap is positioned before add so it enters the manager
     * already in place, and the segment ends 30 units past it.
     */
    public float forestLevel14(float x, Managers managers) {

         Trap trap = managers.trapManager.obtain();
        trap.set(339+x, 61);
        trap.setType(0);
        managers.trapManager.add(trap);

        return x + 339 + 30;
    }

    public float forestLevel15(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(551+x, 63);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(380 + x, 152,managers,30);

        return 870 + x + 35;
    }

    /**
     * The trap x is written as a sum, 27 + 545 = 572 from the segment start.
     */
    public float forestLevel16(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(27+545+x, 63);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(297 + x, 105,managers,32);

        return 998 + x + 35;
    }

    public float forestLevel17(float x, Managers managers) {

        addAppropriateCoins(130 + x, 108,managers,35);
        addAppropriateCoins(310 + x, 106,managers,35);

        return 1115 + x + 35;
    }

    /**
     * Both a trap and a store element; the segment ends 30 past the store element (x + 1025),
     * which lies to the right of the trap at 461.
     */
    public float forestLevel18(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(461+x, 63);
        trap.setType(0);
        managers.trapManager.add(trap);

        storeElementEkle(995 + x, 145,managers);

        return x + 995 + 30;
    }

    public float forestLevel19(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(461+x, 63);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(190 + x, 110,managers,36);

        return 889 + x + 35;
    }

    /**
     * Uses coin pattern 0, one of the two indices (with 2) also used in forestLevel52 and
     * forestLevel53; the trap at 924 is the segment's right edge plus 30.
     */
    public float forestLevel20(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(924+x, 62);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(148 + x, 121,managers,0);

        return x + 924 + 30;
    }

    public float forestLevel21(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(924+x, 62);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(189 + x, 109,managers,2);

        return x + 924 + 30;
    }

    public float forestLevel22(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(379+x, 61);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(778 + x, 110,managers,3);

        return 1268 + x + 35;
    }

    public float forestLevel23(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(379+x, 61);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(287 + x, 112,managers,6);

        return 638 + x + 35;
    }

    /**
     * 05 is an octal integer literal in Java, but its value is still 5, so the trap sits at x +
     * 372.
     */
    public float forestLevel24(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(05+367+x, 62);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(747 + x, 136,managers,7);

        return 992 + x + 35;
    }

    /**
     * The store element is placed between the coin pattern at 1067 and the trap at 704 in call
     * order, but positions are independent of call order; the end x + 1277 comes from the last
     * coin pattern.
     */
    public float forestLevel25(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(704+x, 63);
        trap.setType(0);
        managers.trapManager.add(trap);

        storeElementEkle(406 + x, 127,managers);
        addAppropriateCoins(1067 + x, 136,managers,9);

        return 1242 + x + 35;
    }

    /**
     * Here the store element is raised to y 188, well above the ground trap at 64; the end is x +
     * 962.
     */
    public float forestLevel26(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(802+x, 64);
        trap.setType(0);
        managers.trapManager.add(trap);

        storeElementEkle(862 + x, 188,managers);
        addAppropriateCoins(104 + x, 135,managers,11);

        return 932 + x + 30;
    }

    /**
     * Ivy objects sit at y 155 in every layout of this class; the end is 59 past the store element
     * at 578, giving x + 637.
     */
    public float forestLevel27(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(124+x, 155);
        managers.ivyManager.add(ivy);

        storeElementEkle(578 + x, 108,managers);

        return x + 578 + 59;
    }

    public float forestLevel28(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(124+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(617 + x, 106,managers,12);

        return 1178 + x + 35;
    }

    public float forestLevel29(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(124+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(599 + x, 119,managers,13);

        return 1160 + x + 35;
    }

    /**
     * Ivy is moved right to 406 so that the store element at 117 can sit at the start of the
     * segment.
     */
    public float forestLevel30(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(406+x, 155);
        managers.ivyManager.add(ivy);

        storeElementEkle(117 + x, 115,managers);
        addAppropriateCoins(732 + x, 104,managers,17);

        return 1257 + x + 35;
    }

    public float forestLevel31(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(469+x, 62);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(270 + x, 168,managers,13);

        return 830 + x + 35;
    }

    /**
     * 03 is an octal literal equal to 3, so the trap is at x + 207.
     */
    public float forestLevel32(float x, Managers managers) {

        Trap trap = managers.trapManager.obtain();
        trap.set(03+204+x, 61);
        trap.setType(0);
        managers.trapManager.add(trap);

        addAppropriateCoins(706 + x, 117,managers,13);

        return 1267 + x + 35;
    }

    public float forestLevel33(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(996 + x, 107,managers,26);

        return 1206 + x + 35;
    }

    /**
     * Identical to forestLevel35 apart from the extra store element at 575, so the two share the
     * same end, x + 969.
     */
    public float forestLevel34(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        storeElementEkle(575 + x, 93,managers);
        addAppropriateCoins(234 + x, 109,managers,32);

        return 934 + x + 35;
    }

    public float forestLevel35(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(234 + x, 109,managers,32);

        return 934 + x + 35;
    }

    /**
     * Mixes two different coin patterns, 32 and 34, which are both looked up through
     * addAppropriateCoins and must exist in both pattern lists.
     */
    public float forestLevel36(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(225 + x, 108,managers,32);
        addAppropriateCoins(528 + x, 108,managers,34);

        return 925 + x + 35;
    }

    public float forestLevel37(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(86 + x, 107,managers,2);
        addAppropriateCoins(647 + x, 107,managers,2);

        return 1172 + x + 35;
    }

    public float forestLevel38(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(80 + x, 108,managers,3);
        addAppropriateCoins(632 + x, 108,managers,3);

        return 1123 + x + 35;
    }

    public float forestLevel39(float x, Managers managers) {

        Ivy ivy = managers.ivyManager.obtain();
        ivy.set(472+x, 155);
        managers.ivyManager.add(ivy);

        addAppropriateCoins(133 + x, 109,managers,5);
        addAppropriateCoins(691 + x, 107,managers,5);

        return 1111 + x + 35;
    }

    /**
     * Plants sit at y 56 and every plant layout ends 90 units past its plant; here x = 0 returns
     * 671.
     */
    public float forestLevel40(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 581, 56);
        managers.plantManager.add(plant);

        return x + 581 + 90;
    }

    /**
     * Layouts 41 to 50 all place the plant at 1051 and return x + 1141, so only the coins (and in
     * 44 a store element) differ between them.
     */
    public float forestLevel41(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(219 + x, 135,managers,7);

        return x + 1051 + 90;
    }

    public float forestLevel42(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(309 + x, 137,managers,9);
        addAppropriateCoins(555 + x, 135,managers,9);

        return x + 1051 + 90;
    }

    public float forestLevel43(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(186 + x, 135,managers,11);

        return x + 1051 + 90;
    }

    public float forestLevel44(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        storeElementEkle(828 + x, 140,managers);
        addAppropriateCoins(186 + x, 135,managers,11);

        return x + 1051 + 90;
    }

    public float forestLevel45(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(193 + x, 119,managers,12);

        return x + 1051 + 90;
    }

    public float forestLevel46(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(184 + x, 118,managers,13);

        return x + 1051 + 90;
    }

    public float forestLevel47(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(193 + x, 112,managers,17);

        return x + 1051 + 90;
    }

    public float forestLevel48(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(331 + x, 135,managers,21);

        return x + 1051 + 90;
    }

    /**
     * Three copies of pattern 22 placed out of x order; addAppropriateCoins does not depend on the
     * order of calls, so the order has no effect on layout.
     */
    public float forestLevel49(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(436 + x, 135,managers,22);
        addAppropriateCoins(143 + x, 136,managers,22);
        addAppropriateCoins(727 + x, 135,managers,22);

        return x + 1051 + 90;
    }

    public float forestLevel50(float x, Managers managers) {
        Plant plant = managers.plantManager.obtain();
        plant.set(x + 1051, 56);
        managers.plantManager.add(plant);

        addAppropriateCoins(389 + x, 100,managers,26);

        return x + 1051 + 90;
    }

    /**
     * Electric fence only, at y 57; the segment ends 20 past it, x + 878.
     */
    public float forestLevel51(float x, Managers managers) {

        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 858, 57);
        managers.electricFenceManager.add(electricFence);

        return x + 858 + 20;
    }

    /**
     * The fence is near the start and the coins follow, so the end is taken from the segment
     * width, x + 1167, not from the fence.
     */
    public float forestLevel52(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 369, 55);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(712 + x, 122,managers,0);

        return 1132 + x + 35;
    }

    public float forestLevel53(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 194, 55);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(645 + x, 111,managers,2);

        return 1171 + x + 35;
    }

    public float forestLevel54(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 108, 56);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(312 + x, 117,managers,3);
        addAppropriateCoins(870 + x, 118,managers,3);

        return 1360 + x + 35;
    }

    public float forestLevel55(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 108, 56);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(867 + x, 115,managers,5);
        addAppropriateCoins(314 + x, 114,managers,5);

        return 1288 + x + 35;
    }

    public float forestLevel56(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 200, 57);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(627 + x, 133,managers,7);

        return 872 + x + 35;
    }

    public float forestLevel57(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 200, 57);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(1034 + x, 134,managers,7);
        addAppropriateCoins(580 + x, 135,managers,7);

        return 1279 + x + 35;
    }

    /**
     * The fence is lowered to y 51 for the layouts whose fence is at 659, between two coin
     * patterns at 118 and 1026.
     */
    public float forestLevel58(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 659, 51);
        managers.electricFenceManager.add(electricFence);
        addAppropriateCoins(1026 + x, 135,managers,7);
        addAppropriateCoins(118 + x, 135,managers,7);

        return 1271 + x + 35;
    }

    /**
     * The segment ends 20 past the fence (x + 679) while its only coin pattern is at 253, so
     * nothing lies beyond the fence.
     */
    public float forestLevel59(float x, Managers managers) {
        ElectricFence electricFence = managers.electricFenceManager.obtain();
        electricFence.set(x + 659, 51);
        managers.electricFenceManager.add(electricFence);

        addAppropriateCoins(253 + x, 103,managers,26);

        return x + 659 + 20;
    }

    /**
     * Coin patterns on both sides of the fence; the end x + 1287 follows the right-hand pattern at
     * 1042.
     */
    public float forestLevel60(float x, Managers managers) {

         ElectricFence electricFence=managers.electricFenceManager.obtain();
        electricFence.set(x+659,51);
        managers.electricFenceManager.add(electricFence);

        addAppropriateCoins(96+x,102,managers,26);
        addAppropriateCoins(1042+x,102,managers,26);


        return 1252+x+35;
    }

    public float forestLevel61(float x, Managers managers) {

        ElectricFence electricFence=managers.electricFenceManager.obtain();
        electricFence.set(x+659,51);
        managers.electricFenceManager.add(electricFence);

        addAppropriateCoins(227+x,101,managers,27);
        addAppropriateCoins(989+x,102,managers,27);


        return 1199+x+35;
    }




    // Picks the plain or the valuable coin pattern depending on valuableState and the current game level.
    public void addAppropriateCoins(float x, float y,Managers managers,int item){
        // Note the argument order of elemanlariEkle: the pattern first, then y, then x, the
        // reverse of this method's own parameters.
        if (valuableState == 0) {
            managers.coinManager.elemanlariEkle(desenler.list.get(item), y, x);
        } else if (valuableState == 1) {
            if (GameLevels.gameLevelState == GameLevels.LEVEL_BEACH) {

                managers.coinManager.elemanlariEkle(desenler.listValuable.get(item), y,x);
            } else {

                managers.coinManager.elemanlariEkle(desenler.list.get(item), y, x);
            }
        } else if (valuableState == 2) {

            if (GameLevels.gameLevelState == GameLevels.LEVEL_BEACH) {

                managers.coinManager.elemanlariEkle(desenler.listValuable.get(item), y, x);
            } else {

                managers.coinManager.elemanlariEkle(desenler.list.get(item), y, x);
            }
        } else if (valuableState == 3) {

            // State 3 widens the valuable case to two levels; for example with gameLevelState ==
            // LEVEL_BRIDGE, item 7 comes from listValuable instead of list.
            if (GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE || GameLevels.gameLevelState == GameLevels.LEVEL_BEACH) {

                managers.coinManager.elemanlariEkle(desenler.listValuable.get(item), y, x);
            } else {

                managers.coinManager.elemanlariEkle(desenler.list.get(item), y, x);
            }
        } else if (valuableState == 4) {

            managers.coinManager.elemanlariEkle(desenler.listValuable.get(item), y, x);
        } else if (valuableState == 5) {

              managers.coinManager.elemanlariEkle(desenler.listValuable.get(item), y, x);

        }

    }

    // Places a random power-up if none is active and it has been unlocked in the store, otherwise a diamond.
    public void storeElementEkle(float x,float y,Managers managers){


        // nextInt(100) yields 0 to 99, so the bands below are 25, 15, 25, 15 and 20 percent; the
        // band is fixed before the unlock check, so a locked item becomes a diamond rather than a
        // reroll.
        int rand=nesne.nextInt(100);

        // 0 to 24: potion type 2, available only when storeItemProgress[5] is positive.
        if (rand>=0&&rand<25){



             // A power-up is placed only if neither stored Managers has one and Man.storeState is
             // STORE_STATE_NOELEMENT; any failed condition, or a zero progress entry, sends this
             // spot to a diamond instead.
             if(!managers1.havePowerUp&&!managers2.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[5]>0){

                Potion potion=managers.potionManager.obtain();
                potion.set(x,y);
                potion.setType(2);
                managers.potionManager.add(potion);
                // Marks the Managers passed in; later calls see the flag through the check above
                // only when that argument is managers1 or managers2.
                managers.havePowerUp=true;

            }else{

                // Fallback diamond at the same spot, so a store element position is never left
                // empty.
                Diamond diamond = managers.diamondManager.obtain();
                diamond.set(x, y);
                managers.diamondManager.add(diamond);

            }
        }else if (rand>=25&&rand<40){

             if(!managers1.havePowerUp&&!managers2.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[3]>0){

                Potion potion=managers.potionManager.obtain();
                potion.set(x,y);
                potion.setType(1);
                managers.potionManager.add(potion);
                managers.havePowerUp=true;

            }else{

                Diamond diamond = managers.diamondManager.obtain();
                diamond.set(x, y);
                managers.diamondManager.add(diamond);

            }

        }else if (rand>=40&&rand<65){

             if(!managers1.havePowerUp&&!managers2.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[1]>0){

                Magnet magnet=managers.magnetManager.obtain();
                magnet.set(x,y);
                managers.magnetManager.add(magnet);
                managers.havePowerUp=true;
            }else{

                Diamond diamond = managers.diamondManager.obtain();
                diamond.set(x, y);
                managers.diamondManager.add(diamond);

            }

        }else if (rand>=65&&rand<80){

             if(!managers1.havePowerUp&&!managers2.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[2]>0){

                Skull skull=managers.skullManager.obtain();
                skull.set(x,y);
                managers.skullManager.add(skull);
                managers.havePowerUp=true;
            }else{

                Diamond diamond = managers.diamondManager.obtain();
                diamond.set(x, y);
                managers.diamondManager.add(diamond);

            }

        }else if (rand>=80&&rand<=100){

             if(!managers1.havePowerUp&&!managers2.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[10]>0){

                // The local is a ShockItem despite its name and goes to shockItemManager.
                ShockItem magnet=managers.shockItemManager.obtain();
                magnet.set(x,y);
                managers.shockItemManager.add(magnet);
                managers.havePowerUp=true;

            }else{

                Diamond diamond = managers.diamondManager.obtain();
                diamond.set(x, y);
                managers.diamondManager.add(diamond);

            }

        }


    }

    // Builds a random forest segment starting at x and returns where it ends.
    public float levelOlustur(float x,Managers managers){

        // Every value 0 to 60 from nextInt(61) has a case below, so this initial 0 is always
        // overwritten before the return.
        float levelEnd = 0;
        // 61 equally likely values; case k calls forestLevel(k + 1), so each layout has a 1 in 61
        // chance.
        int rand = nesne.nextInt(61);

        switch (rand) {
            case 0:
                levelEnd = forestLevel1(x, managers);
                break;
            case 1:
                levelEnd = forestLevel2(x, managers);
                break;
            case 2:
                levelEnd = forestLevel3(x, managers);
                break;
            case 3:
                levelEnd = forestLevel4(x, managers);
                break;
            case 4:
                levelEnd = forestLevel5(x, managers);
                break;
            case 5:
                levelEnd = forestLevel6(x, managers);
                break;
            case 6:
                levelEnd = forestLevel7(x, managers);
                break;
            case 7:
                levelEnd = forestLevel8(x, managers);
                break;
            case 8:
                levelEnd = forestLevel9(x, managers);
                break;
            case 9:
                levelEnd = forestLevel10(x, managers);
                break;
            case 10:
                levelEnd = forestLevel11(x, managers);
                break;
            case 11:
                levelEnd = forestLevel12(x, managers);
                break;
            case 12:
                levelEnd = forestLevel13(x, managers);
                break;
            case 13:
                levelEnd = forestLevel14(x, managers);
                break;
            case 14:
                levelEnd = forestLevel15(x, managers);
                break;
            case 15:
                levelEnd = forestLevel16(x, managers);
                break;
            case 16:
                levelEnd = forestLevel17(x, managers);
                break;
            case 17:
                levelEnd = forestLevel18(x, managers);
                break;
            case 18:
                levelEnd = forestLevel19(x, managers);
                break;
            case 19:
                levelEnd = forestLevel20(x, managers);
                break;
            case 20:
                levelEnd = forestLevel21(x, managers);
                break;
            case 21:
                levelEnd = forestLevel22(x, managers);
                break;
            case 22:
                levelEnd = forestLevel23(x, managers);
                break;
            case 23:
                levelEnd = forestLevel24(x, managers);
                break;
            case 24:
                levelEnd = forestLevel25(x, managers);
                break;
            case 25:
                levelEnd = forestLevel26(x, managers);
                break;
            case 26:
                levelEnd = forestLevel27(x, managers);
                break;
            case 27:
                levelEnd = forestLevel28(x, managers);
                break;
            case 28:
                levelEnd = forestLevel29(x, managers);
                break;
            case 29:
                levelEnd = forestLevel30(x, managers);
                break;
            case 30:
                levelEnd = forestLevel31(x, managers);
                break;
            case 31:
                levelEnd = forestLevel32(x, managers);
                break;
            case 32:
                levelEnd = forestLevel33(x, managers);
                break;
            case 33:
                levelEnd = forestLevel34(x, managers);
                break;
            case 34:
                levelEnd = forestLevel35(x, managers);
                break;
            case 35:
                levelEnd = forestLevel36(x, managers);
                break;
            case 36:
                levelEnd = forestLevel37(x, managers);
                break;
            case 37:
                levelEnd = forestLevel38(x, managers);
                break;
            case 38:
                levelEnd = forestLevel39(x, managers);
                break;
            case 39:
                levelEnd = forestLevel40(x, managers);
                break;
            case 40:
                levelEnd = forestLevel41(x, managers);
                break;
            case 41:
                levelEnd = forestLevel42(x, managers);
                break;
            case 42:
                levelEnd = forestLevel43(x, managers);
                break;
            case 43:
                levelEnd = forestLevel44(x, managers);
                break;
            case 44:
                levelEnd = forestLevel45(x, managers);
                break;
            case 45:
                levelEnd = forestLevel46(x, managers);
                break;
            case 46:
                levelEnd = forestLevel47(x, managers);
                break;
            case 47:
                levelEnd = forestLevel48(x, managers);
                break;
            case 48:
                levelEnd = forestLevel49(x, managers);
                break;
            case 49:
                levelEnd = forestLevel50(x, managers);
                break;
            case 50:
                levelEnd = forestLevel51(x, managers);
                break;
            case 51:
                levelEnd = forestLevel52(x, managers);
                break;
            case 52:
                levelEnd = forestLevel53(x, managers);
                break;
            case 53:
                levelEnd = forestLevel54(x, managers);
                break;
            case 54:
                levelEnd = forestLevel55(x, managers);
                break;
            case 55:
                levelEnd = forestLevel56(x, managers);
                break;
            case 56:
                levelEnd = forestLevel57(x, managers);
                break;
            case 57:
                levelEnd = forestLevel58(x, managers);
                break;
            case 58:
                levelEnd = forestLevel59(x, managers);
                break;
            case 59:
                levelEnd = forestLevel60(x, managers);
                break;
            case 60:
                levelEnd = forestLevel61(x, managers);
                break;
        }
        // Feed this back in as the next x to chain segments: starting at 0 with rand 0 returns
        // 882, and the following call builds its segment from 882.
        return levelEnd;
    }



}

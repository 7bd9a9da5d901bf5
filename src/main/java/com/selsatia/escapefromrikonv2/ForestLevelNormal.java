/*
 * Builds the forest section of a side-scrolling course out of 41 fixed chunk layouts, one chosen
 * at random per call to levelOlustur. Each layout takes objects from the pools held by a Managers
 * instance, positions them at fixed offsets added to the starting x value aralik, and returns the
 * x value where the next chunk can begin. Many layouts also call storeElementEkle, which rolls for
 * a power-up or falls back to a diamond, and addAppropriateCoins, which drops a coin pattern from
 * Desenler chosen by valuableState and the current GameLevels state. The havePowerUp flags on the
 * two Managers sets given to the constructor are shared state: a power-up is placed only while
 * both flags are false, and placing one sets the flag on the Managers passed in.
 */
package com.selsatia.escapefromrikonv2;

import com.selsatia.escapefromrikonv2.items.Diamond;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Ivy;
import com.selsatia.escapefromrikonv2.items.LongPlatform;
import com.selsatia.escapefromrikonv2.items.Magnet;
import com.selsatia.escapefromrikonv2.items.Plant;
import com.selsatia.escapefromrikonv2.items.Platform;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.escapefromrikonv2.items.ShockItem;
import com.selsatia.escapefromrikonv2.items.Skull;
import com.selsatia.escapefromrikonv2.items.Trap;
import com.selsatia.escapefromrikonv2.managers.Managers;

import java.util.Random;

/**
 * Holds no per-chunk state beyond the Random, so one instance can keep generating chunks into
 * either of the two Managers sets as long as each call receives the set that should own the new
 * objects.
 */
public class ForestLevelNormal {
    /**
     * Both sets are read on every storeElementEkle call, whichever Managers is actually receiving
     * the item, so a power-up still sitting in one set blocks new power-ups in the other.
     */
    Managers firstManagers,secondManagers;
    /**
     * Supplies the coin patterns: addAppropriateCoins reads its list and listValuable by the
     * pattern index each layout passes in, which ranges from 1 to 36 in this class.
     */
    private Desenler desenler;
    /**
     * Read only by addAppropriateCoins; values 0 to 5 each pick between the plain and valuable
     * pattern lists, and any other value makes it add no coins at all.
     */
    private int valuableState;
    /**
     * The single generator behind both the layout choice in levelOlustur and the pickup roll in
     * storeElementEkle, so the two draws are interleaved in one sequence.
     */
    Random nesne;
    /**
     * Stores the shared pattern source, the coin mode and the two Managers sets whose power-up
     * flags storeElementEkle must compare.
     */
    public ForestLevelNormal(Desenler desenler, int valuableState,Managers firstManagers, Managers secondManagers) {
        this.firstManagers=firstManagers;
        this.secondManagers=secondManagers;
        this.desenler=desenler;
        this.valuableState=valuableState;
        nesne=new Random();

    }
    /**
     * One trap and one ivy, with a random pickup near the middle; the returned x is 30 past the
     * trap, the rightmost object, so with aralik 0 the next chunk starts at 1043.
     */
    public float forestLevel1(float aralik, Managers managers){
        // Each object in this class follows the same three steps: obtain one from the manager's
        // pool, place it with set (which returns the object so it can be kept), then add it to
        // that manager; skipping add would leave the placed object out of that manager's
        // collection.
        Trap trap=managers.trapManager.obtain().set(1013+aralik,63);
        // Every trap in this class is given type 0 right after placement, before it is added.
        trap.setType(0);
        managers.trapManager.add(trap);
        Ivy ivy=managers.ivyManager.obtain().set(80+aralik,155);
        managers.ivyManager.add(ivy);
        // Placed between the ivy at 80 and the trap at 1013 on the same offset scale.
        storeElementEkle(630+aralik,137,managers);
        return aralik+1013+30;
    }
    /**
     * Two traps under a long platform with a short platform beyond; the returned x is 173 past the
     * platform at 770, so aralik 1043 leads to 1986.
     */
    public float forestLevel2(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(532+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);


        Trap trap1= managers.trapManager.obtain().set(350+aralik, 61);
        trap1.setType(0);
        managers.trapManager.add(trap1);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(360+aralik,142);
        managers.longPlatformManager.add(longPlatform);
        Platform platform=managers.platformManager.obtain().set(770+aralik,211);
        managers.platformManager.add(platform);
        // The pickup sits 52 to the right of the platform's x and 69 away on the y axis, lining it
        // up with that platform.
        storeElementEkle(822+aralik,280,managers);

        return aralik+770+173;
    }
    /**
     * Same objects and end point as forestLevel2; only the pickup position moves, to 863 and y
     * 115.
     */
    public float forestLevel3(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(532+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);


        Trap trap1= managers.trapManager.obtain().set(350+aralik, 61);
        trap1.setType(0);
        managers.trapManager.add(trap1);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(360+aralik,142);
        managers.longPlatformManager.add(longPlatform);
        Platform platform=managers.platformManager.obtain().set(770+aralik,211);
        managers.platformManager.add(platform);
        storeElementEkle(863+aralik,115,managers);

        return aralik+770+173;
    }
    /**
     * Same layout as forestLevel2 with a third trap at 726 and no pickup, so this chunk never
     * changes any havePowerUp flag.
     */
    public float forestLevel4(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(532+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);


        Trap trap1= managers.trapManager.obtain().set(350+aralik, 61);
        trap1.setType(0);
        managers.trapManager.add(trap1);
        Trap trap2= managers.trapManager.obtain().set(726+aralik,62);
        trap2.setType(0);
        managers.trapManager.add(trap2);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(360+aralik,142);
        managers.longPlatformManager.add(longPlatform);
        Platform platform=managers.platformManager.obtain().set(770+aralik,211);
        managers.platformManager.add(platform);
        return aralik+770+173;
    }
    /**
     * A plant near the start and one platform near the end with a pickup 53 to its right; the end
     * is 173 past the platform, so aralik 0 returns 1173.
     */
    public float forestLevel5(float aralik, Managers managers){
        Plant plant=managers.plantManager.obtain().set(103+aralik,57);
        managers.plantManager.add(plant);

        Platform platform=managers.platformManager.obtain().set(1000+aralik,137);
        managers.platformManager.add(platform);
        storeElementEkle(1053+aralik,198,managers);
        return aralik+1000+173;
    }
    /**
     * Identical to forestLevel5 except that a trap at 102 replaces the plant.
     */
    public float forestLevel6(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(102+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);
        Platform platform=managers.platformManager.obtain().set(1000+aralik,137);
        managers.platformManager.add(platform);
        storeElementEkle(1053+aralik,198,managers);
        return aralik+1000+173;
    }
    /**
     * The end value 1257 + 35 = 1292 comes from fixed numbers rather than from the long platform
     * at 893, leaving room after the pickup at 1053.
     */
    public float forestLevel7(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(102+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(893+aralik,146);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1053+aralik,198,managers);
        // Two copies of coin pattern 19 at 697 and 488, both at y 107, fill the space between the
        // trap and the long platform.
        addAppropriateCoins(697+aralik,107,managers,19);
        addAppropriateCoins(488+aralik,107,managers,19);
        return aralik+1257+35;
    }
    /**
     * Same as forestLevel7 with a plant at 101 in place of the trap.
     */
    public float forestLevel8(float aralik, Managers managers){
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(893+aralik,146);
        managers.longPlatformManager.add(longPlatform);
        Plant plant=managers.plantManager.obtain().set(101+aralik,61);
        managers.plantManager.add(plant);
        storeElementEkle(1053+aralik,198,managers);
        addAppropriateCoins(697+aralik,107,managers,19);
        addAppropriateCoins(488+aralik,107,managers,19);
        return aralik+1257+35;
    }
    /**
     * Same as forestLevel7 with an electric fence at 110 in place of the trap.
     */
    public float forestLevel9(float aralik, Managers managers){
        ElectricFence electricFence=managers.electricFenceManager.obtain().set(110+aralik,54);
        managers.electricFenceManager.add(electricFence);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(893+aralik,146);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1053+aralik,198,managers);
        addAppropriateCoins(697+aralik,107,managers,19);
        addAppropriateCoins(488+aralik,107,managers,19);
        return aralik+1257+35;
    }
    /**
     * Moves the fence to 72 and swaps the coins for patterns 21 and 34; the end is 363 past the
     * long platform at 893, so aralik 0 returns 1256.
     */
    public float forestLevel10(float aralik, Managers managers){
        ElectricFence electricFence=managers.electricFenceManager.obtain().set(72+aralik,54);
        managers.electricFenceManager.add(electricFence);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(893+aralik,146);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1053+aralik,198,managers);
        // Pattern 34 at 1015 lands just left of the pickup at 1053 and over the long platform,
        // while pattern 21 sits earlier at 374.
        addAppropriateCoins(374+aralik,135,managers,21);
        addAppropriateCoins(1015+aralik,111,managers,34);
        return aralik+893+363;
    }
    /**
     * The trap at 981 lies under the long platform at 893; the end reuses the 893 + 363 rule from
     * forestLevel10.
     */
    public float forestLevel11(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(981+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(893+aralik,146);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1045+aralik,198,managers);
        addAppropriateCoins(199+aralik,139,managers,21);
        return aralik+893+363;
    }
    /**
     * A shorter chunk: trap, long platform and pickup are grouped between 394 and 547, and the end
     * is 905 + 35 = 940.
     */
    public float forestLevel12(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(479+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(394+aralik,149);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(547+aralik,195,managers);
        addAppropriateCoins(204+aralik,107,managers,33);
        return aralik+905+35;
    }
    /**
     * Ivy at the start, then two copies of pattern 32 and a long platform at 995; the end is 995 +
     * 363, so aralik 0 returns 1358.
     */
    public float forestLevel13(float aralik, Managers managers){
        Ivy ivy=managers.ivyManager.obtain().set(52+aralik,155);
        managers.ivyManager.add(ivy);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(995+aralik,151);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1119+aralik,207,managers);
        addAppropriateCoins(542+aralik,108,managers,32);
        addAppropriateCoins(276+aralik,108,managers,32);
        return aralik+995+363;
    }
    /**
     * Same as forestLevel13 with a trap at 70 in place of the ivy.
     */
    public float forestLevel14(float aralik, Managers managers){
        Trap trap=managers.trapManager.obtain().set(70+aralik,61);
        trap.setType(0);
        managers.trapManager.add(trap);

        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(995+aralik,151);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1119+aralik,207,managers);
        addAppropriateCoins(542+aralik,108,managers,32);
        addAppropriateCoins(276+aralik,108,managers,32);
        return aralik+995+363;
    }
    /**
     * A low platform at 385, a long platform at 614 and a plant at 886; the end is 90 past the
     * plant, the last object, giving 976 for aralik 0.
     */
    public float forestLevel15(float aralik, Managers managers){
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(614+aralik,175);
        managers.longPlatformManager.add(longPlatform);
        Plant plant=managers.plantManager.obtain().set(886+aralik,55);
        managers.plantManager.add(plant);
        Platform platform=managers.platformManager.obtain().set(385+aralik,114);
        managers.platformManager.add(platform);
        storeElementEkle(762+aralik,240,managers);
        return aralik+886+90;
    }
    /**
     * Same as forestLevel15 with one more trap at 679, under the long platform.
     */
    public float forestLevel16(float aralik, Managers managers){
        Trap trap=managers.trapManager.obtain().set(679+aralik,63);
        trap.setType(0);
        managers.trapManager.add(trap);

        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(614+aralik,175);
        managers.longPlatformManager.add(longPlatform);
        Plant plant=managers.plantManager.obtain().set(886+aralik,55);
        managers.plantManager.add(plant);
        Platform platform=managers.platformManager.obtain().set(385+aralik,114);
        managers.platformManager.add(platform);
        storeElementEkle(762+aralik,240,managers);
        return aralik+886+90;
    }
    /**
     * Coins only, with no hazard and no pickup roll; one copy of pattern 1 at 360 and the end at
     * 780 + 35 = 815.
     */
    public float forestLevel17(float aralik, Managers managers){
        addAppropriateCoins(360+aralik,135,managers,1);
        return aralik+780+35;
    }
    /**
     * Coins only: two copies of pattern 2 at 37 and 597, ending at 1157.
     */
    public float forestLevel18(float aralik, Managers managers){
        addAppropriateCoins(37+aralik,107,managers,2);
        addAppropriateCoins(597+aralik,104,managers,2);
        return aralik+1122+35;
    }
    /**
     * Coins only: two copies of pattern 4 at 66 and 698, ending at 1258.
     */
    public float forestLevel19(float aralik, Managers managers){
        addAppropriateCoins(66+aralik,106,managers,4);
        addAppropriateCoins(698+aralik,105,managers,4);
        return aralik+1223+35;
    }
    /**
     * Two copies of pattern 4 at 34 and 805 around a single trap at 612, ending at 1365.
     */
    public float forestLevel20(float aralik, Managers managers){
        Trap trap=managers.trapManager.obtain().set(612+aralik,62);
        trap.setType(0);
        managers.trapManager.add(trap);
        addAppropriateCoins(34+aralik,107,managers,4);
        addAppropriateCoins(805+aralik,108,managers,4);
        return aralik+1330+35;
    }
    /**
     * Two traps and one coin pattern with no pickup; the end is 30 past the second trap at 1202,
     * giving 1232.
     */
    public float forestLevel21(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(549+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(1202+aralik,62);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        addAppropriateCoins(34+aralik,107,managers,4);
        return aralik+1202+30;
    }
    /**
     * Extends forestLevel21 with a platform over the second trap and a pickup on it; the end
     * becomes 1292 + 30 = 1322.
     */
    public float forestLevel22(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(549+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(1202+aralik,62);
        trap1.setType(0);
        managers.trapManager.add(trap1);
        Platform platform=managers.platformManager.obtain().set(1206+aralik,143);
        managers.platformManager.add(platform);
        storeElementEkle(1261+aralik,191,managers);
        addAppropriateCoins(34+aralik,107,managers,4);
        return aralik+1292+30;
    }
    /**
     * Keeps only the first trap of forestLevel22, adds pattern 34 near the platform, and ends 173
     * further on, at 1296 + 173 = 1469 for aralik 0.
     */
    public float forestLevel23(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(549+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Platform platform=managers.platformManager.obtain().set(1206+aralik,143);
        managers.platformManager.add(platform);
        storeElementEkle(1261+aralik,191,managers);
        addAppropriateCoins(34+aralik,107,managers,4);
        addAppropriateCoins(1231+aralik,105,managers,34);


        return aralik+1296+173;
    }
    /**
     * Three traps under a long platform at 559, a higher platform at 996 with the pickup on it,
     * and two coin patterns; the end is 173 past the platform at 996.
     */
    public float forestLevel24(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(479+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(651+aralik,63);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        Trap trap2=managers.trapManager.obtain().set(817+aralik,64);
        trap2.setType(0);
        managers.trapManager.add(trap2);

        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(559+aralik,140);
        managers.longPlatformManager.add(longPlatform);

        Platform platform=managers.platformManager.obtain().set(996+aralik,204);
        managers.platformManager.add(platform);

        storeElementEkle(1051+aralik,257,managers);
        // Pattern 34 at y 198 runs along the long platform rather than at the ground-level y of
        // about 105 used elsewhere.
        addAppropriateCoins(666+aralik,198,managers,34);
        addAppropriateCoins(94+aralik,103,managers,26);
        return aralik+996+173;
    }
    /**
     * Same as forestLevel24 except that the second coin drop uses pattern 7 at 25 and y 135.
     */
    public float forestLevel25(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(479+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(651+aralik,63);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        Trap trap2=managers.trapManager.obtain().set(817+aralik,64);
        trap2.setType(0);
        managers.trapManager.add(trap2);

        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(559+aralik,140);
        managers.longPlatformManager.add(longPlatform);

        Platform platform=managers.platformManager.obtain().set(996+aralik,204);
        managers.platformManager.add(platform);

        storeElementEkle(1051+aralik,257,managers);
        addAppropriateCoins(666+aralik,198,managers,34);
        addAppropriateCoins(25+aralik,135,managers,7);

        return aralik+996+173;
    }
    /**
     * Three closely spaced traps at the start under a long platform, then two platforms stepping
     * up to the pickup at 841; the end is 1286 + 35 = 1321.
     */
    public float forestLevel26(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(52+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(220+aralik,62);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        Trap trap2=managers.trapManager.obtain().set(388+aralik,63);
        trap2.setType(0);
        managers.trapManager.add(trap2);

        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(137+aralik,138);
        managers.longPlatformManager.add(longPlatform);

        Platform platform0=managers.platformManager.obtain().set(555+aralik,188);
        managers.platformManager.add(platform0);

        Platform platform1=managers.platformManager.obtain().set(785+aralik,243);
        managers.platformManager.add(platform1);
        storeElementEkle(841+aralik,298,managers);
        addAppropriateCoins(761+aralik,110,managers,2);
        // Pattern 34 at y 255 follows the raised platforms, while pattern 2 at y 110 stays near
        // the ground below them.
        addAppropriateCoins(579+aralik,255,managers,34);
        return aralik+1286+35;
    }
    /**
     * A platform at 367, a long platform at 595 with a plant at 707 under it, and one coin drop at
     * the start; the end is 595 + 363 = 958 for aralik 0.
     */
    public float forestLevel27(float aralik, Managers managers){
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(595+aralik,185);
        managers.longPlatformManager.add(longPlatform);
        Plant plant=managers.plantManager.obtain().set(707+aralik,57);
        managers.plantManager.add(plant);
        Platform platform=managers.platformManager.obtain().set(367+aralik,142);
        managers.platformManager.add(platform);
        storeElementEkle(724+aralik,237,managers);
        addAppropriateCoins(59+aralik,106,managers,2);


        return aralik+595+363;
    }
    /**
     * Three traps, not listed in x order, spread under a long platform flanked by two platforms;
     * the end is 173 past the platform at 993.
     */
    public float forestLevel28(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(637+aralik,60);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(448+aralik,61);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        Trap trap2=managers.trapManager.obtain().set(819+aralik,61);
        trap2.setType(0);
        managers.trapManager.add(trap2);

        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(553+aralik,168);
        managers.longPlatformManager.add(longPlatform);

        Platform platform0=managers.platformManager.obtain().set(289+aralik,121);
        managers.platformManager.add(platform0);

        Platform platform1=managers.platformManager.obtain().set(993+aralik,125);
        managers.platformManager.add(platform1);
        storeElementEkle(701+aralik,286,managers);
        addAppropriateCoins(608+aralik,222,managers,27);
        return aralik+993+173;
    }
    /**
     * Three electric fences under a long platform at 607, with no pickup and no coins, so the only
     * objects are hazards and platforms; the end is 607 + 363.
     */
    public float forestLevel29(float aralik, Managers managers){
        ElectricFence electricFence0=managers.electricFenceManager.obtain().set(739+aralik,55);
        managers.electricFenceManager.add(electricFence0);

        ElectricFence electricFence1=managers.electricFenceManager.obtain().set(851+aralik,56);
        managers.electricFenceManager.add(electricFence1);

        ElectricFence electricFence2=managers.electricFenceManager.obtain().set(649+aralik,54);
        managers.electricFenceManager.add(electricFence2);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(607+aralik,194);
        managers.longPlatformManager.add(longPlatform);
        Platform platform=managers.platformManager.obtain().set(420+aralik,135);
        managers.platformManager.add(platform);

        return aralik+607+363;
    }
    /**
     * Same shape as forestLevel29 with the fences nudged and a pickup added on the platform at
     * 420.
     */
    public float forestLevel30(float aralik, Managers managers){
        ElectricFence electricFence0=managers.electricFenceManager.obtain().set(737+aralik,58);
        managers.electricFenceManager.add(electricFence0);

        ElectricFence electricFence1=managers.electricFenceManager.obtain().set(851+aralik,56);
        managers.electricFenceManager.add(electricFence1);

        ElectricFence electricFence2=managers.electricFenceManager.obtain().set(644+aralik,56);
        managers.electricFenceManager.add(electricFence2);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(607+aralik,194);
        managers.longPlatformManager.add(longPlatform);
        Platform platform=managers.platformManager.obtain().set(420+aralik,135);
        managers.platformManager.add(platform);
        storeElementEkle(481+aralik,185,managers);

        return aralik+607+363;
    }
    /**
     * Two plants at 194 and 953 with patterns 35 and 34 between them; the end is 1241 + 35 = 1276.
     */
    public float forestLevel31(float aralik, Managers managers){
        Plant plant0=managers.plantManager.obtain().set(194+aralik,60);
        managers.plantManager.add(plant0);

        Plant plant1=managers.plantManager.obtain().set(953+aralik,60);
        managers.plantManager.add(plant1);

        addAppropriateCoins(436+aralik,107,managers,35);
        addAppropriateCoins(604+aralik,105,managers,34);

        return aralik+1241+35;
    }
    /**
     * A platform at 590 with the pickup on it, a long platform at 763 over a plant at 953, and
     * coins on both sides; the end is 1344 + 35 = 1379.
     */
    public float forestLevel32(float aralik, Managers managers){
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(763+aralik,161);
        managers.longPlatformManager.add(longPlatform);
        Plant plant1=managers.plantManager.obtain().set(953+aralik,60);
        managers.plantManager.add(plant1);

        Platform platform=managers.platformManager.obtain().set(590+aralik,108);
        managers.platformManager.add(platform);

        storeElementEkle(645+aralik,162,managers);
        addAppropriateCoins(389+aralik,109,managers,34);
        addAppropriateCoins(1239+aralik,107,managers,34);

        return aralik+1344+35;
    }
    /**
     * Climbs from a platform at 195 to a long platform at 398 and a platform at 803 carrying the
     * pickup, with coins at 17 and 832; the end is 1357 + 35.
     */
    public float forestLevel33(float aralik, Managers managers){
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(398+aralik,183);
        managers.longPlatformManager.add(longPlatform);
        Plant plant1=managers.plantManager.obtain().set(502+aralik,58);
        managers.plantManager.add(plant1);

        Platform platform0=managers.platformManager.obtain().set(195+aralik,115);
        managers.platformManager.add(platform0);
        Platform platform1=managers.platformManager.obtain().set(803+aralik,229);
        managers.platformManager.add(platform1);


        storeElementEkle(867+aralik,281,managers);
        addAppropriateCoins(17+aralik,115,managers,34);
        addAppropriateCoins(832+aralik,116,managers,2);

        return aralik+1357+35;
    }
    /**
     * Plants at both ends with a platform in between; the end is 90 past the second plant at 1218,
     * giving 1308 for aralik 0.
     */
    public float forestLevel34(float aralik, Managers managers){
        Plant plant0=managers.plantManager.obtain().set(79+aralik,59);
        managers.plantManager.add(plant0);

        Plant plant1=managers.plantManager.obtain().set(1218+aralik,59);
        managers.plantManager.add(plant1);


        Platform platform=managers.platformManager.obtain().set(615+aralik,150);
        managers.platformManager.add(platform);
        storeElementEkle(677+aralik,84,managers);
        addAppropriateCoins(338+aralik,135,managers,36);

        return aralik+1218+90;
    }
    /**
     * Plants at both ends around a trap under a platform at 610, with one coin pattern and no
     * pickup; the end is 1246 + 90 = 1336.
     */
    public float forestLevel35(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(600+aralik,59);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Plant plant0=managers.plantManager.obtain().set(16+aralik,58);
        managers.plantManager.add(plant0);

        Plant plant1=managers.plantManager.obtain().set(1246+aralik,60);
        managers.plantManager.add(plant1);


        Platform platform=managers.platformManager.obtain().set(610+aralik,137);
        managers.platformManager.add(platform);

        addAppropriateCoins(336+aralik,128,managers,36);

        return aralik+1246+90;
    }
    /**
     * Like forestLevel35 but an electric fence at 1290 replaces the second plant; the end is only
     * 20 past the fence, at 1310.
     */
    public float forestLevel36(float aralik, Managers managers){
        ElectricFence electricFence=managers.electricFenceManager.obtain().set(1290+aralik,56);
        managers.electricFenceManager.add(electricFence);

        Trap trap0=managers.trapManager.obtain().set(600+aralik,59);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Plant plant0=managers.plantManager.obtain().set(16+aralik,58);
        managers.plantManager.add(plant0);


        Platform platform=managers.platformManager.obtain().set(610+aralik,137);
        managers.platformManager.add(platform);

        addAppropriateCoins(336+aralik,128,managers,36);

        return aralik+1290+20;
    }
    /**
     * Same objects as forestLevel36 with a pickup on the platform in place of the coin pattern.
     */
    public float forestLevel37(float aralik, Managers managers){
        ElectricFence electricFence=managers.electricFenceManager.obtain().set(1290+aralik,56);
        managers.electricFenceManager.add(electricFence);

        Trap trap0=managers.trapManager.obtain().set(600+aralik,59);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Plant plant0=managers.plantManager.obtain().set(16+aralik,58);
        managers.plantManager.add(plant0);


        Platform platform=managers.platformManager.obtain().set(610+aralik,137);
        managers.platformManager.add(platform);

        storeElementEkle(666+aralik,189,managers);

        return aralik+1290+20;
    }
    /**
     * A long platform at 418 carrying two copies of pattern 34 at y about 206, then a fence and a
     * trap; the end is 30 past the trap at 862.
     */
    public float forestLevel38(float aralik, Managers managers){
        ElectricFence electricFence=managers.electricFenceManager.obtain().set(774+aralik,55);
        managers.electricFenceManager.add(electricFence);
        Trap trap0=managers.trapManager.obtain().set(862+aralik,61);
        trap0.setType(0);
        managers.trapManager.add(trap0);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(418+aralik,138);
        managers.longPlatformManager.add(longPlatform);
        addAppropriateCoins(460+aralik,207,managers,34);
        addAppropriateCoins(599+aralik,206,managers,34);

        return aralik+862+30;
    }
    /**
     * Two ivies, one at 23 and one at 894 at y 296, with a long platform at 867 between them and
     * the pickup on it; the end is 867 + 363 = 1230.
     */
    public float forestLevel39(float aralik, Managers managers){
        Ivy ivy0=managers.ivyManager.obtain().set(894+aralik,296);
        managers.ivyManager.add(ivy0);
        Ivy ivy1=managers.ivyManager.obtain().set(23+aralik,155);
        managers.ivyManager.add(ivy1);
        LongPlatform longPlatform=managers.longPlatformManager.obtain().set(867+aralik,121);
        managers.longPlatformManager.add(longPlatform);
        storeElementEkle(1001+aralik,178,managers);
        return aralik+867+363;
    }
    /**
     * Four traps listed out of x order, rightmost at 1028, with one coin pattern; the end is 30
     * past that trap, giving 1058 for aralik 0.
     */
    public float forestLevel40(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(856+aralik,62);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(1028+aralik,63);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        Trap trap2=managers.trapManager.obtain().set(248+aralik,63);
        trap2.setType(0);
        managers.trapManager.add(trap2);
        Trap trap3=managers.trapManager.obtain().set(74+aralik,63);
        trap3.setType(0);
        managers.trapManager.add(trap3);
        addAppropriateCoins(735+aralik,135,managers,9);

        return aralik+1028+30;
    }
    /**
     * Same four-trap shape as forestLevel40 with the first trap moved to 1201 and four evenly
     * spaced copies of pattern 34 between 452 and 873 instead of pattern 9; the end is 1231.
     */
    public float forestLevel41(float aralik, Managers managers){
        Trap trap0=managers.trapManager.obtain().set(1201+aralik,61);
        trap0.setType(0);
        managers.trapManager.add(trap0);

        Trap trap1=managers.trapManager.obtain().set(1028+aralik,63);
        trap1.setType(0);
        managers.trapManager.add(trap1);

        Trap trap2=managers.trapManager.obtain().set(248+aralik,63);
        trap2.setType(0);
        managers.trapManager.add(trap2);
        Trap trap3=managers.trapManager.obtain().set(74+aralik,63);
        trap3.setType(0);
        managers.trapManager.add(trap3);
        addAppropriateCoins(452+aralik,105,managers,34);
        addAppropriateCoins(592+aralik,105,managers,34);
        addAppropriateCoins(734+aralik,105,managers,34);
        addAppropriateCoins(873+aralik,105,managers,34);

        return aralik+1201+30;
    }
    /**
     * Adds one coin pattern at x, y, taking it from desenler.listValuable or desenler.list by the
     * value of valuableState and, for states 1 to 3, by the static GameLevels.gameLevelState read
     * at the moment of the call. States 0 always uses list, 4 and 5 always use listValuable, and
     * any other value adds nothing. For example, state 3 uses listValuable on LEVEL_BRIDGE or
     * LEVEL_BEACH and list on any other level. itemIndex must be a valid index into whichever list
     * is picked.
     */
    public void addAppropriateCoins(float x,float y,Managers managers,int itemIndex){
        if (valuableState==0){
            // elemanlariEkle takes the pattern, then y, then x; every call in this method passes
            // the coordinates in that order, swapped relative to this method's own parameters.
            managers.coinManager.elemanlariEkle(desenler.list.get(itemIndex),y,x);
        }else if (valuableState==1){
            // States 1 and 2 take exactly the same branches; both switch to valuable patterns only
            // on the beach level.
            if (GameLevels.gameLevelState==GameLevels.LEVEL_BEACH) {
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(itemIndex),y,x);
            }
            else {
                managers.coinManager.elemanlariEkle(desenler.list.get(itemIndex),y,x);
            }
        }else if (valuableState==2){
            if (GameLevels.gameLevelState==GameLevels.LEVEL_BEACH) {
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(itemIndex),y,x);
            }
            else {
                managers.coinManager.elemanlariEkle(desenler.list.get(itemIndex),y,x);
            }
        }else if (valuableState==3){
            // State 3 adds the bridge level to the beach level as a level that gets valuable
            // patterns.
            if (GameLevels.gameLevelState==GameLevels.LEVEL_BRIDGE||GameLevels.gameLevelState==GameLevels.LEVEL_BEACH) {
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(itemIndex),y,x);
            }
            else {
                managers.coinManager.elemanlariEkle(desenler.list.get(itemIndex),y,x);
            }
        }else if (valuableState==4){
            managers.coinManager.elemanlariEkle(desenler.listValuable.get(itemIndex),y,x);
        }else if (valuableState==5){
            managers.coinManager.elemanlariEkle(desenler.listValuable.get(itemIndex),y,x);
        }
    }
    /**
     * Places exactly one pickup at x, y: a roll of 0 to 99 picks a power-up kind, and the power-up
     * is placed only if neither shared Managers set has havePowerUp, Man.storeState equals
     * STORE_STATE_NOELEMENT and the matching GameLevels.storeItemProgress entry is above zero;
     * every other case places a diamond. This method sets havePowerUp but never clears it, so
     * after one power-up every later call yields diamonds until something else resets the flag.
     */
    public void storeElementEkle(float x,float y,Managers managers){
        // The roll covers 0 to 99, so the bands below hold 25, 15, 25, 15 and 20 values, giving
        // the five power-up kinds chances of 25, 15, 25, 15 and 20 percent.
        int sans=nesne.nextInt(100);
        // Band 0 to 24 tries a type 2 potion, gated by storeItemProgress[5].
        if (sans>=0&&sans<25){

            // All three other conditions are checked on every branch; for example, a roll of 10
            // with storeItemProgress[5] at 0 falls through to a diamond even when no power-up is
            // present.
            if (!firstManagers.havePowerUp&&!secondManagers.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[5]>0){
                Potion potion=managers.potionManager.obtain().set(x,y);
                potion.setType(2);
                managers.potionManager.add(potion);
                // Set on the receiving Managers only; the check above reads both shared sets, so
                // this blocks further power-ups in either as long as the receiving set is one of
                // them.
                managers.havePowerUp=true;
            }else {
                Diamond diamond=managers.diamondManager.obtain().set(x,y);
                managers.diamondManager.add(diamond);
            }
        }else if (sans>=25&&sans<40){
            if (!firstManagers.havePowerUp&&!secondManagers.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[3]>0){
                Potion potion=managers.potionManager.obtain().set(x,y);
                potion.setType(1);
                managers.potionManager.add(potion);
                managers.havePowerUp=true;
            }else {
                Diamond diamond=managers.diamondManager.obtain().set(x,y);
                managers.diamondManager.add(diamond);
            }
        }else if (sans>=40&&sans<65){
            if (!firstManagers.havePowerUp&&!secondManagers.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[1]>0){
                Magnet magnet=managers.magnetManager.obtain().set(x,y);
                managers.magnetManager.add(magnet);
                managers.havePowerUp=true;
            }else {
                Diamond diamond=managers.diamondManager.obtain().set(x,y);
                managers.diamondManager.add(diamond);
            }
        }else if (sans>=65&&sans<80){
            if (!firstManagers.havePowerUp&&!secondManagers.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[2]>0){
                Skull skull=managers.skullManager.obtain().set(x,y);
                managers.skullManager.add(skull);
                managers.havePowerUp=true;
            }else {
                Diamond diamond=managers.diamondManager.obtain().set(x,y);
                managers.diamondManager.add(diamond);
            }
        }else if (sans>=80&&sans<=100){
            if (!firstManagers.havePowerUp&&!secondManagers.havePowerUp&&Man.storeState==Man.STORE_STATE_NOELEMENT&& GameLevels.storeItemProgress[10]>0){
                ShockItem magnet=managers.shockItemManager.obtain().set(x,y);
                managers.shockItemManager.add(magnet);
                managers.havePowerUp=true;
            }else {
                Diamond diamond=managers.diamondManager.obtain().set(x,y);
                managers.diamondManager.add(diamond);
            }
        }
    }
    /**
     * Chooses one of the 41 layouts with equal chance and builds it starting at aralik into the
     * given Managers, returning that layout's end x. Each layout returns a value greater than
     * every x offset it places, so feeding the result back as the next aralik keeps successive
     * chunks from overlapping.
     */
    public float levelOlustur(float aralik,Managers managers){
        // nextInt(41) yields 0 to 40, and case k runs forestLevel(k + 1), so each layout has a 1
        // in 41 chance.
        int sans = (nesne.nextInt(41));
        switch (sans){
            case 0:
                return forestLevel1(aralik,managers);
            case 1:
                return forestLevel2(aralik,managers);
            case 2:
                return forestLevel3(aralik,managers);
            case 3:
                return forestLevel4(aralik,managers);
            case 4:
                return forestLevel5(aralik,managers);
            case 5:
                return forestLevel6(aralik,managers);
            case 6:
                return forestLevel7(aralik,managers);
            case 7:
                return forestLevel8(aralik,managers);
            case 8:
                return forestLevel9(aralik,managers);
            case 9:
                return forestLevel10(aralik,managers);
            case 10:
                return forestLevel11(aralik,managers);
            case 11:
                return forestLevel12(aralik,managers);
            case 12:
                return forestLevel13(aralik,managers);
            case 13:
                return forestLevel14(aralik,managers);
            case 14:
                return forestLevel15(aralik,managers);
            case 15:
                return forestLevel16(aralik,managers);
            case 16:
                return forestLevel17(aralik,managers);
            case 17:
                return forestLevel18(aralik,managers);
            case 18:
                return forestLevel19(aralik,managers);
            case 19:
                return forestLevel20(aralik,managers);
            case 20:
                return forestLevel21(aralik,managers);
            case 21:
                return forestLevel22(aralik,managers);
            case 22:
                return forestLevel23(aralik,managers);
            case 23:
                return forestLevel24(aralik,managers);
            case 24:
                return forestLevel25(aralik,managers);
            case 25:
                return forestLevel26(aralik,managers);
            case 26:
                return forestLevel27(aralik,managers);
            case 27:
                return forestLevel28(aralik,managers);
            case 28:
                return forestLevel29(aralik,managers);
            case 29:
                return forestLevel30(aralik,managers);
            case 30:
                return forestLevel31(aralik,managers);
            case 31:
                return forestLevel32(aralik,managers);
            case 32:
                return forestLevel33(aralik,managers);
            case 33:
                return forestLevel34(aralik,managers);
            case 34:
                return forestLevel35(aralik,managers);
            case 35:
                return forestLevel36(aralik,managers);
            case 36:
                return forestLevel37(aralik,managers);
            case 37:
                return forestLevel38(aralik,managers);
            case 38:
                return forestLevel39(aralik,managers);
            case 39:
                return forestLevel40(aralik,managers);
            case 40:
                return forestLevel41(aralik,managers);
            // Every value nextInt(41) can return has its own case above, so this branch is not
            // taken.
            default:
                return 0;
        }

    }
}

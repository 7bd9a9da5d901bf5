/*
 * Builds one randomly chosen beach segment at a time for a level laid out along x. levelOlustur
 * draws one of 58 fixed layouts, and each layout places traps, electric fences or plants through
 * the Managers it is given, at positions offset from the start value aralik. Many layouts also
 * call storeElementEkle, which places either a power-up or a diamond, and addAppropriateCoins,
 * which lays a coin pattern from Desenler. Each layout returns an end x in the same coordinates as
 * aralik. All random picks share one Random, and the two Managers held from construction decide
 * whether a power-up may appear at all.
 */
package com.selsatia.escapefromrikonv2;

import com.selsatia.escapefromrikonv2.items.Diamond;
import com.selsatia.escapefromrikonv2.items.ElectricFence;
import com.selsatia.escapefromrikonv2.items.Magnet;
import com.selsatia.escapefromrikonv2.items.Plant;
import com.selsatia.escapefromrikonv2.items.Potion;
import com.selsatia.escapefromrikonv2.items.ShockItem;
import com.selsatia.escapefromrikonv2.items.Skull;
import com.selsatia.escapefromrikonv2.items.Trap;
import com.selsatia.escapefromrikonv2.managers.Managers;

import java.util.Random;

/**
 * One Random serves both the layout roll and the store-item roll, so a layout that places a store
 * item changes which numbers the next layout pick draws.
 */
public class BeachLevelNormal {

    /**
     * First of the two Managers whose havePowerUp flag storeElementEkle reads before granting a
     * power-up; the layout methods write to whichever Managers they are passed.
     */
    Managers managers1;
    /**
     * Second Managers read by the same gate; a power-up is offered only when this flag and the one
     * on managers1 are both false.
     */
    Managers managers2;
    /**
     * Source of coin patterns: addAppropriateCoins reads desenler.list or desenler.listValuable at
     * the pattern index each layout passes.
     */
    private Desenler desenler;
    /**
     * Fixed at construction and read on every coin placement; values 0 to 5 each have a branch in
     * addAppropriateCoins, and any other value matches none of them.
     */
    private int valuableState;
    /**
     * Shared generator for levelOlustur's layout pick and storeElementEkle's item roll.
     */
    Random nesne;

    /**
     * Stores the collaborators as given, with no null checks; a null desenler or Managers only
     * shows up later, when coins or store items are placed.
     */
    public BeachLevelNormal(Desenler desenler, int valuableState, Managers firstManagers, Managers secondManagers){
        this.managers1 = firstManagers;
        this.managers2 = secondManagers;
        this.desenler = desenler;
        this.valuableState = valuableState;
        // An unseeded Random per instance, so layout and item sequences are not reproducible
        // between runs.
        nesne = new Random();
    }

    /**
     * Offsets such as +687 in these layout notes mean aralik+687. Places three traps at +687, +859
     * and +64, all at y 58, with no coins or store item. The end adds 30 to the rightmost trap:
     * with aralik 500 it returns 859+500+30 = 1389.
     */
    public float beachLevel1(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(687+aralik, 58);
        // Every trap in these layouts gets type 2 after set() has positioned it and before add()
        // registers it with the trap manager.
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap1 = managers.trapManager.obtain().set(859+aralik, 58);
        trap1.setType(2);
        managers.trapManager.add(trap1);
        // Traps are not added in x order; this one, at +64, comes last but lies leftmost.
        Trap trap2 = managers.trapManager.obtain().set(64+aralik, 58);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        // Step Generator
        return 859 +aralik+ 30;
    }

    /**
     * Two traps at +728 and +200, a store item at (+503, 124) and coin pattern 9 starting at
     * (+1013, 136). The end, 1188+35 = aralik+1223, lies 210 past the coin start.
     */
    public float beachLevel2(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(728+aralik, 58);
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap2 = managers.trapManager.obtain().set(200+aralik, 58);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        // Consumes one roll from nesne, so layouts with a store item shift the sequence the next
        // levelOlustur pick draws from.
        storeElementEkle(503+aralik,124,managers);
        //coinleri ekle...
        addAppropriateCoins(1013+aralik,136,managers,9);
        // Step Generator
        return 1188 +aralik+ 35;
    }

    /**
     * Same traps, coins and end as beachLevel2 but without the store item, so this layout makes no
     * call to the random generator.
     */
    public float beachLevel3(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(728+aralik, 58);
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap2 = managers.trapManager.obtain().set(200+aralik, 58);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        //coinleri ekle...
        addAppropriateCoins(1013+aralik,136,managers,9);
        // Step Generator
        return 1188 +aralik+ 35;
    }

    /**
     * One electric fence at (+865, 55) and one type-2 trap at (+200, 56), with no coins. The end
     * is the fence x plus 20: aralik 0 gives 885.
     */
    public float beachLevel4(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(865+aralik,55);
        managers.electricFenceManager.add(electricFence);
        Trap trap = managers.trapManager.obtain().set(200+aralik, 56);
        trap.setType(2);
        managers.trapManager.add(trap);
        // Step Generator
        return 865 +aralik+ 20;
    }

    /**
     * Fences at +845 and +315, then five coin placements: pattern 6 twice (+164, +692) and pattern
     * 34 three times (+550, +25, +1079). The end, aralik+1219, lies 140 past the last pattern-34
     * start.
     */
    public float beachLevel5(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(845+aralik,59);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(315+aralik,59);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(164+aralik,113,managers,6);
        addAppropriateCoins(692+aralik,111,managers,6);
        addAppropriateCoins(550+aralik,110,managers,34);
        addAppropriateCoins(25+aralik,110,managers,34);
        addAppropriateCoins(1079+aralik,109,managers,34);
        // Step Generator
        return 1184 +aralik+ 35;
    }

    /**
     * Fences at +315 and +1017, a store item near the start at (+52, 120) and pattern 2 at (+433,
     * 106). The end is the far fence plus 20, aralik+1037.
     */
    public float beachLevel6(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(315+aralik,59);
        managers.electricFenceManager.add(electricFence2);
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(1017+aralik,59);
        managers.electricFenceManager.add(electricFence);
        //store oluştur
        storeElementEkle(52+aralik,120,managers);
        //coinleri ekle
        addAppropriateCoins(433+aralik,106,managers,2);
        // Step Generator
        return 1017 +aralik+ 20;
    }

    /**
     * Fences at +357 and +1017 with pattern 9 laid twice at y 134 (+56 and +633); no store item.
     * Ends at aralik+1037, as beachLevel6 does.
     */
    public float beachLevel7(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(357+aralik,59);
        managers.electricFenceManager.add(electricFence2);
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(1017+aralik,59);
        managers.electricFenceManager.add(electricFence);
        //coinleri ekle
        addAppropriateCoins(633+aralik,134,managers,9);
        addAppropriateCoins(56+aralik,134,managers,9);
        // Step Generator
        return 1017 +aralik+ 20;
    }

    /**
     * Fences at (+310, 53) and (+1142, 56) with pattern 17 at (+498, 112). Ends 20 past the far
     * fence: aralik+1162.
     */
    public float beachLevel8(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1142+aralik,56);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(498+aralik,112,managers,17);
        // Step Generator
        return 1142 +aralik+ 20;
    }

    /**
     * Fences at +310 and +1046 and pattern 18 twice (+219, +642). The end, 1203+35 = aralik+1238,
     * is taken from a fixed width rather than from the far fence and lies 192 beyond it.
     */
    public float beachLevel9(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1046+aralik,58);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(219+aralik,109,managers,18);
        addAppropriateCoins(642+aralik,112,managers,18);
        // Step Generator
        return 1203 +aralik+ 35;
    }

    /**
     * Fences at +310 and +1022, both at y 53, with pattern 19 at +73 and +761. Ends at 1321+35 =
     * aralik+1356, 334 beyond the second fence.
     */
    public float beachLevel10(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1022+aralik,53);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(73+aralik,106,managers,19);
        addAppropriateCoins(761+aralik,108,managers,19);
        // Step Generator
        return 1321 +aralik+ 35;
    }

    /**
     * Same fences, coins and end as beachLevel10, plus a store item placed high at (+692, 379).
     */
    public float beachLevel11(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1022+aralik,53);
        managers.electricFenceManager.add(electricFence2);
        //store oluştur
        storeElementEkle(692+aralik,379,managers);
        //coinleri ekle
        addAppropriateCoins(73+aralik,106,managers,19);
        addAppropriateCoins(761+aralik,108,managers,19);
        // Step Generator
        return 1321 +aralik+ 35;
    }

    /**
     * Same fences and coins as beachLevel10 plus a store item at (+1279, 371); the end is 1351+35
     * = aralik+1386, 30 further than beachLevel10 and past the store item.
     */
    public float beachLevel12(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1022+aralik,53);
        managers.electricFenceManager.add(electricFence2);
        //store oluştur
        storeElementEkle(1279+aralik,371,managers);
        //coinleri ekle
        addAppropriateCoins(73+aralik,106,managers,19);
        addAppropriateCoins(761+aralik,108,managers,19);
        // Step Generator
        return 1351 +aralik+ 35;
    }

    /**
     * Same as beachLevel10 plus a store item at (+181, 263); ends at aralik+1356.
     */
    public float beachLevel13(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1022+aralik,53);
        managers.electricFenceManager.add(electricFence2);
        //store oluştur
        storeElementEkle(181+aralik,263,managers);
        //coinleri ekle
        addAppropriateCoins(73+aralik,106,managers,19);
        addAppropriateCoins(761+aralik,108,managers,19);
        // Step Generator
        return 1321 +aralik+ 35;
    }

    /**
     * The same two fences with a store item at (+654, 361) and a single pattern 21 at (+45, 165);
     * ends 20 past the second fence, at aralik+1042.
     */
    public float beachLevel14(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(310+aralik,53);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1022+aralik,53);
        managers.electricFenceManager.add(electricFence2);
        //store oluştur
        storeElementEkle(654+aralik,361,managers);
        //coinleri ekle
        addAppropriateCoins(45+aralik,165,managers,21);
        // Step Generator
        return 1022 +aralik+ 20;
    }

    /**
     * Fences at (+270, 54) and (+1060, 52), pattern 2 at (+437, 112) and pattern 25 at y near 195
     * (+219, +1006). Ends at 1146+35 = aralik+1181.
     */
    public float beachLevel15(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(270+aralik,54);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1060+aralik,52);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(437+aralik,112,managers,2);
        addAppropriateCoins(219+aralik,195,managers,25);
        addAppropriateCoins(1006+aralik,191,managers,25);
        // Step Generator
        return 1146 +aralik+ 35;
    }

    /**
     * Fences at (+551, 58) and (+1085, 55) with pattern 32 at (+236, 108); ends at aralik+1105.
     */
    public float beachLevel16(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(551+aralik,58);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1085+aralik,55);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(236+aralik,108,managers,32);
        // Step Generator
        return 1085 +aralik+ 20;
    }

    /**
     * Same as beachLevel16 plus a store item at (+87, 149).
     */
    public float beachLevel17(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(551+aralik,58);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1085+aralik,55);
        managers.electricFenceManager.add(electricFence2);
        //store oluştur
        storeElementEkle(87+aralik,149,managers);
        //coinleri ekle
        addAppropriateCoins(236+aralik,108,managers,32);
        // Step Generator
        return 1085 +aralik+ 20;
    }

    /**
     * Same as beachLevel16 plus a store item at (+311, 184).
     */
    public float beachLevel18(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(551+aralik,58);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1085+aralik,55);
        managers.electricFenceManager.add(electricFence2);
        //store oluştur
        storeElementEkle(311+aralik,184,managers);
        //coinleri ekle
        addAppropriateCoins(236+aralik,108,managers,32);
        // Step Generator
        return 1085 +aralik+ 20;
    }

    /**
     * Same fences and end as beachLevel16, but coin pattern 33 at (+238, 117) in place of pattern
     * 32.
     */
    public float beachLevel19(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(551+aralik,58);
        managers.electricFenceManager.add(electricFence);
        ElectricFence electricFence2 = managers.electricFenceManager.obtain().set(1085+aralik,55);
        managers.electricFenceManager.add(electricFence2);
        //coinleri ekle
        addAppropriateCoins(238+aralik,117,managers,33);
        // Step Generator
        return 1085 +aralik+ 20;
    }

    /**
     * Pairs a plant at (+182, 60) with a fence at (+939, 55) and pattern 4 at (+362, 117). Ends 20
     * past the fence: aralik+959.
     */
    public float beachLevel20(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(939+aralik,55);
        managers.electricFenceManager.add(electricFence);
        // Plants, like fences, get only a position before add().
        Plant plant = managers.plantManager.obtain().set(182+aralik,60);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(362+aralik,117,managers,4);
        // Step Generator
        return 939 +aralik+ 20;
    }

    /**
     * Plant at +250, fence at +991 and pattern 2 at (+424, 122); ends at aralik+1011.
     */
    public float beachLevel21(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(991+aralik,58);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(250+aralik,60);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(424+aralik,122,managers,2);
        // Step Generator
        return 991 +aralik+ 20;
    }

    /**
     * Same as beachLevel21 plus a store item at (+298, 200), with pattern 4 at (+418, 120) in
     * place of pattern 2.
     */
    public float beachLevel22(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(991+aralik,58);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(250+aralik,60);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(298+aralik,200,managers);
        //coinleri ekle
        addAppropriateCoins(418+aralik,120,managers,4);
        // Step Generator
        return 991 +aralik+ 20;
    }

    /**
     * Plant and fence as in beachLevel21 with pattern 5 at (+473, 121) and no store item.
     */
    public float beachLevel23(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(991+aralik,58);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(250+aralik,60);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(473+aralik,121,managers,5);
        // Step Generator
        return 991 +aralik+ 20;
    }

    /**
     * Same as beachLevel23 plus a store item at (+994, 213), just past the fence; the end grows to
     * 1051+20 = aralik+1071, beyond the item's x.
     */
    public float beachLevel24(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(991+aralik,58);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(250+aralik,60);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(994+aralik,213,managers);
        //coinleri ekle
        addAppropriateCoins(473+aralik,121,managers,5);
        // Step Generator
        return 1051 +aralik+ 20;
    }

    /**
     * Fence at +991, plant moved to +442, store item at (+993, 215) and pattern 12 at (+82, 191).
     * Ends at 1050+20 = aralik+1070.
     */
    public float beachLevel25(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(991+aralik,58);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(442+aralik,60);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(993+aralik,215,managers);
        //coinleri ekle
        addAppropriateCoins(82+aralik,191,managers,12);
        // Step Generator
        return 1050 +aralik+ 20;
    }

    /**
     * Same as beachLevel25 except that the coins are pattern 13 at (+98, 167).
     */
    public float beachLevel26(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(991+aralik,58);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(442+aralik,60);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(993+aralik,215,managers);
        //coinleri ekle
        addAppropriateCoins(98+aralik,167,managers,13);
        // Step Generator
        return 1050 +aralik+ 20;
    }

    /**
     * Fence at (+986, 56), plant at (+502, 62), store item at (+109, 126) and pattern 15 at (+508,
     * 164). Ends at 1068+35 = aralik+1103.
     */
    public float beachLevel27(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(986+aralik,56);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(502+aralik,62);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(109+aralik,126,managers);
        //coinleri ekle
        addAppropriateCoins(508+aralik,164,managers,15);
        // Step Generator
        return 1068 +aralik+ 35;
    }

    /**
     * Same as beachLevel27 without the store item, so no random roll is taken.
     */
    public float beachLevel28(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(986+aralik,56);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(502+aralik,62);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(508+aralik,164,managers,15);
        // Step Generator
        return 1068 +aralik+ 35;
    }

    /**
     * Fence at (+959, 55), plant at (+508, 58) and pattern 16 at (+493, 164); ends at 1053+35 =
     * aralik+1088.
     */
    public float beachLevel29(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(959+aralik,55);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(508+aralik,58);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(493+aralik,164,managers,16);
        // Step Generator
        return 1053 +aralik+ 35;
    }

    /**
     * The fence now comes first at (+312, 56) and the plant later at (+926, 60); pattern 19 is
     * laid twice (+70, +706). Ends at 1266+35 = aralik+1301.
     */
    public float beachLevel30(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(312+aralik,56);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(926+aralik,60);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(70+aralik,121,managers,19);
        addAppropriateCoins(706+aralik,120,managers,19);
        // Step Generator
        return 1266 +aralik+ 35;
    }

    /**
     * Same as beachLevel30 plus a store item at (+962, 195), just past the plant.
     */
    public float beachLevel31(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(312+aralik,56);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(926+aralik,60);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(962+aralik,195,managers);
        //coinleri ekle
        addAppropriateCoins(70+aralik,121,managers,19);
        addAppropriateCoins(706+aralik,120,managers,19);
        // Step Generator
        return 1266 +aralik+ 35;
    }

    /**
     * Fence at (+293, 54), plant at (+954, 56), pattern 21 at (+560, 101) and a store item at
     * (+1255, 122). The end uses the store item x plus 90: aralik+1345.
     */
    public float beachLevel32(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(293+aralik,54);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(954+aralik,56);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(1255+aralik,122,managers);
        //coinleri ekle
        addAppropriateCoins(560+aralik,101,managers,21);
        // Step Generator
        return 1255 +aralik+ 90;
    }

    /**
     * Same as beachLevel32 without the store item; the end drops to the plant x plus 90,
     * aralik+1044.
     */
    public float beachLevel33(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(293+aralik,54);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(954+aralik,56);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(560+aralik,101,managers,21);
        // Step Generator
        return 954 +aralik+ 90;
    }

    /**
     * Fence moved to (+383, 55), plant kept at +954 and pattern 21 at (+80, 102); ends at
     * aralik+1044.
     */
    public float beachLevel34(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(383+aralik,55);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(954+aralik,56);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(80+aralik,102,managers,21);
        // Step Generator
        return 954 +aralik+ 90;
    }

    /**
     * Fence and plant as in beachLevel34, with pattern 22 laid twice (+120, +650) at y near 118.
     */
    public float beachLevel35(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(383+aralik,55);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(954+aralik,56);
        managers.plantManager.add(plant);
        //coinleri ekle
        addAppropriateCoins(120+aralik,119,managers,22);
        addAppropriateCoins(650+aralik,116,managers,22);
        // Step Generator
        return 954 +aralik+ 90;
    }

    /**
     * Same as beachLevel35 plus a store item at (+385, 263), close to the fence x.
     */
    public float beachLevel36(float aralik, Managers managers) {
        // Level objects
        ElectricFence electricFence = managers.electricFenceManager.obtain().set(383+aralik,55);
        managers.electricFenceManager.add(electricFence);
        Plant plant = managers.plantManager.obtain().set(954+aralik,56);
        managers.plantManager.add(plant);
        //store oluştur
        storeElementEkle(385+aralik,263,managers);
        //coinleri ekle
        addAppropriateCoins(120+aralik,119,managers,22);
        addAppropriateCoins(650+aralik,116,managers,22);
        // Step Generator
        return 954 +aralik+ 90;
    }

    /**
     * Two plants only, at (+400, 59) and (+1114, 56), with no coins or store item; ends 90 past
     * the second plant, at aralik+1204.
     */
    public float beachLevel37(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(400+aralik,59);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1114+aralik,56);
        managers.plantManager.add(plant2);
        // Step Generator
        return 1114 +aralik+ 90;
    }

    /**
     * Same as beachLevel37 with coin pattern 0 at (+599, 134), the lowest pattern index used in
     * these layouts.
     */
    public float beachLevel38(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(400+aralik,59);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1114+aralik,56);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(599+aralik,134,managers,0);
        // Step Generator
        return 1114 +aralik+ 90;
    }

    /**
     * Plants at +176 and +1114, a store item at (+217, 210) and pattern 2 at (+462, 116); ends at
     * aralik+1204.
     */
    public float beachLevel39(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(176+aralik,59);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1114+aralik,56);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(217+aralik,210,managers);
        //coinleri ekle
        addAppropriateCoins(462+aralik,116,managers,2);
        // Step Generator
        return 1114 +aralik+ 90;
    }

    /**
     * Same as beachLevel39 with the store item moved to (+61, 150).
     */
    public float beachLevel40(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(176+aralik,59);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1114+aralik,56);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(61+aralik,150,managers);
        //coinleri ekle
        addAppropriateCoins(462+aralik,116,managers,2);
        // Step Generator
        return 1114 +aralik+ 90;
    }

    /**
     * Same as beachLevel39 with the store item moved to (+698, 182).
     */
    public float beachLevel41(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(176+aralik,59);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1114+aralik,56);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(698+aralik,182,managers);
        //coinleri ekle
        addAppropriateCoins(462+aralik,116,managers,2);
        // Step Generator
        return 1114 +aralik+ 90;
    }

    /**
     * Plants at +335 and +1001 with pattern 7 at (+608, 105); ends at 1001+90 = aralik+1091.
     */
    public float beachLevel42(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(335+aralik,59);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1001+aralik,56);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(608+aralik,105,managers,7);
        // Step Generator
        return 1001 +aralik+ 90;
    }

    /**
     * Plants at (+578, 58) and (+1141, 55) with pattern 7 at (+96, 133); ends at aralik+1231.
     */
    public float beachLevel43(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(578+aralik,58);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1141+aralik,55);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(96+aralik,133,managers,7);
        // Step Generator
        return 1141 +aralik+ 90;
    }

    /**
     * Same as beachLevel43 plus a store item at (+899, 205).
     */
    public float beachLevel44(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(578+aralik,58);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1141+aralik,55);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(899+aralik,205,managers);
        //coinleri ekle
        addAppropriateCoins(96+aralik,133,managers,7);
        // Step Generator
        return 1141 +aralik+ 90;
    }

    /**
     * First plant at (+497, 56) and second at +1141, a store item at (+197, 189) and pattern 9 at
     * (+272, 135); ends at aralik+1231.
     */
    public float beachLevel45(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(497+aralik,56);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1141+aralik,55);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(197+aralik,189,managers);
        //coinleri ekle
        addAppropriateCoins(272+aralik,135,managers,9);
        // Step Generator
        return 1141 +aralik+ 90;
    }

    /**
     * Plants as in beachLevel45 with no store item, and pattern 9 laid twice at y 135 (+272,
     * +828).
     */
    public float beachLevel46(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(497+aralik,56);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1141+aralik,55);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(272+aralik,135,managers,9);
        addAppropriateCoins(828+aralik,135,managers,9);
        // Step Generator
        return 1141 +aralik+ 90;
    }

    /**
     * Plants at +394 and +1036, a store item at (+1074, 187) and pattern 21 twice (+106, +720).
     * The end, 1056+90 = aralik+1146, lies beyond the store item's x.
     */
    public float beachLevel47(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(394+aralik,57);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1036+aralik,59);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(1074+aralik,187,managers);
        //coinleri ekle
        addAppropriateCoins(106+aralik,136,managers,21);
        addAppropriateCoins(720+aralik,137,managers,21);
        // Step Generator
        return 1056 +aralik+ 90;
    }

    /**
     * Plants at (+350, 55) and (+1036, 59) with pattern 26 at (+656, 113); ends at aralik+1126.
     */
    public float beachLevel48(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(350+aralik,55);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1036+aralik,59);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(656+aralik,113,managers,26);
        // Step Generator
        return 1036 +aralik+ 90;
    }

    /**
     * Same as beachLevel48 plus a store item at (+174, 127), with the coins at y 120 instead of
     * 113.
     */
    public float beachLevel49(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(350+aralik,55);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1036+aralik,59);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(174+aralik,127,managers);
        //coinleri ekle
        addAppropriateCoins(656+aralik,120,managers,26);
        // Step Generator
        return 1036 +aralik+ 90;
    }

    /**
     * Same as beachLevel49 with the store item at (+1272, 133), beyond the second plant; the end
     * follows the item, 1272+90 = aralik+1362.
     */
    public float beachLevel50(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(350+aralik,55);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1036+aralik,59);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(1272+aralik,133,managers);
        //coinleri ekle
        addAppropriateCoins(656+aralik,120,managers,26);
        // Step Generator
        return 1272 +aralik+ 90;
    }

    /**
     * Plants at +298 and +1072 with four coin placements: pattern 33 at +12 and pattern 34 at
     * +747, +887 and +1256. Ends at 1361+35 = aralik+1396.
     */
    public float beachLevel51(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(298+aralik,57);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1072+aralik,59);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(12+aralik,118,managers,33);
        addAppropriateCoins(747+aralik,117,managers,34);
        addAppropriateCoins(887+aralik,117,managers,34);
        addAppropriateCoins(1256+aralik,113,managers,34);
        // Step Generator
        return 1361 +aralik+ 35;
    }

    /**
     * Same as beachLevel51 plus a store item at (+334, 197).
     */
    public float beachLevel52(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(298+aralik,57);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1072+aralik,59);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(334+aralik,197,managers);
        //coinleri ekle
        addAppropriateCoins(12+aralik,118,managers,33);
        addAppropriateCoins(747+aralik,117,managers,34);
        addAppropriateCoins(887+aralik,117,managers,34);
        addAppropriateCoins(1256+aralik,113,managers,34);
        // Step Generator
        return 1361 +aralik+ 35;
    }

    /**
     * Same as beachLevel51 plus a store item at (+1113, 179).
     */
    public float beachLevel53(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(298+aralik,57);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(1072+aralik,59);
        managers.plantManager.add(plant2);
        //store oluştur
        storeElementEkle(1113+aralik,179,managers);
        //coinleri ekle
        addAppropriateCoins(12+aralik,118,managers,33);
        addAppropriateCoins(747+aralik,117,managers,34);
        addAppropriateCoins(887+aralik,117,managers,34);
        addAppropriateCoins(1256+aralik,113,managers,34);
        // Step Generator
        return 1361 +aralik+ 35;
    }

    /**
     * Plants at +298 and +992, pattern 34 twice (+651, +1193) and pattern 35 at +115. Index 35 is
     * the highest used here, so both coin lists need at least 36 entries. Ends at aralik+1333.
     */
    public float beachLevel54(float aralik, Managers managers) {
        // Level objects
        Plant plant = managers.plantManager.obtain().set(298+aralik,57);
        managers.plantManager.add(plant);
        Plant plant2 = managers.plantManager.obtain().set(992+aralik,55);
        managers.plantManager.add(plant2);
        //coinleri ekle
        addAppropriateCoins(651+aralik,113,managers,34);
        addAppropriateCoins(1193+aralik,111,managers,34);
        addAppropriateCoins(115+aralik,113,managers,35);
        // Step Generator
        return 1298 +aralik+ 35;
    }

    /**
     * Three type-2 traps at y 63 to 64 (+12, +718, +895), a store item at (+868, 191) and pattern
     * 3 at (+203, 108). Ends at 955+30 = aralik+985.
     */
    public float beachLevel55(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(12+aralik, 63);
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap2 = managers.trapManager.obtain().set(718+aralik, 63);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        Trap trap3 = managers.trapManager.obtain().set(895+aralik, 64);
        trap3.setType(2);
        managers.trapManager.add(trap3);
        //store oluştur
        storeElementEkle(868+aralik,191,managers);
        //coinleri ekle
        addAppropriateCoins(203+aralik,108,managers,3);
        // Step Generator
        return 955 +aralik+ 30;
    }

    /**
     * Same as beachLevel55 without the store item; the end falls back to the last trap, 895+30 =
     * aralik+925.
     */
    public float beachLevel56(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(12+aralik, 63);
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap2 = managers.trapManager.obtain().set(718+aralik, 63);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        Trap trap3 = managers.trapManager.obtain().set(895+aralik, 64);
        trap3.setType(2);
        managers.trapManager.add(trap3);
        //coinleri ekle
        addAppropriateCoins(203+aralik,108,managers,3);
        // Step Generator
        return 895 +aralik+ 30;
    }

    /**
     * Four traps at +41, +1184, +224 and +1005, added out of x order, with pattern 6 twice (+39,
     * +997) and pattern 2 once (+431). Ends at aralik+1382, 198 past the farthest trap.
     */
    public float beachLevel57(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(41+aralik, 64);
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap2 = managers.trapManager.obtain().set(1184+aralik, 65);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        Trap trap3 = managers.trapManager.obtain().set(224+aralik, 62);
        trap3.setType(2);
        managers.trapManager.add(trap3);
        Trap trap4 = managers.trapManager.obtain().set(1005+aralik, 66);
        trap4.setType(2);
        managers.trapManager.add(trap4);
        //coinleri ekle
        addAppropriateCoins(39+aralik,125,managers,6);
        addAppropriateCoins(997+aralik,126,managers,6);
        addAppropriateCoins(431+aralik,122,managers,2);
        // Step Generator
        return 1347 +aralik+ 35;
    }

    /**
     * Same as beachLevel57 plus a store item at (+202, 208).
     */
    public float beachLevel58(float aralik, Managers managers) {
        // Level objects
        Trap trap = managers.trapManager.obtain().set(41+aralik, 64);
        trap.setType(2);
        managers.trapManager.add(trap);
        Trap trap2 = managers.trapManager.obtain().set(1184+aralik, 65);
        trap2.setType(2);
        managers.trapManager.add(trap2);
        Trap trap3 = managers.trapManager.obtain().set(224+aralik, 62);
        trap3.setType(2);
        managers.trapManager.add(trap3);
        Trap trap4 = managers.trapManager.obtain().set(1005+aralik, 66);
        trap4.setType(2);
        managers.trapManager.add(trap4);
        //store oluştur
        storeElementEkle(202+aralik,208,managers);
        //coinleri ekle
        addAppropriateCoins(39+aralik,125,managers,6);
        addAppropriateCoins(997+aralik,126,managers,6);
        addAppropriateCoins(431+aralik,122,managers,2);
        // Step Generator
        return 1347 +aralik+ 35;
    }

    /**
     * Picks the plain or valuable pattern list and hands the entry at index to
     * coinManager.elemanlariEkle. Here aralik is the pattern's x, already offset by the layout,
     * and elemanlariEkle receives y before x. The same index reads whichever list is chosen, so
     * both lists must hold an entry at each index used. Example: with valuableState 3 and
     * gameLevelState LEVEL_BRIDGE, listValuable is used; with valuableState 1 in that same level
     * state, list is used.
     */
    public void addAppropriateCoins(float aralik,float yEkseni,Managers managers,int index){
        // State 0 always lays plain patterns, whatever the level state.
        if(valuableState == 0){
            managers.coinManager.elemanlariEkle(desenler.list.get(index),yEkseni,aralik);
        }else if(valuableState == 1){
            // States 1 and 2 behave the same way: valuable patterns only while gameLevelState
            // equals LEVEL_BEACH, plain ones otherwise.
            if(GameLevels.gameLevelState == GameLevels.LEVEL_BEACH){
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),yEkseni,aralik);
            }else{
                managers.coinManager.elemanlariEkle(desenler.list.get(index),yEkseni,aralik);
            }
        }else if(valuableState == 2){
            if(GameLevels.gameLevelState == GameLevels.LEVEL_BEACH){
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),yEkseni,aralik);
            }else{
                managers.coinManager.elemanlariEkle(desenler.list.get(index),yEkseni,aralik);
            }
        }else if(valuableState == 3){
            // State 3 extends the valuable case to LEVEL_BRIDGE as well as LEVEL_BEACH.
            if(GameLevels.gameLevelState == GameLevels.LEVEL_BRIDGE ||
                    GameLevels.gameLevelState == GameLevels.LEVEL_BEACH){
                managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),yEkseni,aralik);
            }else{
                managers.coinManager.elemanlariEkle(desenler.list.get(index),yEkseni,aralik);
            }
        }else if(valuableState == 4){
            // States 4 and 5 always use valuable patterns. A valuableState outside 0 to 5 matches
            // no branch, and the call then places no coins.
            managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),yEkseni,aralik);
        }else if(valuableState == 5){
            managers.coinManager.elemanlariEkle(desenler.listValuable.get(index),yEkseni,aralik);
        }
    }

    /**
     * Places exactly one item at (aralikX, aralikY). A roll of nextInt(100) picks a candidate
     * power-up, and the candidate appears only if the gate holds; otherwise a Diamond takes its
     * place. Bands: 0-24 potion type 2 (progress slot 5), 25-39 potion type 1 (slot 3), 40-64
     * magnet (slot 1), 65-79 skull (slot 2), 80-99 shock item (slot 10). Example: roll 70 gives a
     * skull if slot 2 is positive and the gate holds, and a diamond otherwise.
     */
    public void storeElementEkle(float aralikX,float aralikY,Managers managers){
        // Values run from 0 to 99, and the bands split them 25, 15, 25, 15 and 20 percent.
        int rand = nesne.nextInt(100);
        if(rand >= 0 && rand<25){
            // Gate shared by all five bands: neither Managers flag set, Man.storeState equal to
            // STORE_STATE_NOELEMENT, and the band's storeItemProgress slot positive. The checks
            // short-circuit left to right, so the slot is read only when the earlier conditions
            // pass.
            if(!managers1.havePowerUp && !managers2.havePowerUp && Man.storeState == Man.STORE_STATE_NOELEMENT &&
                    GameLevels.storeItemProgress[5] > 0){
                Potion potion = managers.potionManager.obtain().set(aralikX,aralikY);
                potion.setType(2);
                managers.potionManager.add(potion);
                // Marks the passed managers as holding a power-up; while this flag is true on
                // managers1 or managers2, later calls fall through to the diamond branch.
                managers.havePowerUp = true;
            }else{
                // Fallback whenever any gate condition fails, so the spot is never left empty.
                Diamond diamond = managers.diamondManager.obtain().set(aralikX,aralikY);
                managers.diamondManager.add(diamond);
            }
        }else if(rand >= 25 && rand < 40){
            if(!managers1.havePowerUp && !managers2.havePowerUp && Man.storeState == Man.STORE_STATE_NOELEMENT &&
                    GameLevels.storeItemProgress[3] > 0){
                Potion potion = managers.potionManager.obtain().set(aralikX,aralikY);
                potion.setType(1);
                managers.potionManager.add(potion);
                managers.havePowerUp = true;
            }else{
                Diamond diamond = managers.diamondManager.obtain().set(aralikX,aralikY);
                managers.diamondManager.add(diamond);
            }
        }else if(rand >= 40 && rand <65){//magnet...
            // The magnet band, 40 to 64, is as wide as the type-2 potion band.
            if(!managers1.havePowerUp && !managers2.havePowerUp && Man.storeState == Man.STORE_STATE_NOELEMENT &&
                    GameLevels.storeItemProgress[1] > 0){
                Magnet magnet = managers.magnetManager.obtain().set(aralikX,aralikY);
                managers.magnetManager.add(magnet);
                managers.havePowerUp = true;
            }else{
                Diamond diamond = managers.diamondManager.obtain().set(aralikX,aralikY);
                managers.diamondManager.add(diamond);
            }
        }else if(rand >= 65 && rand < 80){//skull...
            if(!managers1.havePowerUp && !managers2.havePowerUp && Man.storeState == Man.STORE_STATE_NOELEMENT &&
                    GameLevels.storeItemProgress[2] > 0){
                Skull skull = managers.skullManager.obtain().set(aralikX,aralikY);
                managers.skullManager.add(skull);
                managers.havePowerUp = true;
            }else{
                Diamond diamond = managers.diamondManager.obtain().set(aralikX,aralikY);
                managers.diamondManager.add(diamond);
            }
        }else if(rand >= 80 && rand <= 100){//shockItem...
            // nextInt(100) never returns 100, so this band covers 80 to 99. Reading slot 10 needs
            // a storeItemProgress array of at least 11 entries.
            if(!managers1.havePowerUp && !managers2.havePowerUp && Man.storeState == Man.STORE_STATE_NOELEMENT &&
                    GameLevels.storeItemProgress[10] > 0){
                ShockItem shockItem = managers.shockItemManager.obtain().set(aralikX,aralikY);
                managers.shockItemManager.add(shockItem);
                managers.havePowerUp = true;
            }else{
                Diamond diamond = managers.diamondManager.obtain().set(aralikX,aralikY);
                managers.diamondManager.add(diamond);
            }
        }
    }

    /**
     * Rolls nextInt(58), 0 to 57, runs the layout numbered roll+1, each with equal chance, and
     * returns that layout's end x. Example: roll 4 with aralik 2000 runs beachLevel5 and returns
     * 1184+2000+35 = 3219. Adding a layout takes both a new case and a larger nextInt bound, or
     * the new case is never reached.
     */
    public float levelOlustur(float aralik, Managers managers){
        // Returned only if the roll matches no case, which the 0 to 57 range rules out.
        float release = 0;
        int rand = nesne.nextInt(58);
        switch (rand){
            case 0:
                release = beachLevel1(aralik,managers);
                break;
            case 1:
                release = beachLevel2(aralik,managers);
                break;
            case 2:
                release = beachLevel3(aralik,managers);
                break;
            case 3:
                release = beachLevel4(aralik,managers);
                break;
            case 4:
                release = beachLevel5(aralik,managers);
                break;
            case 5:
                release = beachLevel6(aralik,managers);
                break;
            case 6:
                release = beachLevel7(aralik,managers);
                break;
            case 7:
                release = beachLevel8(aralik,managers);
                break;
            case 8:
                release = beachLevel9(aralik,managers);
                break;
            case 9:
                release = beachLevel10(aralik,managers);
                break;
            case 10:
                release = beachLevel11(aralik,managers);
                break;
            case 11:
                release = beachLevel12(aralik,managers);
                break;
            case 12:
                release = beachLevel13(aralik,managers);
                break;
            case 13:
                release = beachLevel14(aralik,managers);
                break;
            case 14:
                release = beachLevel15(aralik,managers);
                break;
            case 15:
                release = beachLevel16(aralik,managers);
                break;
            case 16:
                release = beachLevel17(aralik,managers);
                break;
            case 17:
                release = beachLevel18(aralik,managers);
                break;
            case 18:
                release = beachLevel19(aralik,managers);
                break;
            case 19:
                release = beachLevel20(aralik,managers);
                break;
            case 20:
                release = beachLevel21(aralik,managers);
                break;
            case 21:
                release = beachLevel22(aralik,managers);
                break;
            case 22:
                release = beachLevel23(aralik,managers);
                break;
            case 23:
                release = beachLevel24(aralik,managers);
                break;
            case 24:
                release = beachLevel25(aralik,managers);
                break;
            case 25:
                release = beachLevel26(aralik,managers);
                break;
            case 26:
                release = beachLevel27(aralik,managers);
                break;
            case 27:
                release = beachLevel28(aralik,managers);
                break;
            case 28:
                release = beachLevel29(aralik,managers);
                break;
            case 29:
                release = beachLevel30(aralik,managers);
                break;
            case 30:
                release = beachLevel31(aralik,managers);
                break;
            case 31:
                release = beachLevel32(aralik,managers);
                break;
            case 32:
                release = beachLevel33(aralik,managers);
                break;
            case 33:
                release = beachLevel34(aralik,managers);
                break;
            case 34:
                release = beachLevel35(aralik,managers);
                break;
            case 35:
                release = beachLevel36(aralik,managers);
                break;
            case 36:
                release = beachLevel37(aralik,managers);
                break;
            case 37:
                release = beachLevel38(aralik,managers);
                break;
            case 38:
                release = beachLevel39(aralik,managers);
                break;
            case 39:
                release = beachLevel40(aralik,managers);
                break;
            case 40:
                release = beachLevel41(aralik,managers);
                break;
            case 41:
                release = beachLevel42(aralik,managers);
                break;
            case 42:
                release = beachLevel43(aralik,managers);
                break;
            case 43:
                release = beachLevel44(aralik,managers);
                break;
            case 44:
                release = beachLevel45(aralik,managers);
                break;
            case 45:
                release = beachLevel46(aralik,managers);
                break;
            case 46:
                release = beachLevel47(aralik,managers);
                break;
            case 47:
                release = beachLevel48(aralik,managers);
                break;
            case 48:
                release = beachLevel49(aralik,managers);
                break;
            case 49:
                release = beachLevel50(aralik,managers);
                break;
            case 50:
                release = beachLevel51(aralik,managers);
                break;
            case 51:
                release = beachLevel52(aralik,managers);
                break;
            case 52:
                release = beachLevel53(aralik,managers);
                break;
            case 53:
                release = beachLevel54(aralik,managers);
                break;
            case 54:
                release = beachLevel55(aralik,managers);
                break;
            case 55:
                release = beachLevel56(aralik,managers);
                break;
            case 56:
                release = beachLevel57(aralik,managers);
                break;
            case 57:
                release = beachLevel58(aralik,managers);
                break;
        }
        // The chosen layout's end x, passed back unchanged in the same coordinates as aralik.
        return release;
    }
}

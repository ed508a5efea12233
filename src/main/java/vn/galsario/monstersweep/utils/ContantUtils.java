/*
 * Holds fixed configuration for 60 levels, plus a few loose counters, as static state that is
 * filled once during class initialization. The static block first sets three private values per
 * level: an items row, an itemsUse row of 0/1 flags and a noMove count. It then gathers them into
 * the public tables itemsAllLevel, itemsUseAllLevel and nomoveAllLevel, where level n sits at
 * index n - 1. No setup call is needed, because the first touch of any static member runs the
 * initializer once under the JVM's class-initialization lock. All public fields are non-final and
 * mutable, so any write is shared by every later reader.
 */
package vn.galsario.monstersweep.utils;

/**
 * Has only static members and no methods, so all use goes through the class name; the default
 * public constructor still exists, but an instance carries no state of its own.
 */
public class ContantUtils {
    /**
     * Shared counter that starts at 0 when the class loads. The class itself never writes it, so
     * any increment or reset comes from callers. Because it is static and non-final, one write is
     * seen by every reader in the same class loader until the class is loaded again.
     */
    public static int countGameOver = 0;

    /**
     * Five public, non-final ints with starting values of 35, 25, 50, 15 and 50. Their field
     * initializers run in textual order before the static block. Because they are not final, a
     * runtime assignment replaces the starting value for every reader.
     */
    public static int VALUEHINT1 = 35;
    public static int VALUEHINT2 = 25;
    public static int VALUEHINT3 = 50;
    public static int VALUEHINT4 = 15;
    public static int VALUEHINT5 = 50;

    /**
     * Level 1's items row. Like every per-level field below, it is private, declared without an
     * initializer and assigned only inside the static block. Outside code reaches it only through
     * itemsAllLevel[0], which refers to this same array object.
     */
    private static int[] itemsLevel1;
    /**
     * Level 1's row of 0/1 flags, reached from outside as itemsUseAllLevel[0]. Slots the static
     * block never sets stay 0, because Java zero-fills new int arrays.
     */
    private static int[] itemsUseLevel1;
    /**
     * Level 1's noMove count. nomoveAllLevel[0] receives a copy of its value, so, unlike the
     * arrays, later reassigning this field would leave the public table unchanged.
     */
    private static int noMoveLevel1;

    //level 2
    private static int[] itemsLevel2;
    /**
     * Each level n trio lands at index n - 1 of the three public tables, so this level-2 flag row
     * becomes itemsUseAllLevel[1].
     */
    private static int[] itemsUseLevel2;
    private static int noMoveLevel2;

    //level 3
    private static int[] itemsLevel3;
    private static int[] itemsUseLevel3;
    private static int noMoveLevel3;

    //level 4
    private static int[] itemsLevel4;
    private static int[] itemsUseLevel4;
    private static int noMoveLevel4;

    //level 5
    private static int[] itemsLevel5;
    private static int[] itemsUseLevel5;
    private static int noMoveLevel5;

    //level 6
    private static int[] itemsLevel6;
    private static int[] itemsUseLevel6;
    private static int noMoveLevel6;

    //level 7
    private static int[] itemsLevel7;
    private static int[] itemsUseLevel7;
    private static int noMoveLevel7;

    //level 8
    private static int[] itemsLevel8;
    private static int[] itemsUseLevel8;
    private static int noMoveLevel8;

    //level 9
    private static int[] itemsLevel9;
    private static int[] itemsUseLevel9;
    private static int noMoveLevel9;

    //level 10
    private static int[] itemsLevel10;
    private static int[] itemsUseLevel10;
    private static int noMoveLevel10;

    //level 11
    private static int[] itemsLevel11;
    private static int[] itemsUseLevel11;
    private static int noMoveLevel11;

    //level 12;
    private static int[] itemsLevel12;
    private static int[] itemsUseLevel12;
    private static int noMoveLevel12;

    //level 13
    private static int[] itemsLevel13;
    private static int[] itemsUseLevel13;
    private static int noMoveLevel13;


    //level 14
    private static int[] itemsLevel14;
    private static int[] itemsUseLevel14;
    private static int noMoveLevel14;

    //level 15
    private static int[] itemsLevel15;
    private static int[] itemsUseLevel15;
    private static int noMoveLevel15;

    //level 16
    private static int[] itemsLevel16;
    private static int[] itemsUseLevel16;
    private static int noMoveLevel16;

    //level 17
    private static int[] itemsLevel17;
    private static int[] itemsUseLevel17;
    private static int noMoveLevel17;

    //level 18
    private static int[] itemsLevel18;
    private static int[] itemsUseLevel18;
    private static int noMoveLevel18;

    //level 19
    private static int[] itemsLevel19;
    private static int[] itemsUseLevel19;
    private static int noMoveLevel19;

    //level 20
    private static int[] itemsLevel20;
    private static int[] itemsUseLevel20;
    private static int noMoveLevel20;

    //level 21
    private static int[] itemsLevel21;
    private static int[] itemsUseLevel21;
    private static int noMoveLevel21;

    //level 22
    private static int[] itemsLevel22;
    private static int[] itemsUseLevel22;
    private static int noMoveLevel22;

    //level 23
    private static int[] itemsLevel23;
    private static int[] itemsUseLevel23;
    private static int noMoveLevel23;

    //level 24
    private static int[] itemsLevel24;
    private static int[] itemsUseLevel24;
    private static int noMoveLevel24;

    //level 25
    private static int[] itemsLevel25;
    private static int[] itemsUseLevel25;
    private static int noMoveLevel25;

    //level 26
    private static int[] itemsLevel26;
    private static int[] itemsUseLevel26;
    /**
     * Level 26's trio maps to index 25 of each table; its noMove value starts a new, lower run
     * after level 25.
     */
    private static int noMoveLevel26;

    //level 27
    private static int[] itemsLevel27;
    private static int[] itemsUseLevel27;
    private static int noMoveLevel27;

    //level 28
    private static int[] itemsLevel28;
    private static int[] itemsUseLevel28;
    private static int noMoveLevel28;

    //level 29
    private static int[] itemsLevel29;
    private static int[] itemsUseLevel29;
    private static int noMoveLevel29;

    //level 30
    private static int[] itemsLevel30;
    private static int[] itemsUseLevel30;
    private static int noMoveLevel30;

    //level 31
    private static int[] itemsLevel31;
    private static int[] itemsUseLevel31;
    private static int noMoveLevel31;

    //level 32
    private static int[] itemsLevel32;
    private static int[] itemsUseLevel32;
    private static int noMoveLevel32;

    //level 33;
    private static int[] itemsLevel33;
    private static int[] itemsUseLevel33;
    private static int noMoveLevel33;

    //level 34
    private static int[] itemsLevel34;
    private static int[] itemsUseLevel34;
    private static int noMoveLevel34;

    //level 35
    private static int[] itemsLevel35;
    private static int[] itemsUseLevel35;
    private static int noMoveLevel35;

    //level 36
    private static int[] itemsLevel36;
    private static int[] itemsUseLevel36;
    private static int noMoveLevel36;

    //level 37
    private static int[] itemsLevel37;
    private static int[] itemsUseLevel37;
    private static int noMoveLevel37;

    //level 38
    private static int[] itemsLevel38;
    private static int[] itemsUseLevel38;
    private static int noMoveLevel38;

    //level 39;
    private static int[] itemsLevel39;
    private static int[] itemsUseLevel39;
    private static int noMoveLevel39;

    //level 40
    private static int[] itemsLevel40;
    private static int[] itemsUseLevel40;
    private static int noMoveLevel40;

    //level 41
    private static int[] itemsLevel41;
    private static int[] itemsUseLevel41;
    private static int noMoveLevel41;

    //level 42
    private static int[] itemsLevel42;
    private static int[] itemsUseLevel42;
    private static int noMoveLevel42;

    //level 43
    private static int[] itemsLevel43;
    private static int[] itemsUseLevel43;
    private static int noMoveLevel43;

    //level 44;
    private static int[] itemsLevel44;
    private static int[] itemsUseLevel44;
    private static int noMoveLevel44;

    //level 45
    private static int[] itemsLevel45;
    private static int[] itemsUseLevel45;
    private static int noMoveLevel45;

    //level 46
    private static int[] itemsLevel46;
    private static int[] itemsUseLevel46;
    private static int noMoveLevel46;

    //level 47
    private static int[] itemsLevel47;
    private static int[] itemsUseLevel47;
    /**
     * Level 47's trio maps to index 46; from this level on, each items row fills all of slots 0 to
     * 4.
     */
    private static int noMoveLevel47;

    //level 48
    private static int[] itemsLevel48;
    private static int[] itemsUseLevel48;
    private static int noMoveLevel48;

    //level 49
    private static int[] itemsLevel49;
    private static int[] itemsUseLevel49;
    private static int noMoveLevel49;

    //level 50;
    private static int[] itemsLevel50;
    private static int[] itemsUseLevel50;
    private static int noMoveLevel50;

    //level 51
    private static int[] itemsLevel51;
    private static int[] itemsUseLevel51;
    private static int noMoveLevel51;

    //level 52
    private static int[] itemsLevel52;
    private static int[] itemsUseLevel52;
    private static int noMoveLevel52;

    //level 53
    private static int[] itemsLevel53;
    private static int[] itemsUseLevel53;
    private static int noMoveLevel53;

    //level 54
    private static int[] itemsLevel54;
    private static int[] itemsUseLevel54;
    private static int noMoveLevel54;

    //level 55;
    private static int[] itemsLevel55;
    private static int[] itemsUseLevel55;
    private static int noMoveLevel55;

    //level 56
    private static int[] itemsLevel56;
    private static int[] itemsUseLevel56;
    private static int noMoveLevel56;

    //level 57
    private static int[] itemsLevel57;
    private static int[] itemsUseLevel57;
    private static int noMoveLevel57;

    //level 58
    private static int[] itemsLevel58;
    private static int[] itemsUseLevel58;
    private static int noMoveLevel58;

    //level 59
    private static int[] itemsLevel59;
    private static int[] itemsUseLevel59;
    private static int noMoveLevel59;

    //level 60;;
    private static int[] itemsLevel60;
    private static int[] itemsUseLevel60;
    /**
     * Level 60 is the last level, and its values land at index 59, the highest valid index in each
     * public table.
     */
    private static int noMoveLevel60;

    /**
     * Table of items rows, indexed by level minus one. It is filled only in the static block, so
     * it is non-null by the time outside code can read it. Rows differ in length, 8 slots for
     * level 1 and 7 for levels 2 to 60, so a loop over a row should use that row's own length.
     */
    public static int[][] itemsAllLevel;
    /**
     * Table of 0/1 flag rows, one per level at index level minus one. Every row here has 8 slots,
     * and the static block sets only slots 0 to 4, never anything above.
     */
    public static int[][] itemsUseAllLevel;
    /**
     * noMove count for each level at index level minus one, holding 60 values that range from 10
     * up to 99.
     */
    public static int[] nomoveAllLevel;

    static {
        // The static block runs once, top to bottom. Each level's rows are built first and the
        // public tables are filled at the end, so no table slot is read before its row exists.
        // With only slot 0 set, level 1's row reads {5, 0, 0, 0, 0, 0, 0, 0}.
        itemsLevel1 = new int[8];
        itemsLevel1[0] = 5;
        // Level 1 flags slots 0, 1 and 2, giving {1, 1, 1, 0, 0, 0, 0, 0}; level 2 uses the same
        // three flags.
        itemsUseLevel1 = new int[8];
        itemsUseLevel1[0] = 1;
        itemsUseLevel1[1] = 1;
        itemsUseLevel1[2] = 1;
        // The noMove series starts at 10 and reads 13, 16 and 15 for levels 2 to 4, then climbs by
        // 3 per level to 33 at level 10.
        noMoveLevel1 = 10;

        // From level 2 on, every items row is allocated with 7 slots. Across all levels only slots
        // 0 to 4 ever receive a nonzero value, so slots 5 and 6 always read 0.
        itemsLevel2 = new int[7];
        itemsLevel2[0] = 7;
        itemsUseLevel2 = new int[8];
        itemsUseLevel2[0] = 1;
        itemsUseLevel2[1] = 1;
        itemsUseLevel2[2] = 1;
        noMoveLevel2 = 13;
        //LEVEL 3
        itemsLevel3 = new int[7];
        // Level 3 is the first level to leave slot 0 at zero and set slot 1 instead, giving {0,
        // 10, 0, 0, 0, 0, 0}.
        itemsLevel3[1] = 10;
        itemsUseLevel3 = new int[8];
        // The flags shift from slots {0, 1, 2} to {1, 2, 4}, so itemsUseAllLevel[2] reads {0, 1,
        // 1, 0, 1, 0, 0, 0}.
        itemsUseLevel3[1] = 1;
        itemsUseLevel3[2] = 1;
        itemsUseLevel3[4] = 1;
        noMoveLevel3 = 16;
        //LEVEL4
        itemsLevel4 = new int[7];
        // Level 4 is the first level with two nonzero slots, 0 and 3, so itemsAllLevel[3] reads
        // {8, 0, 0, 7, 0, 0, 0}.
        itemsLevel4[0] = 8;
        itemsLevel4[3] = 7;
        itemsUseLevel4 = new int[8];
        // Flags at slots 0, 1, 3 and 4 give {1, 1, 0, 1, 1, 0, 0, 0}. Every level from 4 through
        // 19 uses this same set.
        itemsUseLevel4[0] = 1;
        itemsUseLevel4[1] = 1;
        itemsUseLevel4[3] = 1;
        itemsUseLevel4[4] = 1;
        // 15 sits one below level 3's 16; from here the count rises by 3 each level, reaching 33
        // at level 10.
        noMoveLevel4 = 15;
        //LEVEL5
        itemsLevel5 = new int[7];
        itemsLevel5[0] = 10;
        itemsLevel5[3] = 10;
        itemsUseLevel5 = new int[8];
        itemsUseLevel5[0] = 1;
        itemsUseLevel5[1] = 1;
        itemsUseLevel5[3] = 1;
        itemsUseLevel5[4] = 1;
        noMoveLevel5 = 18;
        //LEVEL6
        itemsLevel6 = new int[7];
        // Level 6 is the first level to set slots 0 and 1 together, giving {10, 15, 0, 0, 0, 0,
        // 0}, with a noMove of 21.
        itemsLevel6[0] = 10;
        itemsLevel6[1] = 15;
        itemsUseLevel6 = new int[8];
        itemsUseLevel6[0] = 1;
        itemsUseLevel6[1] = 1;
        itemsUseLevel6[3] = 1;
        itemsUseLevel6[4] = 1;
        noMoveLevel6 = 21;
        //LEVEL7
        itemsLevel7 = new int[7];
        itemsLevel7[0] = 15;
        itemsLevel7[1] = 15;
        itemsUseLevel7 = new int[8];
        itemsUseLevel7[0] = 1;
        itemsUseLevel7[1] = 1;
        itemsUseLevel7[3] = 1;
        itemsUseLevel7[4] = 1;
        noMoveLevel7 = 24;
        //LEVEL8
        itemsLevel8= new int[7];
        itemsLevel8[0] = 15;
        itemsLevel8[1] = 20;
        itemsUseLevel8 = new int[8];
        itemsUseLevel8[0] = 1;
        itemsUseLevel8[1] = 1;
        itemsUseLevel8[3] = 1;
        itemsUseLevel8[4] = 1;
        noMoveLevel8 = 27;
        //LEVEL9
        itemsLevel9= new int[7];
        // Level 9 returns to slots 0 and 3, giving {20, 0, 0, 20, 0, 0, 0}.
        itemsLevel9[0] = 20;
        itemsLevel9[3] = 20;
        itemsUseLevel9 = new int[8];
        itemsUseLevel9[0] = 1;
        itemsUseLevel9[1] = 1;
        itemsUseLevel9[3] = 1;
        itemsUseLevel9[4] = 1;
        noMoveLevel9 = 30;
        //LEVEL10
        itemsLevel10= new int[7];
        // Level 10 sets slots 1 and 3 and leaves slot 0 at zero, giving {0, 20, 0, 25, 0, 0, 0}.
        itemsLevel10[1] = 20;
        itemsLevel10[3] = 25;
        itemsUseLevel10 = new int[8];
        itemsUseLevel10[0] = 1;
        itemsUseLevel10[1] = 1;
        itemsUseLevel10[3] = 1;
        itemsUseLevel10[4] = 1;
        // 33 is the top of the first run; level 11 restarts the series lower, at 25.
        noMoveLevel10 = 33;
        //LEVEL11
        itemsLevel11= new int[7];
        // Level 11 is the first level with three nonzero slots, {16, 17, 0, 16, 0, 0, 0}. From
        // here to level 18, noMove again rises by 3 per level, from 25 to 46.
        itemsLevel11[0] = 16;
        itemsLevel11[1] = 17;
        itemsLevel11[3] = 16;
        itemsUseLevel11 = new int[8];
        itemsUseLevel11[0] = 1;
        itemsUseLevel11[1] = 1;
        itemsUseLevel11[3] = 1;
        itemsUseLevel11[4] = 1;
        noMoveLevel11 = 25;
        //LEVEL12
        itemsLevel12= new int[7];
        itemsLevel12[0] = 18;
        itemsLevel12[1] = 18;
        itemsLevel12[3] = 19;
        itemsUseLevel12 = new int[8];
        itemsUseLevel12[0] = 1;
        itemsUseLevel12[1] = 1;
        itemsUseLevel12[3] = 1;
        itemsUseLevel12[4] = 1;
        noMoveLevel12 = 28;
        //LEVEL13
        itemsLevel13= new int[7];
        itemsLevel13[0] = 20;
        itemsLevel13[1] = 20;
        itemsLevel13[3] = 20;
        itemsUseLevel13 = new int[8];
        itemsUseLevel13[0] = 1;
        itemsUseLevel13[1] = 1;
        itemsUseLevel13[3] = 1;
        itemsUseLevel13[4] = 1;
        noMoveLevel13 = 31;
        //LEVEL14
        itemsLevel14= new int[7];
        itemsLevel14[0] = 15;
        itemsLevel14[1] = 25;
        itemsLevel14[3] = 25;
        itemsUseLevel14 = new int[8];
        itemsUseLevel14[0] = 1;
        itemsUseLevel14[1] = 1;
        itemsUseLevel14[3] = 1;
        itemsUseLevel14[4] = 1;
        noMoveLevel14 = 34;
        //LEVEL15
        itemsLevel15= new int[7];
        itemsLevel15[0] = 20;
        itemsLevel15[1] = 22;
        // Level 15 is the first level to give slot 4 a nonzero value, {20, 22, 0, 0, 28, 0, 0};
        // levels 1 to 14 only ever used slots 0, 1 and 3.
        itemsLevel15[4] = 28;
        itemsUseLevel15 = new int[8];
        itemsUseLevel15[0] = 1;
        itemsUseLevel15[1] = 1;
        itemsUseLevel15[3] = 1;
        itemsUseLevel15[4] = 1;
        noMoveLevel15 = 37;
        //LEVEL16
        itemsLevel16= new int[7];
        itemsLevel16[0] = 25;
        itemsLevel16[1] = 25;
        itemsLevel16[4] = 25;
        itemsUseLevel16 = new int[8];
        itemsUseLevel16[0] = 1;
        itemsUseLevel16[1] = 1;
        itemsUseLevel16[3] = 1;
        itemsUseLevel16[4] = 1;
        noMoveLevel16 = 40;
        //LEVEL17
        itemsLevel17= new int[7];
        itemsLevel17[1] = 25;
        itemsLevel17[3] = 30;
        itemsLevel17[4] = 25;
        itemsUseLevel17 = new int[8];
        itemsUseLevel17[0] = 1;
        itemsUseLevel17[1] = 1;
        itemsUseLevel17[3] = 1;
        itemsUseLevel17[4] = 1;
        noMoveLevel17 = 43;
        //LEVEL18
        itemsLevel18= new int[7];
        itemsLevel18[0] = 28;
        itemsLevel18[1] = 28;
        itemsLevel18[3] = 30;
        itemsUseLevel18 = new int[8];
        itemsUseLevel18[0] = 1;
        itemsUseLevel18[1] = 1;
        itemsUseLevel18[3] = 1;
        itemsUseLevel18[4] = 1;
        noMoveLevel18 = 46;
        //LEVEL19
        itemsLevel19= new int[7];
        itemsLevel19[0] = 28;
        itemsLevel19[1] = 32;
        itemsLevel19[3] = 30;
        itemsUseLevel19 = new int[8];
        itemsUseLevel19[0] = 1;
        itemsUseLevel19[1] = 1;
        itemsUseLevel19[3] = 1;
        itemsUseLevel19[4] = 1;
        // 50 is 4 above level 18's 46, a larger step than the usual 3.
        noMoveLevel19 = 50;
        //LEVEL20
        itemsLevel20= new int[7];
        itemsLevel20[0] = 30;
        itemsLevel20[1] = 30;
        itemsLevel20[3] = 35;
        itemsUseLevel20 = new int[8];
        // Level 20 adds a flag at slot 2, so all of slots 0 to 4 read 1: {1, 1, 1, 1, 1, 0, 0, 0}.
        // Every level from 20 to 60 uses this same flag row.
        itemsUseLevel20[0] = 1;
        itemsUseLevel20[1] = 1;
        itemsUseLevel20[2] = 1;
        itemsUseLevel20[3] = 1;
        itemsUseLevel20[4] = 1;
        // 52 is 2 above level 19's 50. From level 21 the count climbs by 3 again: 55, 58, 61 and
        // 64.
        noMoveLevel20 = 52;
        //LEVEL21
        itemsLevel21= new int[7];
        itemsLevel21[0] = 33;
        itemsLevel21[1] = 33;
        itemsLevel21[3] = 34;
        itemsUseLevel21 = new int[8];
        itemsUseLevel21[0] = 1;
        itemsUseLevel21[1] = 1;
        itemsUseLevel21[2] = 1;
        itemsUseLevel21[3] = 1;
        itemsUseLevel21[4] = 1;
        noMoveLevel21 = 55;
        //LEVEL22
        itemsLevel22= new int[7];
        itemsLevel22[0] = 33;
        itemsLevel22[1] = 35;
        // Level 22 pairs slots 0 and 1 with slot 4, giving {33, 35, 0, 0, 37, 0, 0}.
        itemsLevel22[4] = 37;
        itemsUseLevel22 = new int[8];
        itemsUseLevel22[0] = 1;
        itemsUseLevel22[1] = 1;
        itemsUseLevel22[2] = 1;
        itemsUseLevel22[3] = 1;
        itemsUseLevel22[4] = 1;
        noMoveLevel22 = 58;
        //LEVEL23
        itemsLevel23= new int[7];
        itemsLevel23[0] = 36;
        itemsLevel23[1] = 36;
        itemsLevel23[3] = 38;
        itemsUseLevel23 = new int[8];
        itemsUseLevel23[0] = 1;
        itemsUseLevel23[1] = 1;
        itemsUseLevel23[2] = 1;
        itemsUseLevel23[3] = 1;
        itemsUseLevel23[4] = 1;
        noMoveLevel23 = 61;
        //LEVEL24
        itemsLevel24= new int[7];
        itemsLevel24[0] = 38;
        itemsLevel24[1] = 38;
        itemsLevel24[4] = 39;
        itemsUseLevel24 = new int[8];
        itemsUseLevel24[0] = 1;
        itemsUseLevel24[1] = 1;
        itemsUseLevel24[2] = 1;
        itemsUseLevel24[3] = 1;
        itemsUseLevel24[4] = 1;
        noMoveLevel24 = 64;
        //LEVEL25
        itemsLevel25= new int[7];
        itemsLevel25[0] = 40;
        itemsLevel25[1] = 40;
        // Level 25 is the first level to put a nonzero value in slot 2, giving {40, 40, 40, 0, 0,
        // 0, 0}; until here slot 2 was always 0.
        itemsLevel25[2] = 40;
        itemsUseLevel25 = new int[8];
        itemsUseLevel25[0] = 1;
        itemsUseLevel25[1] = 1;
        itemsUseLevel25[2] = 1;
        itemsUseLevel25[3] = 1;
        itemsUseLevel25[4] = 1;
        // 64 equals level 24's value, so this is the one step in the run from level 20 with no
        // increase.
        noMoveLevel25 = 64;
        //LEVEL26
        itemsLevel26= new int[7];
        // Level 26 is the first level with four nonzero slots, {31, 31, 31, 32, 0, 0, 0}. Its
        // noMove of 50 drops from level 25's 64 and starts a new run.
        itemsLevel26[0] = 31;
        itemsLevel26[1] = 31;
        itemsLevel26[2] = 31;
        itemsLevel26[3] = 32;
        itemsUseLevel26 = new int[8];
        itemsUseLevel26[0] = 1;
        itemsUseLevel26[1] = 1;
        itemsUseLevel26[2] = 1;
        itemsUseLevel26[3] = 1;
        itemsUseLevel26[4] = 1;
        noMoveLevel26 = 50;
        //LEVEL27
        itemsLevel27= new int[7];
        itemsLevel27[0] = 30;
        itemsLevel27[1] = 30;
        itemsLevel27[2] = 32;
        // Level 27 fills slots 0, 1, 2 and 4, giving {30, 30, 32, 0, 38, 0, 0}.
        itemsLevel27[4] = 38;
        itemsUseLevel27 = new int[8];
        itemsUseLevel27[0] = 1;
        itemsUseLevel27[1] = 1;
        itemsUseLevel27[2] = 1;
        itemsUseLevel27[3] = 1;
        itemsUseLevel27[4] = 1;
        noMoveLevel27 = 53;
        //LEVEL28
        itemsLevel28= new int[7];
        itemsLevel28[0] = 32;
        itemsLevel28[1] = 30;
        itemsLevel28[2] = 30;
        itemsLevel28[3] = 43;
        itemsUseLevel28 = new int[8];
        itemsUseLevel28[0] = 1;
        itemsUseLevel28[1] = 1;
        itemsUseLevel28[2] = 1;
        itemsUseLevel28[3] = 1;
        itemsUseLevel28[4] = 1;
        noMoveLevel28 = 56;
        //LEVEL29
        itemsLevel29= new int[7];
        // Level 29 uses the same value in slots 0 to 3, {35, 35, 35, 35, 0, 0, 0}, with a noMove
        // of 59.
        itemsLevel29[0] = 35;
        itemsLevel29[1] = 35;
        itemsLevel29[2] = 35;
        itemsLevel29[3] = 35;
        itemsUseLevel29 = new int[8];
        itemsUseLevel29[0] = 1;
        itemsUseLevel29[1] = 1;
        itemsUseLevel29[2] = 1;
        itemsUseLevel29[3] = 1;
        itemsUseLevel29[4] = 1;
        noMoveLevel29 = 59;
        //LEVEL30
        itemsLevel30= new int[7];
        itemsLevel30[0] = 37;
        itemsLevel30[1] = 37;
        itemsLevel30[2] = 37;
        itemsLevel30[3] = 38;
        itemsUseLevel30 = new int[8];
        itemsUseLevel30[0] = 1;
        itemsUseLevel30[1] = 1;
        itemsUseLevel30[2] = 1;
        itemsUseLevel30[3] = 1;
        itemsUseLevel30[4] = 1;
        // From 50 at level 26, the count has climbed by 3 per level to 62 here.
        noMoveLevel30 = 62;
        //LEVEL31
        itemsLevel31= new int[7];
        itemsLevel31[0] = 36;
        itemsLevel31[1] = 35;
        itemsLevel31[2] = 40;
        itemsLevel31[4] = 44;
        itemsUseLevel31 = new int[8];
        itemsUseLevel31[0] = 1;
        itemsUseLevel31[1] = 1;
        itemsUseLevel31[2] = 1;
        itemsUseLevel31[3] = 1;
        itemsUseLevel31[4] = 1;
        // 62 repeats level 30's value. From level 32 the climb of 3 per level resumes and reaches
        // 86 at level 39.
        noMoveLevel31 = 62;
        //LEVEL32
        itemsLevel32= new int[7];
        // Level 32 sets slots 1 to 4 and leaves slot 0 at zero, giving {0, 40, 40, 40, 40, 0, 0};
        // levels 39 and 42 follow the same shape.
        itemsLevel32[1] = 40;
        itemsLevel32[2] = 40;
        itemsLevel32[3] = 40;
        itemsLevel32[4] = 40;
        itemsUseLevel32 = new int[8];
        itemsUseLevel32[0] = 1;
        itemsUseLevel32[1] = 1;
        itemsUseLevel32[2] = 1;
        itemsUseLevel32[3] = 1;
        itemsUseLevel32[4] = 1;
        noMoveLevel32 = 65;
        //LEVEL33
        itemsLevel33= new int[7];
        itemsLevel33[0] = 41;
        itemsLevel33[1] = 41;
        itemsLevel33[2] = 42;
        itemsLevel33[4] = 41;
        itemsUseLevel33 = new int[8];
        itemsUseLevel33[0] = 1;
        itemsUseLevel33[1] = 1;
        itemsUseLevel33[2] = 1;
        itemsUseLevel33[3] = 1;
        itemsUseLevel33[4] = 1;
        noMoveLevel33 = 68;
        //LEVEL34
        itemsLevel34= new int[7];
        itemsLevel34[0] = 40;
        itemsLevel34[1] = 38;
        itemsLevel34[2] = 45;
        itemsLevel34[3] = 52;
        itemsUseLevel34 = new int[8];
        itemsUseLevel34[0] = 1;
        itemsUseLevel34[1] = 1;
        itemsUseLevel34[2] = 1;
        itemsUseLevel34[3] = 1;
        itemsUseLevel34[4] = 1;
        noMoveLevel34 = 71;
        //LEVEL35
        itemsLevel35= new int[7];
        itemsLevel35[0] = 44;
        itemsLevel35[1] = 46;
        itemsLevel35[2] = 45;
        itemsLevel35[3] = 45;
        itemsUseLevel35 = new int[8];
        itemsUseLevel35[0] = 1;
        itemsUseLevel35[1] = 1;
        itemsUseLevel35[2] = 1;
        itemsUseLevel35[3] = 1;
        itemsUseLevel35[4] = 1;
        noMoveLevel35 = 74;
        //LEVEL36
        itemsLevel36= new int[7];
        itemsLevel36[0] = 46;
        itemsLevel36[1] = 46;
        itemsLevel36[2] = 47;
        itemsLevel36[3] = 45;
        itemsUseLevel36 = new int[8];
        itemsUseLevel36[0] = 1;
        itemsUseLevel36[1] = 1;
        itemsUseLevel36[2] = 1;
        itemsUseLevel36[3] = 1;
        itemsUseLevel36[4] = 1;
        noMoveLevel36 = 77;
        //LEVEL37
        itemsLevel37= new int[7];
        itemsLevel37[0] = 45;
        itemsLevel37[1] = 47;
        itemsLevel37[2] = 50;
        itemsLevel37[4] = 47;
        itemsUseLevel37 = new int[8];
        itemsUseLevel37[0] = 1;
        itemsUseLevel37[1] = 1;
        itemsUseLevel37[2] = 1;
        itemsUseLevel37[3] = 1;
        itemsUseLevel37[4] = 1;
        noMoveLevel37 = 80;
        //LEVEL38
        itemsLevel38= new int[7];
        itemsLevel38[0] = 48;
        itemsLevel38[1] = 48;
        itemsLevel38[2] = 48;
        itemsLevel38[3] = 50;
        itemsUseLevel38 = new int[8];
        itemsUseLevel38[0] = 1;
        itemsUseLevel38[1] = 1;
        itemsUseLevel38[2] = 1;
        itemsUseLevel38[3] = 1;
        itemsUseLevel38[4] = 1;
        noMoveLevel38 = 83;
        //LEVEL39
        itemsLevel39= new int[7];
        itemsLevel39[1] = 50;
        itemsLevel39[2] = 50;
        itemsLevel39[3] = 50;
        itemsLevel39[4] = 50;
        itemsUseLevel39 = new int[8];
        itemsUseLevel39[0] = 1;
        itemsUseLevel39[1] = 1;
        itemsUseLevel39[2] = 1;
        itemsUseLevel39[3] = 1;
        itemsUseLevel39[4] = 1;
        noMoveLevel39 = 86;
        //LEVEL40
        itemsLevel40= new int[7];
        itemsLevel40[0] = 52;
        itemsLevel40[1] = 53;
        itemsLevel40[2] = 50;
        itemsLevel40[3] = 56;
        itemsUseLevel40 = new int[8];
        itemsUseLevel40[0] = 1;
        itemsUseLevel40[1] = 1;
        itemsUseLevel40[2] = 1;
        itemsUseLevel40[3] = 1;
        itemsUseLevel40[4] = 1;
        // 85 is one below level 39's 86. The next steps are 88, 90, and then 90 again at level 43.
        noMoveLevel40 = 85;
        //LEVEL41
        itemsLevel41= new int[7];
        itemsLevel41[0] = 53;
        itemsLevel41[1] = 52;
        itemsLevel41[2] = 54;
        itemsLevel41[3] = 55;
        itemsUseLevel41 = new int[8];
        itemsUseLevel41[0] = 1;
        itemsUseLevel41[1] = 1;
        itemsUseLevel41[2] = 1;
        itemsUseLevel41[3] = 1;
        itemsUseLevel41[4] = 1;
        noMoveLevel41 = 88;
        //LEVEL42
        itemsLevel42= new int[7];
        // Level 42 reads {0, 55, 55, 55, 55, 0, 0}, with slot 0 left at zero as in levels 32 and
        // 39.
        itemsLevel42[1] = 55;
        itemsLevel42[2] = 55;
        itemsLevel42[3] = 55;
        itemsLevel42[4] = 55;
        itemsUseLevel42 = new int[8];
        itemsUseLevel42[0] = 1;
        itemsUseLevel42[1] = 1;
        itemsUseLevel42[2] = 1;
        itemsUseLevel42[3] = 1;
        itemsUseLevel42[4] = 1;
        noMoveLevel42 = 90;
        //LEVEL43
        itemsLevel43= new int[7];
        itemsLevel43[0] = 56;
        itemsLevel43[1] = 57;
        itemsLevel43[2] = 56;
        itemsLevel43[4] = 58;
        itemsUseLevel43 = new int[8];
        itemsUseLevel43[0] = 1;
        itemsUseLevel43[1] = 1;
        itemsUseLevel43[2] = 1;
        itemsUseLevel43[3] = 1;
        itemsUseLevel43[4] = 1;
        // 90 repeats level 42's value. Levels 44 to 46 then go 93, 96 and 99, the highest count in
        // the table.
        noMoveLevel43 = 90;
        //LEVEL44
        itemsLevel44= new int[7];
        itemsLevel44[0] = 57;
        itemsLevel44[1] = 60;
        itemsLevel44[2] = 54;
        itemsLevel44[3] = 57;
        itemsUseLevel44 = new int[8];
        itemsUseLevel44[0] = 1;
        itemsUseLevel44[1] = 1;
        itemsUseLevel44[2] = 1;
        itemsUseLevel44[3] = 1;
        itemsUseLevel44[4] = 1;
        noMoveLevel44 = 93;
        //LEVEL45
        itemsLevel45= new int[7];
        itemsLevel45[0] = 58;
        itemsLevel45[1] = 59;
        itemsLevel45[2] = 61;
        itemsLevel45[3] = 57;
        itemsUseLevel45 = new int[8];
        itemsUseLevel45[0] = 1;
        itemsUseLevel45[1] = 1;
        itemsUseLevel45[2] = 1;
        itemsUseLevel45[3] = 1;
        itemsUseLevel45[4] = 1;
        noMoveLevel45 = 96;
        //LEVEL46
        itemsLevel46= new int[7];
        itemsLevel46[0] = 60;
        itemsLevel46[1] = 60;
        itemsLevel46[2] = 60;
        itemsLevel46[3] = 60;
        itemsUseLevel46 = new int[8];
        itemsUseLevel46[0] = 1;
        itemsUseLevel46[1] = 1;
        itemsUseLevel46[2] = 1;
        itemsUseLevel46[3] = 1;
        itemsUseLevel46[4] = 1;
        noMoveLevel46 = 99;
        //LEVEL47
        itemsLevel47= new int[7];
        // Level 47 is the first row with all of slots 0 to 4 nonzero, {48, 50, 46, 52, 48, 0, 0}.
        // Every level from 47 to 60 fills the same five slots.
        itemsLevel47[0] = 48;
        itemsLevel47[1] = 50;
        itemsLevel47[2] = 46;
        itemsLevel47[3] = 52;
        itemsLevel47[4] = 48;
        itemsUseLevel47 = new int[8];
        itemsUseLevel47[0] = 1;
        itemsUseLevel47[1] = 1;
        itemsUseLevel47[2] = 1;
        itemsUseLevel47[3] = 1;
        itemsUseLevel47[4] = 1;
        // 80 drops from level 46's 99; 83 follows at both levels 48 and 49.
        noMoveLevel47 = 80;
        //LEVEL48
        itemsLevel48= new int[7];
        // Level 48 puts 50 in each of slots 0 to 4, giving {50, 50, 50, 50, 50, 0, 0}.
        itemsLevel48[0] = 50;
        itemsLevel48[1] = 50;
        itemsLevel48[2] = 50;
        itemsLevel48[3] = 50;
        itemsLevel48[4] = 50;
        itemsUseLevel48 = new int[8];
        itemsUseLevel48[0] = 1;
        itemsUseLevel48[1] = 1;
        itemsUseLevel48[2] = 1;
        itemsUseLevel48[3] = 1;
        itemsUseLevel48[4] = 1;
        noMoveLevel48 = 83;
        //LEVEL49
        itemsLevel49= new int[7];
        itemsLevel49[0] = 50;
        itemsLevel49[1] = 52;
        itemsLevel49[2] = 51;
        itemsLevel49[3] = 48;
        itemsLevel49[4] = 54;
        itemsUseLevel49 = new int[8];
        itemsUseLevel49[0] = 1;
        itemsUseLevel49[1] = 1;
        itemsUseLevel49[2] = 1;
        itemsUseLevel49[3] = 1;
        itemsUseLevel49[4] = 1;
        noMoveLevel49 = 83;
        //LEVEL50
        itemsLevel50= new int[7];
        itemsLevel50[0] = 52;
        itemsLevel50[1] = 52;
        itemsLevel50[2] = 52;
        itemsLevel50[3] = 52;
        itemsLevel50[4] = 52;
        itemsUseLevel50 = new int[8];
        itemsUseLevel50[0] = 1;
        itemsUseLevel50[1] = 1;
        itemsUseLevel50[2] = 1;
        itemsUseLevel50[3] = 1;
        itemsUseLevel50[4] = 1;
        // From 84 here, the count rises by exactly 1 per level and ends at 94 for level 60.
        noMoveLevel50 = 84;
        //LEVEL51
        itemsLevel51= new int[7];
        itemsLevel51[0] = 52;
        itemsLevel51[1] = 48;
        itemsLevel51[2] = 56;
        itemsLevel51[3] = 54;
        itemsLevel51[4] = 52;
        itemsUseLevel51 = new int[8];
        itemsUseLevel51[0] = 1;
        itemsUseLevel51[1] = 1;
        itemsUseLevel51[2] = 1;
        itemsUseLevel51[3] = 1;
        itemsUseLevel51[4] = 1;
        noMoveLevel51 = 85;
        //LEVEL52
        itemsLevel52= new int[7];
        itemsLevel52[0] = 54;
        itemsLevel52[1] = 55;
        itemsLevel52[2] = 56;
        itemsLevel52[3] = 52;
        itemsLevel52[4] = 55;
        itemsUseLevel52 = new int[8];
        itemsUseLevel52[0] = 1;
        itemsUseLevel52[1] = 1;
        itemsUseLevel52[2] = 1;
        itemsUseLevel52[3] = 1;
        itemsUseLevel52[4] = 1;
        noMoveLevel52 = 86;
        //LEVEL53
        itemsLevel53= new int[7];
        itemsLevel53[0] = 55;
        itemsLevel53[1] = 56;
        itemsLevel53[2] = 54;
        itemsLevel53[3] = 55;
        itemsLevel53[4] = 55;
        itemsUseLevel53 = new int[8];
        itemsUseLevel53[0] = 1;
        itemsUseLevel53[1] = 1;
        itemsUseLevel53[2] = 1;
        itemsUseLevel53[3] = 1;
        itemsUseLevel53[4] = 1;
        noMoveLevel53 = 87;
        //LEVEL54
        itemsLevel54= new int[7];
        // Level 54 uses 56 in all five filled slots, with a noMove of 88.
        itemsLevel54[0] = 56;
        itemsLevel54[1] = 56;
        itemsLevel54[2] = 56;
        itemsLevel54[3] = 56;
        itemsLevel54[4] = 56;
        itemsUseLevel54 = new int[8];
        itemsUseLevel54[0] = 1;
        itemsUseLevel54[1] = 1;
        itemsUseLevel54[2] = 1;
        itemsUseLevel54[3] = 1;
        itemsUseLevel54[4] = 1;
        noMoveLevel54 = 88;
        //LEVEL55
        itemsLevel55= new int[7];
        itemsLevel55[0] = 57;
        itemsLevel55[1] = 58;
        itemsLevel55[2] = 56;
        itemsLevel55[3] = 56;
        itemsLevel55[4] = 54;
        itemsUseLevel55 = new int[8];
        itemsUseLevel55[0] = 1;
        itemsUseLevel55[1] = 1;
        itemsUseLevel55[2] = 1;
        itemsUseLevel55[3] = 1;
        itemsUseLevel55[4] = 1;
        noMoveLevel55 = 89;
        //LEVEL56
        itemsLevel56= new int[7];
        itemsLevel56[0] = 58;
        itemsLevel56[1] = 58;
        itemsLevel56[2] = 58;
        itemsLevel56[3] = 58;
        itemsLevel56[4] = 58;
        itemsUseLevel56 = new int[8];
        itemsUseLevel56[0] = 1;
        itemsUseLevel56[1] = 1;
        itemsUseLevel56[2] = 1;
        itemsUseLevel56[3] = 1;
        itemsUseLevel56[4] = 1;
        noMoveLevel56 = 90;
        //LEVEL57
        itemsLevel57= new int[7];
        itemsLevel57[0] = 58;
        itemsLevel57[1] = 60;
        itemsLevel57[2] = 57;
        itemsLevel57[3] = 61;
        itemsLevel57[4] = 58;
        itemsUseLevel57 = new int[8];
        itemsUseLevel57[0] = 1;
        itemsUseLevel57[1] = 1;
        itemsUseLevel57[2] = 1;
        itemsUseLevel57[3] = 1;
        itemsUseLevel57[4] = 1;
        noMoveLevel57 = 91;
        //LEVEL58
        itemsLevel58= new int[7];
        itemsLevel58[0] = 60;
        itemsLevel58[1] = 61;
        itemsLevel58[2] = 59;
        itemsLevel58[3] = 60;
        itemsLevel58[4] = 60;
        itemsUseLevel58 = new int[8];
        itemsUseLevel58[0] = 1;
        itemsUseLevel58[1] = 1;
        itemsUseLevel58[2] = 1;
        itemsUseLevel58[3] = 1;
        itemsUseLevel58[4] = 1;
        noMoveLevel58 = 92;
        //LEVEL59
        itemsLevel59= new int[7];
        itemsLevel59[0] = 61;
        itemsLevel59[1] = 60;
        itemsLevel59[2] = 62;
        itemsLevel59[3] = 63;
        itemsLevel59[4] = 58;
        itemsUseLevel59 = new int[8];
        itemsUseLevel59[0] = 1;
        itemsUseLevel59[1] = 1;
        itemsUseLevel59[2] = 1;
        itemsUseLevel59[3] = 1;
        itemsUseLevel59[4] = 1;
        noMoveLevel59 = 93;
        //LEVEL60
        itemsLevel60= new int[7];
        // Level 60's row, {62, 65, 62, 62, 60, 0, 0}, is the last one built before the tables are
        // assembled.
        itemsLevel60[0] = 62;
        itemsLevel60[1] = 65;
        itemsLevel60[2] = 62;
        itemsLevel60[3] = 62;
        itemsLevel60[4] = 60;
        itemsUseLevel60 = new int[8];
        itemsUseLevel60[0] = 1;
        itemsUseLevel60[1] = 1;
        itemsUseLevel60[2] = 1;
        itemsUseLevel60[3] = 1;
        itemsUseLevel60[4] = 1;
        noMoveLevel60 = 94;

//ALL
        itemsAllLevel = new int[60][];
        // Each table slot gets a reference to that level's own array, not a copy. A write through
        // itemsAllLevel[3][0] therefore changes the row built for level 4, and every later reader
        // sees it. Example: level 4 is read as itemsAllLevel[3], which is {8, 0, 0, 7, 0, 0, 0}.
        // Any index outside 0 to 59, such as a level number of 60 used without subtracting 1,
        // throws ArrayIndexOutOfBoundsException.
        itemsAllLevel[0] = itemsLevel1;
        itemsAllLevel[1] = itemsLevel2;
        itemsAllLevel[2] = itemsLevel3;
        itemsAllLevel[3] = itemsLevel4;
        itemsAllLevel[4] = itemsLevel5;
        itemsAllLevel[5] = itemsLevel6;
        itemsAllLevel[6] = itemsLevel7;
        itemsAllLevel[7] = itemsLevel8;
        itemsAllLevel[8] = itemsLevel9;
        itemsAllLevel[9] = itemsLevel10;
        itemsAllLevel[10] = itemsLevel11;
        itemsAllLevel[11] = itemsLevel12;
        itemsAllLevel[12] = itemsLevel13;
        itemsAllLevel[13] = itemsLevel14;
        itemsAllLevel[14] = itemsLevel15;
        itemsAllLevel[15] = itemsLevel16;
        itemsAllLevel[16] = itemsLevel17;
        itemsAllLevel[17] = itemsLevel18;
        itemsAllLevel[18] = itemsLevel19;
        itemsAllLevel[19] = itemsLevel20;
        itemsAllLevel[20] = itemsLevel21;
        itemsAllLevel[21] = itemsLevel22;
        itemsAllLevel[22] = itemsLevel23;
        itemsAllLevel[23] = itemsLevel24;
        itemsAllLevel[24] = itemsLevel25;
        itemsAllLevel[25] = itemsLevel26;
        itemsAllLevel[26] = itemsLevel27;
        itemsAllLevel[27] = itemsLevel28;
        itemsAllLevel[28] = itemsLevel29;
        itemsAllLevel[29] = itemsLevel30;
        itemsAllLevel[30] = itemsLevel31;
        itemsAllLevel[31] = itemsLevel32;
        itemsAllLevel[32] = itemsLevel33;
        itemsAllLevel[33] = itemsLevel34;
        itemsAllLevel[34] = itemsLevel35;
        itemsAllLevel[35] = itemsLevel36;
        itemsAllLevel[36] = itemsLevel37;
        itemsAllLevel[37] = itemsLevel38;
        itemsAllLevel[38] = itemsLevel39;
        itemsAllLevel[39] = itemsLevel40;
        itemsAllLevel[40] = itemsLevel41;
        itemsAllLevel[41] = itemsLevel42;
        itemsAllLevel[42] = itemsLevel43;
        itemsAllLevel[43] = itemsLevel44;
        itemsAllLevel[44] = itemsLevel45;
        itemsAllLevel[45] = itemsLevel46;
        itemsAllLevel[46] = itemsLevel47;
        itemsAllLevel[47] = itemsLevel48;
        itemsAllLevel[48] = itemsLevel49;
        itemsAllLevel[49] = itemsLevel50;
        itemsAllLevel[50] = itemsLevel51;
        itemsAllLevel[51] = itemsLevel52;
        itemsAllLevel[52] = itemsLevel53;
        itemsAllLevel[53] = itemsLevel54;
        itemsAllLevel[54] = itemsLevel55;
        itemsAllLevel[55] = itemsLevel56;
        itemsAllLevel[56] = itemsLevel57;
        itemsAllLevel[57] = itemsLevel58;
        itemsAllLevel[58] = itemsLevel59;
        // After this line all 60 slots are non-null. No two levels share a row array, so editing
        // one level's row never alters another's.
        itemsAllLevel[59] = itemsLevel60;

        itemsUseAllLevel = new int[60][];
        // Same layout and sharing as itemsAllLevel: itemsUseAllLevel[2] is the level-3 flag row
        // {0, 1, 1, 0, 1, 0, 0, 0}, and writes through it reach that same array.
        itemsUseAllLevel[0] = itemsUseLevel1;
        itemsUseAllLevel[1] = itemsUseLevel2;
        itemsUseAllLevel[2] = itemsUseLevel3;
        itemsUseAllLevel[3] = itemsUseLevel4;
        itemsUseAllLevel[4] = itemsUseLevel5;
        itemsUseAllLevel[5] = itemsUseLevel6;
        itemsUseAllLevel[6] = itemsUseLevel7;
        itemsUseAllLevel[7] = itemsUseLevel8;
        itemsUseAllLevel[8] = itemsUseLevel9;
        itemsUseAllLevel[9] = itemsUseLevel10;
        itemsUseAllLevel[10] = itemsUseLevel11;
        itemsUseAllLevel[11] = itemsUseLevel12;
        itemsUseAllLevel[12] = itemsUseLevel13;
        itemsUseAllLevel[13] = itemsUseLevel14;
        itemsUseAllLevel[14] = itemsUseLevel15;
        itemsUseAllLevel[15] = itemsUseLevel16;
        itemsUseAllLevel[16] = itemsUseLevel17;
        itemsUseAllLevel[17] = itemsUseLevel18;
        itemsUseAllLevel[18] = itemsUseLevel19;
        itemsUseAllLevel[19] = itemsUseLevel20;
        itemsUseAllLevel[20] = itemsUseLevel21;
        itemsUseAllLevel[21] = itemsUseLevel22;
        itemsUseAllLevel[22] = itemsUseLevel23;
        itemsUseAllLevel[23] = itemsUseLevel24;
        itemsUseAllLevel[24] = itemsUseLevel25;
        itemsUseAllLevel[25] = itemsUseLevel26;
        itemsUseAllLevel[26] = itemsUseLevel27;
        itemsUseAllLevel[27] = itemsUseLevel28;
        itemsUseAllLevel[28] = itemsUseLevel29;
        itemsUseAllLevel[29] = itemsUseLevel30;
        itemsUseAllLevel[30] = itemsUseLevel31;
        itemsUseAllLevel[31] = itemsUseLevel32;
        itemsUseAllLevel[32] = itemsUseLevel33;
        itemsUseAllLevel[33] = itemsUseLevel34;
        itemsUseAllLevel[34] = itemsUseLevel35;
        itemsUseAllLevel[35] = itemsUseLevel36;
        itemsUseAllLevel[36] = itemsUseLevel37;
        itemsUseAllLevel[37] = itemsUseLevel38;
        itemsUseAllLevel[38] = itemsUseLevel39;
        itemsUseAllLevel[39] = itemsUseLevel40;
        itemsUseAllLevel[40] = itemsUseLevel41;
        itemsUseAllLevel[41] = itemsUseLevel42;
        itemsUseAllLevel[42] = itemsUseLevel43;
        itemsUseAllLevel[43] = itemsUseLevel44;
        itemsUseAllLevel[44] = itemsUseLevel45;
        itemsUseAllLevel[45] = itemsUseLevel46;
        itemsUseAllLevel[46] = itemsUseLevel47;
        itemsUseAllLevel[47] = itemsUseLevel48;
        itemsUseAllLevel[48] = itemsUseLevel49;
        itemsUseAllLevel[49] = itemsUseLevel50;
        itemsUseAllLevel[50] = itemsUseLevel51;
        itemsUseAllLevel[51] = itemsUseLevel52;
        itemsUseAllLevel[52] = itemsUseLevel53;
        itemsUseAllLevel[53] = itemsUseLevel54;
        itemsUseAllLevel[54] = itemsUseLevel55;
        itemsUseAllLevel[55] = itemsUseLevel56;
        itemsUseAllLevel[56] = itemsUseLevel57;
        itemsUseAllLevel[57] = itemsUseLevel58;
        itemsUseAllLevel[58] = itemsUseLevel59;
        itemsUseAllLevel[59] = itemsUseLevel60;

        nomoveAllLevel = new int[60];
        // Unlike the two row tables, this one stores int values, so each slot holds a copy taken
        // at this point. For example, nomoveAllLevel[24] holds 64 for level 25, and
        // nomoveAllLevel[59] holds 94 for level 60.
        nomoveAllLevel[0] = noMoveLevel1;
        nomoveAllLevel[1] = noMoveLevel2;
        nomoveAllLevel[2] = noMoveLevel3;
        nomoveAllLevel[3] =noMoveLevel4;
        nomoveAllLevel[4] = noMoveLevel5;
        nomoveAllLevel[5] = noMoveLevel6;
        nomoveAllLevel[6] = noMoveLevel7;
        nomoveAllLevel[7] = noMoveLevel8;
        nomoveAllLevel[8] = noMoveLevel9;
        nomoveAllLevel[9] = noMoveLevel10;
        nomoveAllLevel[10] = noMoveLevel11;
        nomoveAllLevel[11] = noMoveLevel12;
        nomoveAllLevel[12] = noMoveLevel13;
        nomoveAllLevel[13] = noMoveLevel14;
        nomoveAllLevel[14] = noMoveLevel15;
        nomoveAllLevel[15] = noMoveLevel16;
        nomoveAllLevel[16] = noMoveLevel17;
        nomoveAllLevel[17] = noMoveLevel18;
        nomoveAllLevel[18] = noMoveLevel19;
        nomoveAllLevel[19] = noMoveLevel20;
        nomoveAllLevel[20] = noMoveLevel21;
        nomoveAllLevel[21] = noMoveLevel22;
        nomoveAllLevel[22] = noMoveLevel23;
        nomoveAllLevel[23] = noMoveLevel24;
        nomoveAllLevel[24] = noMoveLevel25;
        nomoveAllLevel[25] =  noMoveLevel26;
        nomoveAllLevel[26] = noMoveLevel27;
        nomoveAllLevel[27] = noMoveLevel28;
        nomoveAllLevel[28] = noMoveLevel29;
        nomoveAllLevel[29] = noMoveLevel30;
        nomoveAllLevel[30] =noMoveLevel31;
        nomoveAllLevel[31] = noMoveLevel32;
        nomoveAllLevel[32] = noMoveLevel33;
        nomoveAllLevel[33] = noMoveLevel34;
        nomoveAllLevel[34] = noMoveLevel35;
        nomoveAllLevel[35] = noMoveLevel36;
        nomoveAllLevel[36] = noMoveLevel37;
        nomoveAllLevel[37] = noMoveLevel38;
        nomoveAllLevel[38] = noMoveLevel39;
        nomoveAllLevel[39] = noMoveLevel40;
        nomoveAllLevel[40] =noMoveLevel41;
        nomoveAllLevel[41] = noMoveLevel42;
        nomoveAllLevel[42] = noMoveLevel43;
        nomoveAllLevel[43] = noMoveLevel44;
        nomoveAllLevel[44] = noMoveLevel45;
        nomoveAllLevel[45] = noMoveLevel46;
        nomoveAllLevel[46] = noMoveLevel47;
        nomoveAllLevel[47] = noMoveLevel48;
        nomoveAllLevel[48] = noMoveLevel49;
        nomoveAllLevel[49] =  noMoveLevel50;
        nomoveAllLevel[50] = noMoveLevel51;
        nomoveAllLevel[51] = noMoveLevel52;
        nomoveAllLevel[52] = noMoveLevel53;
        nomoveAllLevel[53] = noMoveLevel54;
        nomoveAllLevel[54] =noMoveLevel55;
        nomoveAllLevel[55] = noMoveLevel56;
        nomoveAllLevel[56] = noMoveLevel57;
        nomoveAllLevel[57] = noMoveLevel58;
        nomoveAllLevel[58] = noMoveLevel59;
        // Once this last slot is set, the static block ends and class initialization completes.
        // All three tables are therefore fully filled before code outside this initializer can
        // read them.
        nomoveAllLevel[59] = noMoveLevel60;

    }
}
